package unnamed

import coil.request.Options
import android.content.ContentResolver
import android.net.Uri

class UriCacheKeyFactory : CacheKeyFactory {
    override fun getCacheKey(data: Any, requestOptions: Options): String {
        // data must be a Uri; any other type throws ClassCastException.
        return buildCacheKey(data as Uri, requestOptions)
    }

    /**
     * Builds a cache key for [uri]. Android resource URIs also get a value derived from the
     * current configuration appended.
     *
     * @param uri
     * @param requestOptions
     * @return cache key
     */
    private fun buildCacheKey(uri: Uri, requestOptions: Options): String {
        // Resource URIs can resolve to different resources per configuration, such as density or
        // locale. Adding the configuration key keeps an entry loaded under one configuration from
        // being reused under another.
        if (ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme) {
            val resources = requestOptions.context.resources
            return uri.toString() + "-" + Util.configurationKey(resources.configuration)
        }
        return uri.toString()
    }
}
