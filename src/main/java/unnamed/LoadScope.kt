package unnamed

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a list load runs in. */
typealias LoadScope = CoroutineScope
