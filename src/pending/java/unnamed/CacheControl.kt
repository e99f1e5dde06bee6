package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import unnamed.CacheControl
import okhttp3.Headers

/**
 * Builds a cache control from the directives set on this builder.
 */
fun CacheControl.Builder.buildCacheControl(): CacheControl {
    // The null last argument makes toHeaderValue render this control from its fields rather than
    // return stored text.
    return CacheControl(
        noCache,
        noStore,
        maxAgeSeconds,
        -1,
        false,
        false,
        false,
        maxStaleSeconds,
        minFreshSeconds,
        onlyIfCached,
        noTransform,
        immutable,
        null,
    )
}

/**
 * Only the upper bound is clamped: 3_000_000_000 becomes Int.MAX_VALUE, while values in Int range
 * pass through unchanged.
 */
fun toIntClamped(l: Long): Int {
    return when {
        l > Int.MAX_VALUE -> Int.MAX_VALUE
        else -> l.toInt()
    }
}

fun CacheControl.Companion.forceCacheControl(): CacheControl {
    // Accepts any cached response however stale, since max-stale is the largest Int in seconds,
    // while only-if-cached rules out the network.
    return CacheControl.Builder().onlyIfCached().maxStale(Int.MAX_VALUE, DurationUnit.SECONDS).build()
}

fun CacheControl.Companion.forceNetworkControl(): CacheControl {
    return CacheControl.Builder().noCache().build()
}

fun CacheControl.Builder.applyMaxStale(maxStale: Int, timeUnit: DurationUnit): CacheControl.Builder {
    // A negative amount fails here with IllegalArgumentException before anything is stored.
    require(maxStale >= 0) { "maxStale < 0: $maxStale" }
    val maxStaleSecondsDuration = maxStale.toDuration(timeUnit)
    // This truncates to whole seconds, so 1500 milliseconds gives 1 and 90 minutes gives 5400;
    // larger amounts are then clamped to Int.MAX_VALUE.
    val maxStaleSecondsLong = maxStaleSecondsDuration.inWholeSeconds
    this.maxStaleSeconds = toIntClamped(maxStaleSecondsLong)
    return this
}

fun CacheControl.Builder.applyNoCache(): CacheControl.Builder {
    this.noCache = true
    return this
}

fun CacheControl.Builder.applyNoStore(): CacheControl.Builder {
    this.noStore = true
    return this
}

fun CacheControl.Builder.applyNoTransform(): CacheControl.Builder {
    this.noTransform = true
    return this
}

