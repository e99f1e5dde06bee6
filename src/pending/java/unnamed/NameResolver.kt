/*
 * Returns the cached name from the data store, falling back to a blocking load when none is
 * cached.
 */
package unnamed

fun resolveName(): String {
    val dataStore = ServiceLocator.dataStore()
    val storeProvider = dataStore.nameState()
    val cachedName = StoreUtils.currentValue(storeProvider) as String?
    return cachedName ?: fetchName()
}

fun fetchName(): String {
    ServiceLocator.ensureInitialized()
    // Blocks the calling thread until loadName finishes.
    return BlockingRunner.runBlocking { ServiceLocator.dataStore().loadName() }
}
