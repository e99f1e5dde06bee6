/*
 * Keys a context element by its ThreadLocal, so equal ThreadLocals give equal keys.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@PublishedApi internal data class ThreadLocalKey(
	private val threadLocal: ThreadLocal<*>): CoroutineContext.Key<ThreadLocalElement<*>>
