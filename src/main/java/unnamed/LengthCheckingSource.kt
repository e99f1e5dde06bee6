/*
 * Wraps an okio source and checks that exactly expectedLength bytes pass through it, throwing
 * IOException on early end or on overflow. bytesRead accumulates across read calls. With
 * enforceLimit, each request is capped at the bytes remaining, so the source reports end at the
 * limit. Without it, an overflowing read is trimmed before the exception.
 */
package unnamed

import okio.ForwardingSource
import okio.Source
import okio.Buffer
import java.io.IOException
import kotlin.math.min

class LengthCheckingSource(
    delegate: Source,
    private val expectedLength: Long,
    private val enforceLimit: Boolean,
) : ForwardingSource(delegate) {

    private var bytesRead = 0L

    /** Keeps only the first [byteCount] bytes of [sink]. */
    fun restoreTail(sink: Buffer, byteCount: Long) {
        val tailBuffer = Buffer()
        tailBuffer.writeAll(sink)
        sink.write(tailBuffer, byteCount)
        tailBuffer.clear()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {

        // Once past the limit, a zero-byte request is passed on instead of byteCount.
        val respectedByteCount = if (bytesRead > expectedLength) {
            0L
        } else if (enforceLimit) {
            val bytesRemaining = expectedLength - bytesRead
            if (bytesRemaining == 0L) return -1L // nothing left to read
            min(byteCount, bytesRemaining)
        } else byteCount

        val read = super.read(sink, respectedByteCount)

        if (read != -1L) bytesRead += read // count bytes read

        // Short case: expected 10, 6 read, then -1 throws. Overflow case: expected 10, bytesRead
        // 8, read returns 4, so bytesRead becomes 12.
        if ((bytesRead < expectedLength && read == -1L) || bytesRead > expectedLength) {

            if (read > 0L && bytesRead > expectedLength) {
                // In that example, the 2 extra bytes are cut from the end of the sink before
                // throwing.
                restoreTail(
                    sink = sink,
                    byteCount = sink.size - (bytesRead - expectedLength)
                )
            }

            throw IOException("expected $expectedLength bytes but got $bytesRead")
        }

        return read
    }
}
