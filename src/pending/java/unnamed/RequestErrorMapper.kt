package unnamed

import java.net.SocketTimeoutException

object RequestErrorMapper {
    /**
     * Creates a [DataChannel] whose errors are mapped: when the root cause
     * of an error is a [SocketTimeoutException], it is replaced with the
     * timeout exception built for [request]; any other error is passed
     * through unchanged.
     *
     * @param request The original request.
     * @return the created [DataChannel].
     **/
    fun mapRequestError(request: RequestData): DataChannel {
        // A null error makes the when subject null, so it falls to else and stays null.
        return DataChannels.create { e ->
            when (e?.let { ThrowableUtils.rootCause(it) }) {
                is SocketTimeoutException -> io.ktor.client.plugins.g.c(request, e)
                else -> e
            }
        }
    }
}
