/*
 * Wraps an existing flow in the channel-flow base class so context and buffer settings can be
 * applied to it. withContext creates a new adapter over the same source, and collectUpstream sends
 * each value from the source straight to the given collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ChannelFlowAdapter<T>(
    private val source: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow2<T>(source, context, capacity, onBufferOverflow) {

    override fun withContext(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        return ChannelFlowAdapter(source, context, capacity, onBufferOverflow)
    }

    /**
     * Returns the source flow unchanged.
     */
    override val flow: Flow<T> get() = source

    override suspend fun collectUpstream(collector: FlowCollector<T>) {
        return source.collect(collector)
    }
}
