/*
 * Fixed-size arrays filled in call order by record, with i counting the entries; restore walks
 * them from back to front.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The old thread values of the n thread context elements of context, recorded as each element is
 * updated and put back in reverse order.
 */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    private var i = 0

    @Suppress("UNCHECKED_CAST")
    fun record(element: ThreadContextElement<*>, value: Any?) {
        values[i] = value
        elements[i++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        // Reverse order unwinds like a stack, so the element set last is restored first. Every one
        // of the n slots must have been recorded or the !! throws, and more than n records
        // overflow the arrays.
        for (index in elements.indices.reversed()) {
            elements[index]!!.restoreThreadContext(context, values[index])
        }
    }
}
