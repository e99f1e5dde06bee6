/*
 * Maps list positions to items: invoking it with an index runs mapper on data[index], and an index
 * outside data throws.
 */
package unnamed

class IndexedItemProvider(
    private val mapper: Function1<Any, Any>,
    private val data: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(data[index])
    }
}
