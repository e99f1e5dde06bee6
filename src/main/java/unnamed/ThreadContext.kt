/*
 * Switches thread-local state for coroutine ThreadContextElements and later switches it back.
 * updateContext applies every such element in the context and returns a token, and restoreContext
 * must get that token along with the same context to undo it. The token is NO_THREAD_ELEMENTS when
 * there are no elements. With one element it is that element's own old value, and with more it is
 * a ThreadState holding each element's old value.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Folds from 0. The first element turns 0 into that element. The second turns it into 2, because a
 * non-Int count reads as 1, and a third turns it into 3.
 */
val countAll: (Any?, CoroutineContext.Element) -> Any? = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val wr = (count as? Int) ?: 1
        if (wr != 0) wr + 1 else element
    } else {
        count
    }
}
val findAll: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { preceding: ThreadContextElement<*>?, element: CoroutineContext.Element ->
        preceding ?: element as? ThreadContextElement<*>
    }
val updateAll: (ThreadState, CoroutineContext.Element) -> ThreadState = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.record(element, oldValue)
    }
    state
}

public fun updateContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val value = countOrElement ?: countThreadElements(context)
    return when {
        value === 0 -> NO_THREAD_ELEMENTS
        value is Int -> {
            context.fold(ThreadState(context, value), updateAll) }
        else -> (value as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Restores the thread state returned by [updateContext].
 */
fun restoreContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        oldState.restore(context)
        return
    }
    // A single element: restore through the first thread context element of the context
    (context.fold(
        null, findAll) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

public fun countThreadElements(context: CoroutineContext): Any = context.fold(
    0, countAll)!!
