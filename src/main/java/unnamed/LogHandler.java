/*
 * Callbacks for debug lines, warnings, and warnings meant to appear only once.
 */
package unnamed;

public interface LogHandler {
    void debug(String message);

    void warning(String message, Throwable exception);

    void warnOnce(String message);

    void warnOnce(String message, Throwable exception);
}
