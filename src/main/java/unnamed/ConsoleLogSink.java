/*
 * Maps each LogSink level to the matching android.util.Log call under one tag, passing throwables
 * through.
 */
package unnamed;

import android.util.Log;

/**
 * Writes to logcat under one tag; debug lines are dropped unless the tag is loggable at DEBUG.
 */
public class ConsoleLogSink implements LogSink {
    private static final String TAG = "AppLog";

    @Override
    public void debug(String message) {
        // A tag's default level is INFO, so debug output stays off unless the tag's level is
        // lowered on the device.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void warn(String message, Throwable th) {
        Log.w(TAG, message, th);
    }

    @Override
    public void error(String message, Throwable th) {
        Log.e(TAG, message, th);
    }
}
