/*
 * Reads a 14-bit number from two chars of a string table, high char first: char codes 2 and 5 give
 * 2 × 128 + 5 = 261.
 */
package unnamed

object PackedInts {
    /** The 14-bit value held in the two 7-bit chars at index and index + 1 of table. */
    fun read(table: String, index: Int): Int = (table[index].code shl 7) + table[index + 1].code
}
