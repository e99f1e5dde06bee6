/*
 * Wraps an optional closing cause, supplies a ClosedWriteChannelException when no cause was given,
 * and keeps one shared no-cause instance.
 */
package unnamed

import io.ktor.utils.io.ClosedWriteChannelException

public class Closed(public val cause: Throwable?) {
    public val causeOrDefault: Throwable get() = cause ?: ClosedWriteChannelException("The channel was closed")

    override fun toString(): String = "Closed[$causeOrDefault]"

    public companion object {
        public val closedNoCause: Closed = Closed(null)
    }
}
