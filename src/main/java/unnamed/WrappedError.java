package unnamed;

/**
 * Extends Error, so catch (Exception) blocks do not catch it.
 */
public final class WrappedError extends Error {
    public WrappedError(String message, Throwable cause) {
        super(message, cause);
    }

}
