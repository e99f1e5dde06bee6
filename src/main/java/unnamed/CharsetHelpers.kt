package unnamed

import io.ktor.http.ContentType
import io.ktor.http.HeaderValueWithParameters
import java.nio.charset.Charset

/**
 * Reads the "charset" parameter and attempts to resolve it into a
 * valid [Charset] instance.
 *
 * If the charset is missing or unsupported, null is returned.
 *
 * @return the resolved [Charset], or null if not specified or unsupported.
 **/
fun HeaderValueWithParameters.parseCharset(): Charset? = parameter(name = "charset")?.let {
    try {
        // IllegalCharsetNameException and UnsupportedCharsetException both extend
        // IllegalArgumentException, so bad and unknown names both yield null.
        Charset.forName(it)
    } catch (_: IllegalArgumentException) {
        null
    }
}

/**
 * Returns a new [ContentType] with the specified [charset] parameter.
 *
 * It is a convenience wrapper around [ContentType.withParameter] using the
 * "charset" parameter key.
 *
 * @receiver the original [ContentType].
 * @param charset target [Charset] to assign.
 *
 * @return a new [ContentType] instance including the provided charset.
 **/
fun ContentType.withCharset(charset: Charset): ContentType {
    // The charset's name is stored as the parameter value, replacing any existing charset
    // parameter.
    return withParameter(name = "charset", value = CharsetUtils.nameOf(charset))
}
