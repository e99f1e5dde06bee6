package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Debug and warning calls produce no output; only warnOnce writes to logcat.
 */
public class LogcatLogHandler implements LogHandler {
    /**
     * Static and never cleared, so each distinct message is warned at most once per process.
     */
    public static final Set<String> loggedMessages = new HashSet();

    @Override // unnamed.LogHandler
    public void debug(String message) {
        debug(message, null);
    }

    public void debug(String message, Throwable exception) {
        // Only reads the debug flag; nothing is logged.
        boolean debugEnabled = LogFlags.debug;
    }

    @Override // unnamed.LogHandler
    public void warning(String message, Throwable exception) {
        // Only reads the debug flag; nothing is logged.
        boolean debugEnabled = LogFlags.debug;
    }

    @Override // unnamed.LogHandler
    public void warnOnce(String message) {
        warnOnce(message, null);
    }

    @Override // unnamed.LogHandler
    public void warnOnce(String message, Throwable exception) {
        // Duplicates are matched on message text only; a different exception with the same message
        // stays silent.
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, exception);
        loggedMessages.add(message);
    }
}
