/*
 * Implements Parker with the target Thread as the wake-up token, delegating both directions to
 * LockSupport.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

object ThreadParker : Parker<Thread> {
    override fun park(timeoutNanos: Long) {
        require(timeoutNanos >= 0L)
        LockSupport.parkNanos(timeoutNanos)
    }

    override fun unpark(token: Thread) {
        LockSupport.unpark(token)
    }
}
