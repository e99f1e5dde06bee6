/*
 * Records where a walk through nested structures currently is, and renders that position as a path
 * string that starts with "$". Two parallel arrays form a stack: one holds descriptors or map
 * keys, and the other holds the current element index of each slot. pushDescriptor enters a
 * structure and setIndex records the element. pushName places a key in a slot marked as a key,
 * markNull swaps that key for a sentinel, and pop leaves the structure.
 */
package unnamed

/**
 * This index means no element is chosen yet; such slots add nothing to the path.
 */
private const val STUB_DESCRIPTOR = -1
/**
 * Marks a slot that holds a map key rather than a descriptor.
 */
private const val DESCRIPTOR_WITH_MAP_MARKER = -2

internal class JsonPathTracker {
    private var pathElements: Array<Any?> = arrayOfNulls<Any>(8) // can be descriptors or map keys
    private var indices: IntArray = IntArray(8) { STUB_DESCRIPTOR }
    private var top: Int = -1

    internal fun pushDescriptor(sd: s92) {
        if (++top == pathElements.size) grow()
        pathElements[top] = sd
    }

    // Null is treated in a special way
    internal fun markNull() {
        // Only a key slot is replaced; a descriptor on top is left unchanged.
        if (indices[top] == DESCRIPTOR_WITH_MAP_MARKER) pathElements[top] = Sentinel
    }

    private fun grow() {
        // This runs when top has just reached the old size, so the size doubles, for example from
        // 8 to 16.
        val newSize = top * 2
        pathElements = pathElements.copyOf(newSize)
        indices = indices.copyOf(newSize)
    }

    internal fun pop() {
        // A key slot sits above its map descriptor, so one pop drops both, after resetting the key
        // slot's index.
        if (indices[top] == DESCRIPTOR_WITH_MAP_MARKER) {
            indices[top] = STUB_DESCRIPTOR
            --top
        }
        // This check keeps pop on an empty stack from moving top below -1.
        if (top != -1) --top
    }

    internal fun pushName(name: Any) {
        // Consecutive keys overwrite the same slot instead of stacking up.
        if (indices[top] != DESCRIPTOR_WITH_MAP_MARKER) {
            if (++top == pathElements.size) grow()
        }

        pathElements[top] = name
        indices[top] = DESCRIPTOR_WITH_MAP_MARKER
    }

    internal fun setIndex(i: Int) {
        indices[top] = i
    }

    private fun buildPath(): String = buildString {
        append("$")
        for (i in 0..top) {
            val p = pathElements[i]
            if (p is s92) {
                val kind = p.kind
                // Descriptors of this kind write the index in brackets; other descriptors write a
                // dot and p.f(index), and skip negative indices.
                if (kind == ti2.b.a) {
                    if (indices[i] != STUB_DESCRIPTOR) {
                        append("[")
                        append(indices[i])
                        append("]")
                    }
                    continue
                }

                val index = indices[i]
                if (index < 0) continue
                append(".")
                append(p.f(index))
            } else { // map key
                if (p === Sentinel) continue
                append("[")
                append("'")
                append(p)
                append("'")
                append("]")
            }
        }
    }

    override fun toString(): String = buildPath()

    // Stands in for a null map key; skipped when the path is built
    private object Sentinel{}
}
