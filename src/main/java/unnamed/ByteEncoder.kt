@file:JvmName("ByteEncoder")

package unnamed

import java.nio.ByteBuffer

/**
 * Zero capacity, so it never holds data.
 */
val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0)

// Writes the value big-endian into 8 bytes starting at index.
fun ByteArray.writeLong(index: Int, value: Long) {
    repeat(8) {
        // toByte keeps the low 8 bits; for index 0, shift 56 takes the top byte.
        this[index + it] = (value ushr ((7 - it) * 8)).toByte()
    }
}

// Writes the value big-endian into 2 bytes starting at index.
fun ByteArray.writeShort(index: Int, value: Short) {
    repeat(2) {
        this[index + it] = (value.toInt() ushr ((1 - it) * 8)).toByte()
    }
}
