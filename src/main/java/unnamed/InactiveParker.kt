/*
 * A Parker that never blocks: park only rejects a negative timeout with IllegalArgumentException,
 * and unpark ignores its token.
 */
package unnamed

/**
 * Stands for a thread whose event loop has stopped: parking returns at once and unpark has nothing
 * to wake.
 */
object InactiveParker : Parker<Any?> {
    override fun park(timeoutNanos: Long) {
        require(timeoutNanos >= 0L)
    }

    override fun unpark(token: Any?) {
    }
}
