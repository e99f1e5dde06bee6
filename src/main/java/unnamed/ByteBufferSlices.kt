/*
 * Cuts a window out of a buffer by absolute index without disturbing the buffer.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * A buffer sharing length bytes of this one from absolute index, leaving this buffer's position
 * and limit unchanged.
 */
internal fun ByteBuffer.sliceRange(index: Int, length: Int): ByteBuffer {
    val view = duplicate()
    view.position(index)
    view.limit(index + length)
    // Index 0 of the result is index in this buffer, and writes through either buffer show in
    // both.
    return view.slice()
}
