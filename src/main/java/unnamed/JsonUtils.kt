/*
 * Converts plain Kotlin values to JSON text. element maps each value to a kotlinx.serialization
 * JsonElement, recursing through maps, collections and arrays, and toJson prints the resulting
 * tree. A failure anywhere in the tree makes the whole result null.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object JsonUtils {
    /** Writes numbers, strings, booleans, lists, arrays and maps as JSON; null when a value can't be written. */
    fun toJson(value: Any?): String? = runCatching { element(value).toString() }.getOrNull()

    /**
     * Branches are tried in order, so an existing JsonElement is kept as it is and is not walked
     * again.
     */
    private fun element(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is CharSequence -> JsonPrimitive(value.toString())
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to element(it.value) })
        is Iterable<*> -> JsonArray(value.map(::element))
        is Array<*> -> JsonArray(value.map(::element))
        is ShortArray -> JsonArray(value.map(::element))
        is IntArray -> JsonArray(value.map(::element))
        else -> throw IllegalArgumentException("No JSON form for ${value::class.java.name}")
    }
}
