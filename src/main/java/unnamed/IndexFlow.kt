package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * A state that callers read and collect but do not set.
 */
typealias IndexFlow<T> = StateFlow<T>
