/*
 * Implementations collect a mapping's output; callers push whole code points, single raw bytes or
 * slices of a table.
 */
package unnamed

/** Receives a mapping's output: whole code points, single raw bytes, or a range copied from a table. */
interface MappingSink {
    fun emit(codePoint: Int)

    fun emitRaw(byte: Int)

    fun copyRange(source: String, start: Int, end: Int)
}
