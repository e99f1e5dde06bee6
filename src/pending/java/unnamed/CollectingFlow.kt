/*
 * Passes emitted values straight to its downstream. collect releases the scoped collector in
 * finally even when the block throws. Only after a normal return does it descend into a downstream
 * CollectingFlow, so a chain collects from outer to inner.
 */
package unnamed

import kotlin.coroutines.coroutineContext

public class CollectingFlow(private val downstream: ValueCollector<Any>,
                            private val block: suspend (ScopedCollector) -> Unit) : ValueCollector<Any> {
    override suspend fun emit(value: Any) {
        downstream.emit(value)
    }

    // Runs the block against a scoped collector, then continues with a chained downstream CollectingFlow.
    public suspend fun collect() {
        var collector : ScopedCollector? = null
        try {
            collector = ScopedCollector(downstream, coroutineContext)
            block(collector)
        } finally {
            collector?.releaseIntercepted()
        }

        val next = downstream
        if (next is CollectingFlow) {
            next.collect()
        }
    }
}
