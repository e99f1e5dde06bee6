/*
 * Holds one static helper and cannot be instantiated. It forwards a Path and its trim content to
 * Lottie's trim utility, which edits the path in place.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

public final class TrimPathUtils {
    private TrimPathUtils() {
    }

    /**
     * Cuts the path down to the trim's start/end/offset window; a null trim or a full window
     * leaves it unchanged.
     */
    public static void apply(Path path, TrimPathContent trimPath) {
        Utils.applyTrimPathIfNeeded(path, trimPath);
    }
}
