/*
 * Parses a URL query string into Ktor Parameters. parseQuery returns empty parameters when the
 * start index is past the end of the string; otherwise parseParams scans for '&' separators and
 * the first '=' in each segment, and hands each segment's bounds to addParam. addParam trims
 * whitespace with the two skip helpers, drops segments that are empty after trimming, and decodes
 * names and values unless decode is false. Every segment counts toward limit, whether or not it
 * adds a parameter.
 */
package unnamed

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder

/**
 * start..end is one segment without its '&', and eqIndex is its first '=' or -1. A segment with no
 * '=' becomes a name with an empty value list, like "flag" in "a=1&flag".
 */
internal fun ParametersBuilder.addParam(
    query: String,
    start: Int,
    eqIndex: Int,
    end: Int,
    decode: Boolean
) {
    if (eqIndex == -1) {
        val f = query.skipLeadingWhitespace(start, end)
        val e = query.skipTrailingWhitespace(f, end)
        if (e <= f) return // empty segment after trimming whitespace
        appendAll(if (decode) query.decodeSlice(f, e, isFormEncoded = false) else query.substring(f, e), emptyList())
        return
    }
    val f = query.skipLeadingWhitespace(start, eqIndex)
    val e = query.skipTrailingWhitespace(f, eqIndex)
    if (e <= f) return  // empty segment after trimming whitespace
    val name = if (decode) query.decodeSlice(f, e, isFormEncoded = false) else query.substring(f, e)
    // The value is trimmed separately and kept even when empty, so "a=" gives name a with value
    // "". Only the value is decoded with isFormEncoded = true.
    val vf = query.skipLeadingWhitespace(eqIndex + 1, end)
    val ve = query.skipTrailingWhitespace(vf, end)
    val value = if (decode) query.decodeSlice(vf, ve, isFormEncoded = true) else query.substring(vf, ve)
    append(name, value)
}

internal fun CharSequence.skipLeadingWhitespace(start: Int, end: Int): Int {
    var i = start
    while (i < end && this[i].isWhitespace()) i++
    return i
}

/**
 * Returns an exclusive end index and never moves below start, so the result is at least start.
 */
internal fun CharSequence.skipTrailingWhitespace(start: Int, end: Int): Int {
    var i = end
    while (i > start && this[i - 1].isWhitespace()) i--
    return i
}

internal fun ParametersBuilder.parseParams(query: String, startIndex: Int, limit: Int, decode: Boolean) {
    // index of the first '=' in the current segment, -1 if none
    var
            name = -1
    var nameIndex = startIndex

    var count = 0
    for (index in startIndex..query.lastIndex) {
        // This check runs before each character, so once limit segments are handled the rest is
        // ignored. For example, "a=1&b=2&c=3" with limit 2 yields only a and b.
        if (count == limit) return
        var char = query[index]
        when {
            char == '&' -> {
                addParam(query, nameIndex, name, index, decode)
                count++
                nameIndex = index + 1
                name = -1
            }

            // Later '=' characters stay inside the value, so "k=a=b" gives k with the value "a=b".
            char == '=' && name == -1 -> name = index
        }
    }
    if (count == limit) return
    addParam(query, nameIndex, name, query.length, decode)
}

fun parseQuery(query: String, startIndex: Int = 0, limit: Int = 1000, decode: Boolean = true): Parameters {
    if (startIndex >= query.length) {
        return Parameters.Empty
    }
    return ParametersBuilder().apply {
        parseParams(query, startIndex, limit, decode)
    }.build()
}
