/*
 * Builds an HTTP request head in one buffer. Call writeRequestLine once, for example "GET /x
 * HTTP/1.1\r\n", then writeHeader for each "name: value\r\n" line, then writeCrlf for the blank
 * line that ends the head, and finally build. release frees the buffer.
 */
package unnamed

class HttpRequestWriter {
    private val buffer = ByteBuf()

    fun writeRequestLine(
        method: HttpMethod,
        uri: CharSequence,
        version: CharSequence,
    ) {
        ByteBufUtil.writeAscii(buffer, method.value)
        buffer.writeByte(' '.code.toByte())
        ByteBufUtil.writeAscii(buffer, uri)
        buffer.writeByte(' '.code.toByte())
        ByteBufUtil.writeAscii(buffer, version)
        buffer.writeByte('\r'.code.toByte())
        buffer.writeByte('\n'.code.toByte())
    }

    fun writeHeader(name: CharSequence, value: CharSequence) {
        buffer.append(name)
        buffer.append(": ")
        buffer.append(value)
        buffer.writeByte('\r'.code.toByte())
        buffer.writeByte('\n'.code.toByte())
    }

    fun writeCrlf() {
        buffer.writeByte('\r'.code.toByte())
        buffer.writeByte('\n'.code.toByte())
    }

    fun build(): ConnectionConfig = buffer.build()

    fun release() {
        buffer.release()
    }
}
