/*
 * Helpers that write URL parts as text: encodeTo hands path and query encoding to Ktor, while the
 * user part is assembled by hand.
 */
package unnamed

import io.ktor.http.ParametersBuilder
import io.ktor.http.appendUrlFullPath

/** The segments of the root path "/". */
fun emptyPath(): List<String> = listOf("")

/** Appends the path, then "?" and the query when there is one (or trailingQuery asks for it). */
fun encodeTo(appendable: Appendable, path: String, parameters: ParametersBuilder, trailingQuery: Boolean) {
    appendable.appendUrlFullPath(path, parameters, trailingQuery)
}

/** Appends "user@" or "user:password@"; nothing when there is no user. */
fun appendUserAndPassword(builder: StringBuilder, user: String?, password: String?) {
    // Example: user "u" and password "p" give "u:p@", and a null password gives "u@". A password
    // without a user is dropped entirely.
    if (user == null) return
    builder.append(user)
    if (password != null) {
        builder.append(':')
        builder.append(password)
    }
    builder.append('@')
}
