/*
 * Growable LongArray builder that starts with the given array's contents and returns a copy
 * trimmed to size.
 */
package unnamed

public class LongArrayBuffer(bufferWithData: LongArray) : PrimitiveArrayBuilder<LongArray>() {
    private var buffer: LongArray = bufferWithData
    override var size: Int = bufferWithData.size


    init {
        ensureCapacity(10)
    }

    override fun build(): LongArray = buffer.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        val current = buffer
        if (current.size < requiredCapacity) {
            // Growth at least doubles: with capacity 10, needing 11 gives 20.
            buffer = current.copyOf(requiredCapacity.coerceAtLeast(current.size * 2))
        }
    }

    public fun append(value: Long) {
        ensureCapacity()
        val current = buffer
        val index = size
        size = index + 1
        current[index] = value
    }
}
