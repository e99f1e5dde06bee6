/*
 * Collects booleans into a growable array that starts out holding all of bufferWithData as used
 * slots; add appends after them, and build returns a copy trimmed to size.
 */
package unnamed

internal class BooleanArrayBuilder(
    bufferWithData: BooleanArray,
) : PrimitiveArrayBuilder<BooleanArray>() {
    private var buffer: BooleanArray = bufferWithData

    override var size = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) {
            // Grows to the larger of the request and double the current length, e.g. a 3-slot
            // buffer asked for 10 becomes 10 slots.
            buffer = buffer.copyOf(minCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    fun add(value: Boolean) {
        ensureCapacity()
        buffer[size++] = value
    }

    override fun build(): BooleanArray = buffer.copyOf(size)
}
