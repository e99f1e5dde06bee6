package unnamed

import io.ktor.http.ContentType as Body
import io.ktor.http.HeaderValueWithParameters as ParameterizedHeader
import java.nio.charset.Charset

/**
 * Reads the "charset" parameter and attempts to resolve it into a
 * valid [Charset] instance.
 *
 * If the charset is missing or unsupported, null is returned.
 *
 * @return the resolved [Charset], or null if not specified or unsupported.
 **/
fun ParameterizedHeader.parseCharset(): Charset? = parameter(name = "charset")?.let {
    try {
        // IllegalCharsetNameException and UnsupportedCharsetException both extend
        // IllegalArgumentException, so bad and unknown names both yield null.
        Charset.forName(it)
    } catch (_: IllegalArgumentException) {
        null
    }
}

/**
 * Returns a new [Body] with the specified [charset] parameter.
 *
 * It is a convenience wrapper around [Body.withParameter] using the
 * "charset" parameter key.
 *
 * @receiver the original [Body].
 * @param charset target [Charset] to assign.
 *
 * @return a new [Body] instance including the provided charset.
 **/
fun Body.withCharset(charset: Charset): Body {
    // The charset's name is stored as the parameter value, replacing any existing charset
    // parameter.
    return withParameter(name = "charset", value = CharsetUtils.nameOf(charset))
}
