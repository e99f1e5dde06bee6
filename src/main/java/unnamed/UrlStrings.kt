/*
 * Extensions that read and write a Ktor URLBuilder as strings.
 */
package unnamed

import io.ktor.http.URLBuilder

var URLBuilder.path: String
    get() = joinPathSegments(pathSegments)
    set(value) {
        // Round-trips with the getter: "/a/b" splits to ["", "a", "b"], which joins back to
        // "/a/b", and a lone "" segment reads back as "/".
        pathSegments = if (value.isBlank()) emptyList()
        else if (value == "/") emptyPath()
        else value.split('/').toMutableList()
    }

val URLBuilder.authority: String
    get() = buildString {
        append(encodedUserInfo)
        append(host)
        // A port of 0 or the scheme's default is left out: https with port 443 gives just the
        // host, while port 8443 gives "host:8443".
        if (port != 0 && port != protocol.defaultPort) {
            append(":")
            append(port.toString())
        }
    }

fun URLBuilder.appendUriTo(appendable: Appendable): Appendable =
    appendUri(this, appendable)

private fun Appendable.appendSlashedPath(host: String, path: String) {
    append("://")
    append(host)
    if (!path.startsWith('/')) append('/')
    append(path)
}

private fun Appendable.appendOpaque(userInfo: String, host: String) {
    append(":")
    append(userInfo)
    append(host)
}

private fun appendUri(url: URLBuilder, appendable: Appendable): Appendable {
    appendable.append(url.protocol.name)
    // file and mailto skip the authority, query and fragment. file writes "://host" and then the
    // path, adding a leading slash if it is missing. mailto writes ":" and then the user info and
    // host.
    when (url.protocol.name) {
        "file" -> {
            appendable.appendSlashedPath(url.host, url.path)
            return appendable
        }

        "mailto" -> {
            appendable.appendOpaque(url.encodedUserInfo, url.host)
            return appendable
        }
    }
    appendable.append("://")
    appendable.append(url.authority)
    encodeTo(appendable, url.path, url.parameters, url.trailingQuery)
    if (url.fragment.isNotEmpty()) {
        appendable.append('#')
        appendable.append(url.fragment)
    }
    return appendable
}

val URLBuilder.encodedUserInfo: String
    get() = buildString {
        appendUserAndPassword(this, user, password)
    }

private fun joinPathSegments(segments: List<String>): String {
    if (segments.isEmpty()) return ""

    if (segments.size == 1) {
        val first = segments.first()
        return if (first.isEmpty()) "/" else first
    } else return segments.joinToString("/")
}
