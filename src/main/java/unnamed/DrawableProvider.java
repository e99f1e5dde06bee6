/*
 * A Coil image target that also exposes a drawable through getDrawable.
 */
package unnamed;

import coil.target.Target;

import android.graphics.drawable.Drawable;

public interface DrawableProvider extends Target {
    Drawable getDrawable();
}
