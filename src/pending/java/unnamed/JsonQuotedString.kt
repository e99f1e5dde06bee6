/*
 * Wraps any value as a kotlinx JsonPrimitive whose content is the value's toString(), with
 * isString deciding whether toString() quotes it; equality and hashing use only isString and
 * content, and only against this exact class.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

public class JsonQuotedString public constructor(body: Any, override val isString: Boolean,
    private val inlineDescriptor: Descriptor? = null) : JsonPrimitive() {
    override val `content`: String = body.toString()
    init {
        // Rejects a non-inline descriptor with IllegalArgumentException; null is allowed.
        require(inlineDescriptor == null || inlineDescriptor.isInline)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != JsonQuotedString::class.java) return false
        other as JsonQuotedString
        if (isString != other.isString) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = isString.hashCode()
        hash = 31 * hash + content.hashCode()
        return hash
    }

    override fun toString(): String {
        // With isString false, content 42 prints as 42; otherwise QuotedStrings.appendQuoted
        // writes it into the builder.
        val buf = if (isString) buildString {
            QuotedStrings.appendQuoted(this, content)
        } else {
            content
        }

        return buf
    }
}
