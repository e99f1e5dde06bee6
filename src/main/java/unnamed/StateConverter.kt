/*
 * Exposes a mutable state flow as read-only and takes a capped prefix of a list.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Hands out a state holder read-only, so observers can collect it but not write it. */
object StateConverter {
    /**
     * asStateFlow wraps the flow rather than copying it, so collectors see later writes.
     */
    fun <T> toStateFlow(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()
}

/** The first n items of list, or all of them when it holds fewer. */
fun <T> takeFirstN(list: List<T>, n: Int): List<T> = list.take(n.coerceAtLeast(0))
