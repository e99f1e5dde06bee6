package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state holder that observers collect; FlowUtils.createStateFlow makes one from its first value.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class CounterState<T>(initialValue: T) : MutableStateFlow<T> by MutableStateFlow(initialValue)
