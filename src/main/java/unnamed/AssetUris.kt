/*
 * Finds app asset URLs, and looks up a mime type from a URL's file extension after cutting off any
 * fragment and query.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

/** A file:///android_asset/... uri, naming a file in the app's assets. */
internal fun Uri.isAssetUri(): Boolean =
    scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"

/** The mime type for the extension of url's last path segment, ignoring any query or fragment. */
internal fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    // A null or blank URL returns null without a lookup.
    if (url.isNullOrBlank()) return null
    // The '#' part is cut before the '?' part, and the last path segment before the dot, so a dot
    // in a folder name is ignored. For example, "a/b.mp3?x=1#t" gives "mp3". A last segment with
    // no dot gives an empty extension.
    val extension = url
        .substringBeforeLast('#')
        .substringBeforeLast('?')
        .substringAfterLast('/')
        .substringAfterLast('.', missingDelimiterValue = "")
    return getMimeTypeFromExtension(extension)
}
