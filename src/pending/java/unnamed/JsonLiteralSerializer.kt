/*
 * Reads a JSON value as a string literal: it decodes the next element and returns it only if it is
 * a JsonQuotedString, otherwise it throws JsonDecodingException.
 */
package unnamed

internal object JsonLiteralSerializer : KSerializer<JsonQuotedString> {
    override val descriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonQuotedString {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        if (element !is JsonQuotedString) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
        return element
    }
}
