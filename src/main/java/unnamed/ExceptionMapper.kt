package unnamed

import io.ktor.client.request.HttpRequestData
import java.net.SocketTimeoutException

/** Maps a socket timeout at the root of the cause to a request timeout, otherwise unwraps the cause. */
internal fun Throwable.unwrapTimeout(request: HttpRequestData): Throwable {
    val current = cause?.rootCause()
    // The wrapper keeps the direct cause, not the root one.
    val jvm = if (current is SocketTimeoutException) io.ktor.client.plugins.SocketTimeoutException(request, cause) else cause
    // With no cause, the original throwable is returned.
    return jvm ?: this
}
