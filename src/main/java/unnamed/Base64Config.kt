/*
 * Turns an alphabet string into its UTF-8 bytes, held as an okio ByteString.
 */
package unnamed

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object Base64Config {
    /** The alphabet's characters as UTF-8 bytes, one byte per digit value. */
    fun of(alphabet: String): ByteString = alphabet.encodeUtf8()
}
