/*
 * A size-bounded, least-recently-used map that creates missing values with a supplier and closes
 * evicted values.
 */
package unnamed

class SupplierLruMap<K, V>(
    private val supplier: (K) -> V,
    private val close: (V) -> Unit,
    private val maxSize: Int,
) : LinkedHashMap<K, V>(10, 0.75f, true) {

    override fun get(key: K): V? {
        // A max size of 0 disables caching: every lookup calls the supplier.
        if (maxSize == 0) {
            return supplier(key)
        }
        synchronized(this) {
            var existing = super.get(key)
            // A stored null counts as missing, so the supplier runs again.
            if (existing != null) {
                return existing
            }

            existing = supplier(key)

            put(key, existing)

            return existing
        }
    }

    override fun removeEldestEntry(eldest: Map.Entry<K, V>): Boolean {
        val toRemove = size > maxSize
        if (toRemove) {
            close(eldest.value)
        }
        return toRemove
    }
}
