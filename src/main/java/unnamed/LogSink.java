/*
 * Receives log lines at four levels; warn and error also carry a throwable.
 */
package unnamed;

public interface LogSink {
    void debug(String message);

    void info(String message);

    void warn(String message, Throwable th);

    void error(String message, Throwable th);
}
