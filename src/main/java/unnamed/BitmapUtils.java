/*
 * Picks a bitmap config that a new software bitmap can use, never a hardware one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * A config a new software bitmap can be drawn into: a missing or hardware config becomes
     * ARGB_8888.
     */
    public static Bitmap.Config safeConfig(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        // HARDWARE exists only from API 26, so that comparison is guarded by the version check.
        // Hardware bitmaps cannot back a Canvas, and getConfig returns null for formats it cannot
        // name.
        if (config == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)) {
            return Bitmap.Config.ARGB_8888;
        }
        return config;
    }
}
