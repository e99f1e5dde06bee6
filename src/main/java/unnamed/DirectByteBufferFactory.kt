/*
 * Supplies pooled direct byte buffers of one fixed capacity. New buffers are allocated direct, a
 * buffer handed back must be direct and have that capacity, and a reset clears its position and
 * limit and restores big-endian order.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class DirectByteBufferFactory
constructor(poolSize: Int, capacity: Int) : InstancePool<ByteBuffer>(poolSize) {

    private val capacity: Int = capacity

    override fun validateInstance(instance: ByteBuffer) {
        checkBuffer(instance)
    }


    override fun resetInstance(instance: ByteBuffer): ByteBuffer {
        return prepareBuffer(instance)
    }

    override fun createInstance(): ByteBuffer {
        return ByteBuffer.allocateDirect(capacity)
    }

    private fun prepareBuffer(buffer: ByteBuffer): ByteBuffer {
        buffer.clear()
        buffer.order(ByteOrder.BIG_ENDIAN)
        return buffer
    }

    private fun checkBuffer(buffer: ByteBuffer) {
        // check throws IllegalStateException for a heap buffer or one of another size.
        check(buffer.capacity() == capacity)
        check(buffer.isDirect)
    }
}
