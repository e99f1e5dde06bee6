/*
 * Keeps attributes in a concurrent hash map, so computeIfAbsent can lazily create missing values
 * from several threads.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of Attributes using a ConcurrentHashMap.
 */
class ConcurrentAttributes : Attributes() {
    override val map = ConcurrentHashMap<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        // Under contention, block may run more than once, but only the first stored value is kept
        // and returned.
        return map.getOrPut(key) { block() } as T
    }
}
