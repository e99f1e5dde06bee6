/*
 * A single-method contract that builds a memory cache key from Coil request data and its options.
 */
package unnamed

import coil.request.Options

/** Gives the memory cache key of the data an image request loads. */
interface CacheKeyFactory {
    fun getCacheKey(data: Any, requestOptions: Options): String
}
