/*
 * Returns Dispatchers.b() narrowed to at most limit parallel tasks.
 */
package unnamed

fun Dispatchers.limitedDispatcher(limit: Int, dispatcherName: String): CoroutineDispatcher {
    return Dispatchers.b().limitedParallelism(limit)
}
