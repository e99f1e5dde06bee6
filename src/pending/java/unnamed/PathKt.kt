package unnamed

import unnamed.ByteString.Companion.encodeUtf8

private val SLASH = "/".encodeUtf8()

private val BACKSLASH = "\\".encodeUtf8()

private val DIRECTORY_SEPARATORS = "/\\".encodeUtf8()

/** The single-dot path segment. */
private val DOT = ".".encodeUtf8()

/** The double-dot path segment. */
private val DOT_DOT = "..".encodeUtf8()

/** Constructs a [Path2] by parsing this string. */
internal fun String.toPath2(normalize: Boolean): Path2 {
    return Buffer2().writeUtf8(this).toPath(normalize = normalize)
}

/** Returns the byte index of this path's last slash or backslash, or -1 if it has none. */
internal val Path2.lastSeparatorIndex: Int
    get() = bytes.lastIndexOf(SLASH).let { result -> if (result != -1) result else bytes.lastIndexOf(BACKSLASH) }

/** Returns the separator this path uses, preferring a slash, or null if it has none. */
internal val Path2.pathSeparator: ByteString?
    get() {
        return when {
            bytes.indexOf(SLASH) != -1 -> SLASH
            bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
            else -> null
        }
    }

internal val Path2.endsWithDotDot: Boolean
    get() {
        // The ".." must be the whole path or follow a separator, so "a/.." matches and "a.." does
        // not.
        return bytes.endsWith(DOT_DOT) && (bytes.size == 2 || bytes.rangeEquals(bytes.size - 3, SLASH, 0, 1) || bytes.rangeEquals(bytes.size - 3, BACKSLASH, 0, 1))
    }

/**
 * Returns the length of this path's root: -1 if the path is relative, 1 for a leading slash or
 * backslash, 3 for a volume like "C:\", and the length of the "\\host" part for such a path.
 */
internal val Path2.rootLength: Int
    get() {
        if (bytes.size == 0) return -1
        if (bytes[0] == '/'.code.toByte()) return 1
        if (bytes[0] == '\\'.code.toByte()) {
            // Root may be a \\host\volume alias.
            if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
                // For "\\host\share" the root is "\\host", length 6; with no further backslash the
                // whole path is root.
                val nextSlash = bytes.indexOf(BACKSLASH, 2)
                return if (nextSlash == -1) bytes.size else nextSlash
            }
            return 1
        }
        // Only "C:\" is a root here; "C:" alone counts as relative and gives -1.
        if (bytes.size > 2
            && bytes[1] == ':'.code.toByte()
            && bytes[2] == '\\'.code.toByte()
        ) {
            // Root may be a C:\ volume letter.
            val c = bytes[0].toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') return 3
        }

        return -1
    }

fun Path2.resolve(child: Path2, normalize: Boolean): Path2 {
    // A child with a root replaces this path; otherwise the separator is this path's, then the
    // child's, then the platform's.
    return if (!child.isAbsolute && child.root == null) {
        var c = pathSeparator
        if (c == null) {
            c = child.pathSeparator
            if (c == null) {
                c = Path2.DIRECTORY_SEPARATOR.normalizeSeparator()
            }
        }

        val buffer = Buffer2()
        buffer.write(bytes)
        // With an empty base no separator is written, so a relative child stays relative.
        if (buffer.size > 0L) {
            buffer.write(c)
        }
        buffer.write(child.bytes)
        buffer.toPath(normalize)
    } else {
        child
    }
}

/** Whether this buffer starts with a volume letter and a colon, like "C:", in a backslash path. */
internal fun Buffer2.hasVolumeLetter(separator: ByteString): Boolean {
    if (separator != BACKSLASH) return false
    if (size < 2L) return false
    if (this[1L] != ':'.code.toByte()) return false
    val c = this[0L].toInt().toChar()
    return c in 'a'..'z' || c in 'A'..'Z'
}

/**
 * Constructs a path from this buffer, consuming it.
 *
 * "." and empty segments are always dropped. If [normalize] is true, a ".." segment also removes
 * the segment before it where there is one.
 */
internal fun Buffer2.toPath(normalize: Boolean): Path2 {
    val result = Buffer2()
    // The separator of this path. The first one found in the string is used.
    var separator: ByteString? = null
    // Number of separators at the start of the path.
    var leadingSeparatorCount = 0
    // Consumes every leading separator; the first one fixes the separator for the whole path.
    while (rangeEquals(0L, SLASH) || rangeEquals(0L, BACKSLASH)) {
        val byte = readByte()
        if (separator == null) {
            separator = byte.toSeparator()
        }
        leadingSeparatorCount++
    }

    // Two or more leading backslashes start a Windows UNC path.
    val windowsUncPath = leadingSeparatorCount >= 2 && separator == BACKSLASH
    if (windowsUncPath) {
        // A UNC root is always written as exactly two backslashes, however many were read.
        result.write(separator!!)
        result.write(separator)
    } else if (leadingSeparatorCount > 0) {
        result.write(separator!!)
    } else {
        val nextSlash = indexOfElement(DIRECTORY_SEPARATORS)
        if (separator == null) {
            separator = if (nextSlash == -1L) {
                Path2.DIRECTORY_SEPARATOR.normalizeSeparator()
            } else {
                this[nextSlash].toSeparator()
            }
        }
        // Keep a volume letter like "C:", and the separator right after it, as the root.
        if (hasVolumeLetter(separator)) {
            // "C:\x" keeps the 3-byte root "C:\"; "C:x" keeps only "C:".
            if (nextSlash == 2L) {
                result.write(this, 3L)
            } else {
                result.write(this, 2L)
            }
        }
    }

    // Whether the path has a root.
    val absolute = result.size > 0L

    val segments = mutableListOf<ByteString>()
    while (!exhausted()) {
        val nextSlash = indexOfElement(DIRECTORY_SEPARATORS)

        // The separator after the segment is read and dropped.
        val segment = if (nextSlash == -1L) readByteString() else readByteString(nextSlash).let {
            readByte()
            it
        }

        if (segment == DOT_DOT) {
            // ".." directly under a root is dropped, so "/../a" becomes "/a".
            if (absolute && segments.isEmpty()) {
                // Nothing to go back to above the root.
                continue
            }
            // In a relative path ".." cancels only a preceding name, so "a/../.." becomes "..".
            if (normalize && (absolute || segments.isNotEmpty() && segments.last() != DOT_DOT)) {
                // Keep the host of a UNC path.
                if (windowsUncPath && segments.size == 1) continue
                segments.removeLastOrNull()
                continue
            }
            segments.add(segment)
        } else if (segment != DOT && segment != ByteString.EMPTY) {
            segments += segment
        }
    }

    for (index in segments.indices) {
        if (index > 0) result.write(separator)
        result.write(segments[index])
    }

    // Happens when there is no root and every segment was dropped or cancelled.
    if (result.size == 0L) {
        // An empty path becomes '.'.
        result.write(DOT)
    }

    return Path2(result.readByteString())
}

/**
 * Returns the separator for this byte.
 *
 * @throws IllegalArgumentException if the byte is not '/' or '\'.
 */
private fun Byte.toSeparator(): ByteString = when (this) {
    '/'.code.toByte() -> SLASH
    '\\'.code.toByte() -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: " + this)
}

/**
 * Returns the separator for this string.
 *
 * @throws IllegalArgumentException if the string is not "/" or "\".
 */
private fun String.normalizeSeparator(): ByteString = when (this) {
    "/" -> SLASH
    "\\" -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: " + this)
}
