/*
 * Small Flow builders. The iterable, single-value and vararg flows are cold and emit their values
 * in order on each collect. The block-taking builders pass their block straight to qf, nh and g52.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect walks the iterable again, so a flow that is collected twice iterates it twice.
 */
fun <T> asFlow(iterable: Iterable<T>): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            iterable.forEach {
                collector.emit(it)
            }
        }
    }
}

fun <T> channelFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> {
    return qf(block)
}

fun <T> callbackFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> {
    return nh(block)
}

fun <T> simpleFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> {
    return g52<T>(block)
}

fun <T> singleFlow(value: T): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            collector.emit(value)
        }
    }
}

fun <T> flowOf(vararg values: T): Flow<T> {
    return ArrayFlow<T>(values)
}

/**
 * Emits the array's values in order; an empty array completes without emitting anything.
 */
class ArrayFlow<T>(private val values: Array<out T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        values.forEach { collector.emit(it) }
    }
}
