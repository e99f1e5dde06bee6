/*
 * Helpers for WebSocket framing: validating close status codes and applying the XOR mask to
 * payload bytes held in a buffer.
 */
package unnamed

import okio.Buffer
import kotlin.experimental.xor

object WebSocketProtocol {

  /**
   * Returns null for an allowed code, otherwise the reason. For example, 1005 and 2000 are
   * reserved, 999 and 5000 are out of range, and 1000 and 3000 pass.
   */
  fun reservedCodeMessage(code: Int): String? {
    if (code in 1000..4999) {
      val reservedStatusCode = code in 1004..1006 || code in 1015..2999
      if (reservedStatusCode) {
        return "Code $code is reserved and may not be used."
      }
    } else {
      return "Code must be in range [1000,5000): $code"
    }
    return null
  }

  /** XORs every byte the cursor walks over with the repeating [key]. */
  fun unmask(cursor: Buffer.UnsafeCursor, key: ByteArray) {
    val keyLength = key.size
    var i = 0
    // The cursor must already point at its first segment; next() moves to the following one and
    // returns -1 after the last.
    do {
      val bytes = cursor.data
      val end = cursor.end
      if (bytes != null) {
        var pos = cursor.start
        while (pos < end) {
          // i carries the key position across segments. With a 4-byte key and a 6-byte first
          // segment, i ends at 2, so the next segment starts with key[2].
          val keyIndex = i % keyLength
          bytes[pos] = bytes[pos] xor key[keyIndex]
          pos++
          i = keyIndex + 1
        }
      }
    } while (cursor.next() != -1)
  }

  /** Throws an exception if `code` is a reserved close code.  */
  fun checkCode(code: Int) {
    val message = reservedCodeMessage(code)
    if (message != null) throw IllegalArgumentException(message)
  }
}
