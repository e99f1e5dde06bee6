/*
 * Converts a packed ARGB int into the long value of a Compose Color.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ComposeColorsKt {

    public static final long fromArgb(int argb) {
        return ColorKt.Color(argb);
    }
}
