/*
 * Turns queued packets into WebSocket-style frames inside a caller-supplied buffer. enqueue blocks
 * once 1024 packets wait, and writeFrames loops: it first finishes the payload left from an
 * earlier call, then, if the buffer fits the next packet's whole header and mask, writes them,
 * dequeues the packet and keeps its possibly masked payload in header for the next pass.
 * lastOpcode carries fragment state across calls, so packets must be enqueued in frame order.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import kotlin.random.Random

internal class FrameWriter {

    private var header: ByteBuffer? = null
    private var maskBuffer: ByteBuffer? = null
    private var lastOpcode: Opcode? = null
    private var masking = false
    private val queue = ArrayBlockingQueue<Packet>(1024)

    fun hasPending(): Boolean {
        return queue.isNotEmpty() || header != null
    }

    fun remainingCapacity() = queue.remainingCapacity()

    fun maskSize(masking: Boolean) = if (masking) 4 else 0

    /**
     * Gives the header bytes needed: a 100-byte payload with masking needs 2 + 4 = 6; 1000 bytes
     * unmasked needs 4.
     */
    fun encode(frame: Packet, masking: Boolean): Int {
        val payloadSize = frame.payload.remaining()
        val realHeaderSize = when {
            payloadSize < 126 -> 2
            payloadSize <= Short.MAX_VALUE -> 4
            else -> 10
        }
        return realHeaderSize + maskSize(masking)
    }

    fun setMasking(masking: Boolean) {
        this.masking = masking
    }

    fun enqueue(frame: Packet) {
        queue.put(frame)
    }

    private fun generateMask(masking: Boolean) {
        if (masking) {
            val mb = ByteBuffer
                .allocate(4)
                .putInt(Random.nextInt())
            mb.clear()
            maskBuffer = mb
        } else {
            maskBuffer = null
        }
    }

    fun writeFrames(buffer: ByteBuffer) {
        // A false result means the buffer filled before the earlier payload was done, so no new
        // header is started.
        while (flushPending(buffer)) {
            val frame = queue.peek() ?: break
            generateMask(masking)
            val realHeaderSize = encode(frame, masking)
            if (buffer.remaining() < realHeaderSize) {
                break
            }

            writeFrameHeader(frame, buffer, masking)
            queue.remove()
            header = applyMask(frame.payload)
        }
    }

    private fun writeFrameHeader(frame: Packet, buffer: ByteBuffer, masking: Boolean) {
        var length = frame.payload.remaining()
        // Longer payloads are announced by 126 (16-bit length) or 127 (64-bit length)
        if (length >= 126) {
            length = if (length > 0xFFFF) 127 else 126
        }
        var b = 0
        // A non-final data frame records its opcode; later fragments with that opcode leave the
        // opcode bits 0, meaning continuation, and the final one clears the state. Control frames
        // may interleave without changing it.
        if (lastOpcode == null) {
            if (!frame.isFin()) lastOpcode = frame.opcode
            b = b or frame.opcode.code
        } else if (lastOpcode == frame.opcode) {
            if (frame.isFin()) lastOpcode = null
        } else if (frame.opcode.isControl) {
            b = b or frame.opcode.code
        } else {
            throw IllegalStateException("Can't continue with different data frame opcode")
        }

        if (frame.isFin()) b = b or 0x80
        if (frame.isRsv1()) b = b or 0x40
        if (frame.isRsv2()) b = b or 0x20
        if (frame.isRsv3()) b = b or 0x10

        buffer.put(b.toByte())

        b = if (masking) 0x80 else 0
        b = b or length
        buffer.put(b.toByte())

        when (length) {
            126 -> buffer.putShort(frame.payload.remaining().toShort())
            127 -> buffer.putLong(frame.payload.remaining().toLong())
        }

        maskBuffer?.duplicate()?.let {
            it.moveTo(buffer)
        }
    }

    private fun flushPending(buffer: ByteBuffer): Boolean {
        header?.let {

            it.moveTo(buffer)

            return if (it.hasRemaining()) {
                false
            } else {
                header = null
                true
            }
        }

        return true
    }

    /**
     * Masking XORs a copy of the remaining bytes, so the packet's own payload is left unchanged.
     */
    private fun applyMask(buffer: ByteBuffer): ByteBuffer =
        maskBuffer?.let { mask ->
            buffer.copyRemaining().apply {
                xorWith(mask)
            }
        } ?: buffer
}
