/*
 * Holds a cached HTTP response's send and receive times, TLS flag and headers, and moves them to
 * and from a line-based text form. One constructor reads that form from a stream, and the other
 * takes the values from a live Response; writeTo writes the form back. Cache-Control and
 * Content-Type are parsed from the headers only on first use.
 */
package unnamed

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Response

class CachedResponseMetadata {
    private val cacheControlLazy: Lazy<CacheControl>
    private val contentTypeLazy: Lazy<MediaType?>
    val isTls: Boolean
    val sentRequestAtMillis: Long
    val receivedResponseAtMillis: Long
    val headers: Headers

    // Reads the lines in the order writeTo writes them.
    constructor(source: BufferedByteSource) {
        // The lazy bodies read headers, which is assigned later in this constructor; this works
        // because they only run on first access, after construction.
        cacheControlLazy = lazy(LazyThreadSafetyMode.NONE) { CacheControl.parse(headers) }
        contentTypeLazy = lazy(LazyThreadSafetyMode.NONE) {
            val contentType: String? = headers.get("Content-Type")
            // Null when no Content-Type header is present.
            if (contentType != null) MediaType.b(contentType) else null
        }
        sentRequestAtMillis = source.readUtf8Line().toLong()
        receivedResponseAtMillis = source.readUtf8Line().toLong()
        // A malformed number on any of these lines makes the parse throw and stops reading.
        val cacheResponseTlsSize: Int = java.lang.Integer.parseInt(source.readUtf8Line())
        isTls = cacheResponseTlsSize > 0
        val varHeaderSize: Int = java.lang.Integer.parseInt(source.readUtf8Line())
        val headersBuilder: Headers.Builder = Headers.Builder()
        for (i in 0 until varHeaderSize) {
            Util.addHeaderLine(headersBuilder, source.readUtf8Line())
        }
        headers = headersBuilder.build()
    }

    constructor(response: Response) {
        cacheControlLazy = lazy(LazyThreadSafetyMode.NONE) { CacheControl.parse(headers) }
        contentTypeLazy = lazy(LazyThreadSafetyMode.NONE) {
            val contentType: String? = headers.get("Content-Type")
            if (contentType != null) MediaType.b(contentType) else null
        }
        sentRequestAtMillis = response.G0()
        receivedResponseAtMillis = response.E0()
        isTls = if (response.H() != null) true else false
        headers = response.a0()
    }

    val cacheControl: CacheControl
        get() = cacheControlLazy.value

    fun getContentType(): MediaType? {
        return contentTypeLazy.value
    }

    fun writeTo(sink: BufferedByteSink) {
        sink.writeDecimalLong(sentRequestAtMillis).write(10.toInt())
        sink.writeDecimalLong(receivedResponseAtMillis).write(10.toInt())
        // The TLS flag is stored as 1 or 0; reading treats any value above 0 as true.
        sink.writeDecimalLong(if (isTls) 1L else 0L).write(10.toInt())
        sink.writeDecimalLong(headers.size.toLong()).write(10.toInt())
        var i = 0
        val size: Int = headers.size
        while (i < size) {
            sink.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).write(10.toInt())
            i++
        }
    }
}
