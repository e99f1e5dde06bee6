/*
 * A scope that reports whether it is open, gives its logger and can be closed.
 */
package unnamed;

public interface KoinScope {
    boolean isOpen();

    Logger getLogger();

    void close();
}
