/*
 * Turns an HTTP body into a value of the requested type by trying content converters in order, and
 * picks a charset from the Accept-Charset header.
 */
package unnamed

import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.content.NullBody
import io.ktor.http.parseAndSortHeader
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.nio.charset.Charset

public suspend fun List<ContentConverter>.convertBody(
  reader: ByteReadChannel,
  type: TypeInfo,
  charset: Charset
): Any {
  val convertedBody = asFlow()
    .map { it.deserialize(charset, type, reader) }
    .firstOrNull { it != null || reader.isClosedForRead }
    ?: when {
      // If no converter matched and bytes remain, the unread channel itself is returned.
      !reader.isClosedForRead -> reader
      type.kotlinType?.isMarkedNullable == true -> NullBody
      else -> throw ContentConvertException("No suitable converter found for $type")
    }

  return convertedBody
}

public fun Headers.charsetOrDefault(defaultCharset: Charset = Charsets.UTF_8): Charset {
  return charsetOrNull(defaultCharset) ?: defaultCharset
}

public fun Headers.charsetOrNull(defaultCharset: Charset): Charset? {
  // Entries come sorted by quality, so the most preferred supported name wins; a missing header,
  // or one whose names are all unsupported, gives null.
  for (values in parseAndSortHeader(get(HttpHeaders.AcceptCharset))) {
    val name = values.value
    when {
      name == "*" -> return defaultCharset
      Charset.isSupported(name) -> return Charset.forName(name)
    }
  }

  return null
}
