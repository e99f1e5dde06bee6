package unnamed

import kotlin.coroutines.CoroutineContext

/** Wraps a collector so that each value is emitted to it within [context]. */
internal class ContextPreservingFlow<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Counted once for this context and reused by every emit.
     */
    private val threadState = countThreadElements(context)
    /**
     * Built once, so emit does not create a new lambda for each value.
     */
    private val collectBlock: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) =
        withPreservedContext(context, value, threadState, collectBlock)
}
