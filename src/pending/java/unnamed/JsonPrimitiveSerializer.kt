/*
 * Reads one element through a required JSON decoder and returns it only when it is a
 * JsonPrimitive.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

/**
 * Deserializes a [JsonPrimitive] from a JSON decoder.
 */
public object JsonPrimitiveSerializer : ValueSerializer<JsonPrimitive> {
    override val descriptor: ElementDescriptor =
            Descriptors.build("kotlinx.serialization.json.JsonPrimitive", ElementKind.Composite, arrayOf())

    override fun deserialize(decoder: ValueDecoder): JsonPrimitive {
        val element = JsonDecoding.requireJsonDecoder(decoder).decodeElement()
        // An object or array input lands here; the error carries offset -1 and the element's text.
        if (element !is JsonPrimitive) throw JsonErrors.decodingError(-1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString())
        return element
    }
}
