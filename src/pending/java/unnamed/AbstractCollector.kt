/*
 * Wraps the downstream collector in a SafeCollector bound to the caller's context, runs
 * collectImpl with it, and releases it afterwards, even on failure.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class AbstractCollector : Flow<Any?> {
    final override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectImpl(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectImpl(collector: FlowCollector<Any?>)
}
