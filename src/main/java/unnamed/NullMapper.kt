/*
 * Mapping function that ignores its argument and returns null for every input, including null.
 */
package unnamed

class NullMapper : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        val instance = NullMapper()
    }
}
