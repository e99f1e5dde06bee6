/*
 * A fun interface, so a lambda from index to character can implement it.
 */
package unnamed

fun interface CharSequenceSource {
    fun charAt(index: Int): Char
}
