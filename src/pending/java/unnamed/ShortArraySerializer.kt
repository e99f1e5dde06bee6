/*
 * Serializes ShortArray through the primitive-array base class, decoding each element as a short
 * into a builder.
 */
package unnamed

/**
 * Serializer for [ShortArray] values, collecting decoded elements in a [ShortArrayBuilderZ].
 */
public object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilderZ>(
    Short.Companion.serializer()
) {
    /**
     * checkIndex is unused. Each call appends the decoded short to the end of the builder, and
     * index is passed only to the decoder.
     */
    override fun readElement(
        decoder: Decoder2,
        index: Int,
        builder: ShortArrayBuilderZ,
        checkIndex: Boolean
    ) {
        builder.append(
            decoder.decodeShortElement(
                descriptor,
                index
            )
        )
    }

    override fun ShortArray.toBuilder(): ShortArrayBuilderZ {
        return ShortArrayBuilderZ(this)
    }

    override fun empty(): ShortArray {
        return ShortArray(0)
    }
}
