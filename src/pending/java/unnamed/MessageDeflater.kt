/*
 * Compresses a message with raw deflate and puts the result back into the buffer it was given. The
 * input is written through the sink and flushed, and a trailing DeflaterTrailer is cut off when
 * present. With noContextTakeover the deflater is reset for each message, so no history carries
 * over between messages.
 */
package unnamed

import java.io.Closeable
import java.util.zip.Deflater

class MessageDeflater(
        private val noContextTakeover: Boolean
) : Closeable {
    private val deflatedBytes = Buffer()
    private val deflater = Deflater(-1, true)
    private val deflaterSink = DeflaterSink(deflatedBytes, deflater)

    fun deflate(buffer: Buffer) {
        // deflatedBytes must be empty on entry, so each call must move all of it out.
        require(deflatedBytes.size == 0L)
        if (noContextTakeover) deflater.reset()
        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()

        if (deflatedBytes.endsWith(DeflaterTrailer)) {
            // Remove the trailing 4 bytes of DeflaterTrailer.
            val length = deflatedBytes.size - 4
            deflatedBytes.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(length)
            }
        } else {
            deflatedBytes.y(0)
        }

        buffer.write(deflatedBytes, deflatedBytes.size)
    }

    private fun Buffer.endsWith(suffix: ByteString): Boolean {
        return rangeEquals(size - suffix.size, suffix)
    }

    override fun close() = deflaterSink.close()
}
