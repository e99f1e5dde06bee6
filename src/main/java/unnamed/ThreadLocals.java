/*
 * Factory that returns a new ThreadLocal, which starts with no value for any thread.
 */
package unnamed;

public abstract class ThreadLocals {
    public static final ThreadLocal newThreadLocal(Symbol source) {
        return new ThreadLocal<>();
    }
}
