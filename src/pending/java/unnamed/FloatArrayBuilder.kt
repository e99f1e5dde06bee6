/*
 * Growable float buffer that starts out holding the whole given array, appends values with add,
 * and returns a copy of the filled part from toArray.
 */
package unnamed

class FloatArrayBuilder(bufferWithData: FloatArray) : PrimitiveArrayBuilder() {
    private var buffer = bufferWithData
    private var size = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to the larger of the request and double the current length, so 10 slots
            // needing 11 become 20.
            val newSize = requiredCapacity.coerceAtLeast(2 * buffer.size)
            buffer = buffer.copyOf(newSize)
        }
    }

    override fun size(): Int {
        return size
    }

    fun add(element: Float) {
        ensureCapacity()
        buffer[size++] = element
    }

    override fun toArray(): FloatArray {
        return buffer.copyOf(size())
    }
}
