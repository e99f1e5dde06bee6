package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

typealias DataStream<T> = Flow<T>

typealias StreamCollector<T> = FlowCollector<T>

typealias ReadOnlyState<T> = StateFlow<T>
