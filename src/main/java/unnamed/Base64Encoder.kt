/*
 * Reads encoded bytes back as a String by decoding them as UTF-8.
 */
package unnamed

object Base64Encoder {
    /** Encoded output is ASCII, so it reads back as UTF-8 unchanged. */
    fun bytesToString(bytes: ByteArray): String = bytes.decodeToString()
}
