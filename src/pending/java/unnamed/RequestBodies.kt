package unnamed

import java.io.InputStream

/**
 * Wraps an [InputStream] body in a streaming [ResponseBody]; any other body gives null.
 *
 * The content length is taken from the request's content length header, if present.
 */
fun createStreamBody(
    mediaType: MediaType?,
    context: RequestContext,
    body: Any
): ResponseBody? = if (body is InputStream) {
    object : ResponseBody.SourceBody() {
        /**
         * Falls back to the default stream type when no media type is given.
         */
        override fun contentType(): MediaType = mediaType ?: MediaType.Defaults.stream
        override fun source(): ByteReadChannel = body.toByteReadChannel()
        /**
         * Null when the header is absent; a non-numeric header value makes toLong throw
         * NumberFormatException.
         */
        override fun contentLength() = context.headers.get(HeaderNames.contentLength)?.toLong()
    }
} else {
    null
}

/**
 * Lets responses whose expected type is [InputStream] be read from their byte channel.
 *
 * Closing the returned stream also releases the response.
 */
fun HttpClient.consumeStreamBodies() =
    responsePipeline.intercept(PlaybackStage.STREAM_MULTIPLEX) { res, body ->
        val type = body.typeInfo
        val content = body.content
        // Content that is not a byte channel is left for later pipeline stages.
        if (content !is ByteReadChannel) return@intercept
        // Only the InputStream type is handled; any other requested type passes through unchanged.
        when (type.kClass) {
            InputStream::class -> {
                val job = res.context.coroutineContext[Job]
                // The job comes from the response's coroutine context and is handed to the stream
                // conversion.
                val stream = content.toInputStream(job)
                val scoped = object : InputStream() {
                    // Reads and available are passed straight to the channel-backed stream.
                    override fun read() = stream.read()
                    override fun read(b: ByteArray, off: Int, len: Int): Int =
                        stream.read(b, off, len)

                    override fun available() = stream.available()
                    // Closing also releases the response, so the stream must be closed once
                    // reading is done.
                    override fun close() {
                        super.close()
                        stream.close()
                        res.context.response.release()
                    }
                }
                // Continues the pipeline with the wrapping stream in place of the raw channel.
                res.proceedWith(ResponseChunk(type, scoped))
            }
        }
    }
