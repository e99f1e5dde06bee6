/*
 * Maps an I/O failure of an HTTP request onto Ktor's timeout types when the failure is a socket
 * timeout, so that callers can tell a connect timeout from a read or write one.
 */
package unnamed

import io.ktor.client.plugins.ConnectTimeoutException
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData
import java.io.IOException

object NetworkFailures {
    /**
     * A socket timeout becomes the client's connect or socket timeout for the request; any other
     * failure passes on as it is, or as its first suppressed error when it carries one.
     */
    fun wrap(requestData: HttpRequestData, origin: IOException): Throwable {
        // Only the first suppressed error is examined, and when one is present, the outer
        // exception itself is dropped.
        val cause = if (origin.suppressed.isNotEmpty()) origin.suppressed[0] else origin
        return when (cause) {
            is java.net.SocketTimeoutException ->
                if (cause.message?.contains("connect", ignoreCase = true) == true) {
                    // Matches any message containing connect in any letter case. A null message
                    // falls through to the plain socket timeout.
                    ConnectTimeoutException(requestData, cause)
                } else {
                    SocketTimeoutException(requestData, cause)
                }
            else -> cause
        }
    }
}
