/*
 * Sets the alpha of a colour and returns it packed as an int.
 */
package unnamed

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * For example, alpha 0.5 gives 0.5 × 255 = 127.5, rounded to 128; 1.4 is clamped to 1 and gives
 * 255.
 */
object ApplyEffects {
    /** The color as a packed ARGB int with its alpha set to the given fraction (0 to 1). */
    fun withAlpha(alpha: Float, color: Color): Int =
        ColorUtils.setAlphaComponent(color.toArgb(), (alpha.coerceIn(0f, 1f) * 255).roundToInt())
}
