/*
 * Static helper that sends an error and its throwable to logcat under the given tag.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void error(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }
}
