/*
 * Coil fetcher that streams an image from the app's bundled assets: the factory hands it accepted
 * URIs, and fetch opens the matching asset as a disk-sourced buffered source with a MIME type
 * looked up from the path.
 */
package unnamed

import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import android.net.Uri
import android.webkit.MimeTypeMap
import okio.buffer
import okio.source

class AssetUriFetcher(
    private val uri: Uri,
    private val contextHolder: Options,
) : Fetcher {

    override suspend fun fetch(): SourceResult {
        // The first path segment is dropped and the rest form the asset path, e.g. segments [x,
        // "img", "a.png"] give "img/a.png".
        val path = uri.pathSegments.drop(1).joinToString("/")
        return SourceResult(
            ImageSource(contextHolder.context.assets.open(path).source().buffer(), contextHolder.context, TextPayload(path)),
            MimeTypeMap.getSingleton().getMimeTypeFromUrl(path),
            DataSource.DISK,
        )
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            // Returning null lets Coil try other fetchers for URIs this one rejects.
            return if (!data.isAssetUri()) null else AssetUriFetcher(data, options)
        }
    }
}
