/*
 * Passes readIfAbsent to an IndexTracker as its callback. Each call overwrites wasRead, which is
 * true only for an index that is not an operator but whose operator is nullable.
 */
package unnamed

class AbsentValueReader(descriptor: Descriptor) {
    private val reader = IndexTracker(descriptor, ::readIfAbsent)

    var wasRead: Boolean = false
        private set

    fun advance(i: Int) = reader.mark(i)
    fun currentIndex(): Int = reader.nextIndex()

    private fun readIfAbsent(s: Descriptor, i: Int): Boolean {
        val currentIndex = i
        wasRead = !s.isOperator(currentIndex) && s.getOperator(currentIndex).isNullable
        return wasRead
    }
}
