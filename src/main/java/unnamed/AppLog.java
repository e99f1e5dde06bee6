/*
 * Static logging facade in which each method forwards its message, plus the throwable for error
 * and warn, to the shared LogSink.
 */
package unnamed;

public abstract class AppLog {
    /**
     * Public and mutable, so assigning another LogSink redirects every later call; starts as a
     * ConsoleLogSink.
     */
    public static LogSink logger = new ConsoleLogSink();

    public static void debug(String message) {
        logger.debug(message);
    }

    public static void error(String message, Throwable th) {
        logger.error(message, th);
    }

    public static void info(String message) {
        logger.info(message);
    }

    public static void warn(String message, Throwable th) {
        logger.warn(message, th);
    }
}
