package unnamed

// Descriptor of an inline class wrapping the given primitive serializer; the wrapping serializer itself is unusable.
fun primitiveWrapperDescriptor(name: String, primitiveSerializer: KSerializer<*>): SerialDescriptor {
    // The anonymous serializer only supplies its child serializer; deserialize and descriptor
    // throw on use.
    return InlineClassDescriptor(name, object: GeneratedSerializer<Any> {
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(primitiveSerializer)
        }

        override fun deserialize(decoder: Decoder): Any {
            throw IllegalStateException("unsupported")
        }

        override val descriptor: SerialDescriptor
            get() = throw IllegalStateException("unsupported")
    })
}
