/*
 * A Coil image target that also exposes a view through getView.
 */
package unnamed;

import coil.target.Target;

import android.view.View;

public interface HasView extends Target {
    View getView();
}
