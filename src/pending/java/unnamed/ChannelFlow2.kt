/*
 * Serves as the base for flows that read a source Flow, with subclasses supplying collectUpstream.
 * When no channel was requested, collect runs the upstream in place if possible. Otherwise it uses
 * ChannelFlow's channel-based collect, whose producer fills the channel through collectTo.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ChannelFlow2<T>(
    @JvmField val source: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        collectInternal(collector)
    }

    private suspend fun collectInternal(collector: FlowCollector<T>) {
        // capacity -3: no channel of its own was requested, so collect in place where possible
        if (capacity == -3) {
            val originalContext = coroutineContext
            val collectContext = originalContext.newCoroutineContext(context)
            // The merged context equals the caller's, so the upstream runs right here with no
            // context switch.
            if (collectContext == originalContext) {
                return collectUpstream(collector)
            } else {
                // Only non-dispatcher elements differ, so the context can change without a
                // redispatch; a different interceptor falls through to the channel path.
                if (collectContext[ContinuationInterceptor] == originalContext[ContinuationInterceptor]) {
                    return collectWithContext(collector, collectContext)
                }
            }
        }
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        sendInternal(scope)
    }

    private suspend fun sendInternal(scope: ProducerScope<T>) {
        // This is the producer side of the channel path: each upstream value is sent into the
        // scope's channel.
        collectUpstream(SendingCollector(scope))
    }

    suspend fun collectWithContext(collector: FlowCollector<T>, newContext: CoroutineContext) {
        val originalContextCollector = collector.withUndispatchedContextCollector(coroutineContext)
        // collect in newContext without redispatching; values are emitted back through the original context
        return withContextUndispatched(newContext, originalContextCollector) {
            collectUpstream(it)
        }
    }

    abstract suspend fun collectUpstream(collector: FlowCollector<T>)

    override fun toString(): String = "$source -> ${super.toString()}"
}
