/*
 * Decodes JsonArray by checking the decoder, decoding a list of JSON elements with
 * ListSerializer(JsonElementSerializer), and wrapping the result. It describes itself with a
 * descriptor that keeps its own serial name but forwards everything else to that list serializer's
 * descriptor.
 */
package unnamed

import kotlinx.serialization.json.JsonArray

public object JsonArraySerializer : KSerializer<JsonArray> {
    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    override fun deserialize(decoder: Decoder): JsonArray {
        decoder.checkDecoder()
        return JsonArray(BuiltinSerializers.ListSerializer(JsonElementSerializer).deserialize(decoder))
    }

    /**
     * Each overridden member other than serialName forwards to the list descriptor, so elements,
     * kind and nullability match a plain list.
     */
    private object JsonArrayDescriptor : SerialDescriptor {
        /**
         * Built once, and every forwarding member reads from it.
         */
        private val elementDescriptor = BuiltinSerializers.ListSerializer(JsonElementSerializer).descriptor

        override val serialName: String = "kotlinx.serialization.json.JsonArray"
        override val isNullable: Boolean get() = elementDescriptor.isNullable
        override fun getElementIndex(name: String): Int = elementDescriptor.getElementIndex(name)
        override val elementsCount: Int get() = elementDescriptor.elementsCount
        override fun getElementName(index: Int): String = elementDescriptor.getElementName(index)
        override fun getElementAnnotations(index: Int): List<Annotation> =
            elementDescriptor.getElementAnnotations(index)

        override val kind: SerialKind get() = elementDescriptor.kind
        override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptor.getElementDescriptor(index)
        override fun isElementOptional(index: Int): Boolean = elementDescriptor.isElementOptional(index)
        override val isInline: Boolean get() = elementDescriptor.isInline
    }
}