fun CacheControl.Companion.parseCacheControl(headers: Headers): CacheControl {
    var noCache = false
    var noStore = false
    var maxAgeSeconds = -1
    var sMaxAgeSeconds = -1
    var isPrivate = false
    var isPublic = false
    var mustRevalidate = false
    var maxStaleSeconds = -1
    var minFreshSeconds = -1
    var onlyIfCached = false
    var noTransform = false
    var immutable = false

    var canUseHeaderValue = true

    var headerValue: String? = null

    var i = 0
    val size = headers.size
    while (i < size) {
        val name = headers.name(i)
        val value = headers.value(i)

        if (name.equals("Cache-Control", ignoreCase = true)) {
            if (headerValue != null) {
                // Multiple cache-control headers means we can't use the raw value.
                canUseHeaderValue = false
            } else {
                headerValue = value
            }
        } else if (name.equals("Pragma", ignoreCase = true)) {
            // Pragma directives are parsed as well, so the raw value can't be used.
            canUseHeaderValue = false
        } else {
            i++
            continue
        }

        var pos = 0
        while (pos < value.length) {
            val tokenStart = pos
            // Finds the end of the directive name; with no '=', ',' or ';' left it returns the
            // value's length, so the rest becomes the name.
            pos = value.indexOfFirstOf("=,;", pos)

            val directive = value.substring(tokenStart, pos).trim()
            val parameter: String?

            when {
                // A directive without a parameter; pos moves past the separator, or one past the
                // end, which ends the loop.
                pos == value.length || value[pos] == ',' || value[pos] == ';' -> {
                    // No parameter.
                    pos++
                    parameter = null
                }
                else -> {
                    // Skip the '=' that started the parameter.
                    pos++
                    pos = value.skipWhitespace(pos)

                    // Parameter may be in quotation marks.
                    val parameterEnd: Int
                    if (pos < value.length && value[pos] == '\"') {
                        // Quoted string.
                        pos++ // Skip the opening quote.
                        parameterEnd = value.indexOf('\"', startIndex = pos).let { if (it == -1) value.length else it }
                        // With no closing quote the parameter runs to the end, and pos becomes one
                        // past it, ending the loop.
                        parameter = value.substring(pos, parameterEnd)
                        pos = parameterEnd + 1 // Skip the closing quote.
                    } else {
                        // Unquoted string.
                        parameterEnd = value.indexOfFirstOf(",;", pos)
                        parameter = value.substring(pos, parameterEnd).trim()
                        // pos now sits on the separator, so the next pass reads an empty directive
                        // that matches nothing and steps past it. For max-age=60, no-cache the
                        // tokens are max-age, an empty one, then no-cache.
                        pos = parameterEnd
                    }
                }
            }

            when {
                // Names match case-insensitively and unknown names are ignored. A repeated
                // directive overwrites the earlier value, so the last one wins.
                directive.equals("no-cache", ignoreCase = true) -> {
                    noCache = true
                }
                directive.equals("no-store", ignoreCase = true) -> {
                    noStore = true
                }
                directive.equals("max-age", ignoreCase = true) -> {
                    maxAgeSeconds = parameter.toNonNegativeInt(-1)
                }
                directive.equals("s-maxage", ignoreCase = true) -> {
                    sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
                }
                directive.equals("private", ignoreCase = true) -> {
                    isPrivate = true
                }
                directive.equals("public", ignoreCase = true) -> {
                    isPublic = true
                }
                directive.equals("must-revalidate", ignoreCase = true) -> {
                    mustRevalidate = true
                }
                directive.equals("max-stale", ignoreCase = true) -> {
                    // Unlike the other seconds fields, max-stale uses Int.MAX_VALUE as the
                    // fallback rather than -1.
                    maxStaleSeconds = parameter.toNonNegativeInt(Int.MAX_VALUE)
                }
                directive.equals("min-fresh", ignoreCase = true) -> {
                    minFreshSeconds = parameter.toNonNegativeInt(-1)
                }
                directive.equals("only-if-cached", ignoreCase = true) -> {
                    onlyIfCached = true
                }
                directive.equals("no-transform", ignoreCase = true) -> {
                    noTransform = true
                }
                directive.equals("immutable", ignoreCase = true) -> {
                    immutable = true
                }
            }
        }
        i++
    }

    return CacheControl(
        noCache,
        noStore,
        maxAgeSeconds,
        sMaxAgeSeconds,
        isPrivate,
        isPublic,
        mustRevalidate,
        maxStaleSeconds,
        minFreshSeconds,
        onlyIfCached,
        noTransform,
        immutable,
        if (canUseHeaderValue) headerValue else null,
    )
}

fun CacheControl.toHeaderValue(): String {
    headerValue?.let { return it }

    return buildString {
        if (noCache) append("no-cache, ")
        if (noStore) append("no-store, ")
        if (maxAgeSeconds != -1) append("max-age=").append(maxAgeSeconds).append(", ")
        if (sMaxAgeSeconds != -1) append("s-maxage=").append(sMaxAgeSeconds).append(", ")
        if (isPrivate) append("private, ")
        if (isPublic) append("public, ")
        if (mustRevalidate) append("must-revalidate, ")
        if (maxStaleSeconds != -1) append("max-stale=").append(maxStaleSeconds).append(", ")
        if (minFreshSeconds != -1) append("min-fresh=").append(minFreshSeconds).append(", ")
        if (onlyIfCached) append("only-if-cached, ")
        if (noTransform) append("no-transform, ")
        if (immutable) append("immutable, ")
        // Because buildString is inline, this return leaves toHeaderValue itself, so an empty
        // result is returned without being stored and is rebuilt on every call.
        if (isEmpty()) return ""
        // Removes the trailing comma and space: with no-cache and max-age 60 the text no-cache,
        // max-age=60, becomes no-cache, max-age=60.
        delete(length - 2, length)
    }.also { headerValue = it }
}

fun String.indexOfFirstOf(characters: String, startIndex: Int): Int {
    // Returns length when no listed character occurs from startIndex on, so callers can pass the
    // result straight to substring. For a=b with =,; from 0 it gives 1.
    return (startIndex until length).firstOrNull { this[it] in characters } ?: length
}
