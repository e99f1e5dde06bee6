/*
 * Holds byte-buffer helpers: a shared zero-capacity big-endian buffer, a copy between buffers at
 * absolute offsets, and a slice built on sliceRange; asPassThroughByteBuffer returns its receiver
 * unchanged, so it adds no wrapping.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object ByteBuffers {

    val empty: ByteBuffer = ByteBuffer.allocate(0)
        .order(ByteOrder.BIG_ENDIAN)
        .asPassThroughByteBuffer()


    fun ByteBuffer.asPassThroughByteBuffer() = this


    /**
     * Offsets are absolute indexes into each buffer, and neither caller buffer's position or limit
     * moves on either path.
     */
    fun copyBytes(from: ByteBuffer, destination: ByteBuffer, fromStart: Int, length: Int, toStart: Int) {
        // Copy through the backing arrays when both buffers are writable heap buffers
        if (from.hasArray() && destination.hasArray() && !from.isReadOnly && !destination.isReadOnly) {
            System.arraycopy(
                from.array(),
                from.arrayOffset() + fromStart,
                destination.array(),
                destination.arrayOffset() + toStart,
                length,
            )
        } else {
            // Duplicates share content but keep their own position and limit, so narrowing them
            // leaves the caller's buffers untouched.
            val src = from.duplicate()
            src.position(fromStart)
            src.limit(fromStart + length)
            val dst = destination.duplicate()
            dst.position(toStart)
            dst.put(src)
        }
    }


    fun ByteBuffer.slice(index: Int, length: Int): ByteBuffer {
        return sliceRange(index, length).asPassThroughByteBuffer()
    }


}
