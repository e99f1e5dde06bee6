/*
 * Declares park with a nanosecond timeout and unpark, which takes a token of type T.
 */
package unnamed

interface Parker<T> {
    fun park(timeoutNanos: Long)

    fun unpark(token: T)
}
