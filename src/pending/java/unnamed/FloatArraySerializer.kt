/*
 * kotlinx.serialization serializer for FloatArray that decodes elements one at a time into a
 * FloatArrayBuilder.
 */
package unnamed

public object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(
    Float.serializer()
) {
    public override fun empty(): FloatArray {
        return FloatArray(0)
    }

    public override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        // Each decoded float is appended, so elements follow decode order.
        builder.add(decoder.decodeFloatElement(descriptor, index))
    }

    public override fun FloatArray.toBuilder(): FloatArrayBuilder {
        return FloatArrayBuilder(this)
    }
}
