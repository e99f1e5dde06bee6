/*
 * An exception carrying only a message; it extends Throwable directly, so catch blocks for
 * Exception do not catch it.
 */
package unnamed

class FrameException(message: String) : Throwable(message)
