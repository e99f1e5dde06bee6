/*
 * Growable UShortArray builder: appends write past size into a buffer, and build or toArray copies
 * out only the first size elements.
 */
package unnamed

class ShortArrayBuilder(bufferWithData: UShortArray) : PrimitiveArrayBuilder() {
    var buffer: UShortArray = bufferWithData
    var size: Int = bufferWithData.size

    init {
        // Ensures the buffer has at least 10 slots from the start.
        ensureCapacity(10)
    }

    override fun build() = this.toArray()

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least double the current size: a 10-slot buffer that needs 11 becomes
            // 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun builderSize(): Int = size

    fun append(value: UShort) {
        ensureCapacity()
        buffer[builderSize().also({ size = it + 1 })] = value
    }

    fun toArray(): UShortArray = buffer.copyOf(builderSize())
}
