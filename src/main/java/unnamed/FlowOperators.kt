/*
 * Each operator wraps the upstream flow in a new Flow whose collect re-collects the upstream and
 * forwards values: dropping nulls, running an action first, or pairing each value with a running
 * index.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

inline fun <reified T: Any> Flow<T?>.filterNotNullValues(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = this@filterNotNullValues.collect{ if (it != null) collector.emit(it)}
}

inline fun <reified T> Flow<T>.onEachValue(crossinline e:suspend T.() -> Unit): Flow<T> = object : Flow<T>{
    override suspend fun collect(collector: FlowCollector<T>){
        this@onEachValue.collect{
            // The action runs before emit, so if it throws, that value never reaches downstream.
            e(it)
            collector.emit(it)
        }
    }
}

inline fun <reified T> Flow<T>.withIndexValues() = object : Flow<IndexedValue<T>>{
    override suspend fun collect(collector: FlowCollector<IndexedValue<T>>){
        // The counter is local to collect, so each new collection starts again at 0.
        var index = 0
        this@withIndexValues.collect {
            val current = index++
            if (current < 0) throw ArithmeticException("Index overflow has happened")
            collector.emit(IndexedValue(current, it))
        }
    }
}
