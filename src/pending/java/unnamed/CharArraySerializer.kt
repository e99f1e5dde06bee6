/*
 * Reads each element of a char array through CharArrayBuilder by decoding one Char per index, and
 * uses an empty CharArray when there are no elements.
 */
package unnamed

object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(Char.serializer()) {
    override fun empty(): CharArray = CharArray(0)
    override fun CharArray.toBuilder(): CharArrayBuilder = CharArrayBuilder(this)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeCharElement(descriptor, index))
    }
}
