/*
 * Filter contract: an enabled switch plus an acceptance test on a Size.
 */
package unnamed;

import coil.size.Size;

public interface ItemFilter {
    boolean isEnabled();

    boolean accept(Size info);
}
