/*
 * Helpers that move, copy and mask the remaining bytes of ByteBuffers.
 */
package unnamed

import java.nio.ByteBuffer

/** Moves as many remaining bytes as destination has room for, up to limit; returns the count moved. */
internal fun ByteBuffer.moveTo(destination: ByteBuffer, limit: Int = Int.MAX_VALUE): Int {
    // A zero result is possible when either buffer has nothing left or limit is 0.
    val size = minOf(limit, remaining(), destination.remaining())
    if (size == remaining()) {
        destination.put(this)
    } else {
        val oldLimit = limit()
        // put(ByteBuffer) would take every remaining byte and overflow destination, so the limit
        // is narrowed to size bytes and then restored. For example, 10 remaining bytes into room
        // for 4 moves 4 and leaves 6.
        limit(position() + size)
        destination.put(this)
        limit(oldLimit)
    }
    return size
}

/** A new heap buffer holding a copy of the remaining bytes; this buffer's position is not moved. */
internal fun ByteBuffer.copyRemaining(): ByteBuffer {
    val copy = ByteBuffer.allocate(remaining())
    // duplicate shares the bytes but has its own position, which the put advances instead of this
    // one's. flip then makes copy readable from 0.
    copy.put(duplicate())
    copy.flip()
    return copy
}

/** XORs the remaining bytes in place with mask, repeating the mask as often as needed. */
internal fun ByteBuffer.xorWith(mask: ByteBuffer) {
    // Slices start at each buffer's position, and absolute get and put leave positions alone, so
    // neither buffer moves. Byte i uses mask byte i mod the mask size, so byte 5 with a 4-byte
    // mask uses mask byte 1. An empty mask makes the modulo throw ArithmeticException.
    val bytes = slice()
    val maskBytes = mask.slice()
    val maskSize = maskBytes.remaining()
    for (i in 0 until bytes.remaining()) {
        bytes.put(i, (bytes.get(i).toInt() xor maskBytes.get(i % maskSize).toInt()).toByte())
    }
}
