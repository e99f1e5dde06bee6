package unnamed

import io.ktor.http.decodeURLQueryComponent

/** Decodes the query text between start and end; in form-encoded text a '+' stands for a space. */
internal fun String.decodeSlice(start: Int, end: Int, isFormEncoded: Boolean): String =
    decodeURLQueryComponent(start, end, plusIsSpace = isFormEncoded)
