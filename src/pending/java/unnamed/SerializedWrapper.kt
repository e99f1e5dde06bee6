package unnamed

/**
 * Wraps a serializer so that absent values are decoded as null; the
 * wrapped serializer is only used when a value is present.
 */
class SerializedWrapper(val serializer: Element<Any?>) : Element<Any?> {
    override val descriptor: ElementDescriptor = NullableElementDescriptor(serializer.descriptor)

    /**
     * A null from hasValue counts as absent, since only true selects the wrapped serializer.
     */
    override fun deserialize(decoder: ValueDecoder) = decoder.hasValue().let { present ->
        if (present == true)
            decoder.decodeValue(serializer)
        else
            decoder.decodeNullValue()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals this one.
        if (other?.javaClass != SerializedWrapper::class.java) return false
        other as SerializedWrapper
        if (serializer != other.serializer) return false
        return true
    }

    override fun hashCode() = serializer.hashCode()
}
