/*
 * Limits open connections with a pool-wide semaphore of total permits and a per-address semaphore
 * of limit permits, created on first use. withConnection takes the pool permit first, then the
 * address permit. On any failure it gives back what it took and rethrows; on success both permits
 * stay held until release(address).
 */
package unnamed

class ConnectionPool2(
    val selector: SelectorTransport,
    total: Int,
    val limit: Int,
) {
    val semaphore = SemaphoreFactory.create(total)
    val entries = EntryMap()

    suspend fun withConnection(
        address: Address,
        block: (Address) -> Any?,
    ): EncryptedStream {
        semaphore.acquire()
        try {
            val sp = entries.getOrCreate(address) {
                SemaphoreFactory.create(limit)
            }
            sp.acquire()
            try {
                val connector = Providers.configure(Providers.builder(selector)).connector()
                return connector.connect(address, block)
            } catch (cause: Throwable) {
                sp.release()
                throw cause
            }
        } catch (cause: Throwable) {
            semaphore.release()
            throw cause
        }
    }

    // Gives back the permits held by a successful withConnection for this address.
    fun release(address: Address) {
        val o = entries.get(address)!!
        o.release()
        semaphore.release()
    }
}
