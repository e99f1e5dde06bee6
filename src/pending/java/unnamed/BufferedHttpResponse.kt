/*
 * Wraps an HTTP body that has already been read. The constructor hands request and response
 * callbacks to the base class, and readBody decodes the stored bytes.
 */
package unnamed

class BufferedHttpResponse(
    client: HttpClient,
    request: HttpRequest,
    response: HttpResponse,
    val responseBody: ByteArray
) : ResponseBodyBase(client) {
    override val isComplete = true

    init {
        setRequest(RequestCallback(this, request))
        setResponse(ResponseCallback(this, responseBody, response))
    }

    override suspend fun readBody(): ByteArray {
        return ByteDecoder.fromBytes(responseBody)
    }
}
