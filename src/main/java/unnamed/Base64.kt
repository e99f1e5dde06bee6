/*
 * Encodes bytes as padded Base64 text, using one of two alphabet tables built through
 * Base64Config. Input is read in three-byte groups, and each group becomes four six-bit indices
 * into the chosen alphabet. One or two leftover bytes are encoded at the end with '=' padding, so
 * the output length is always a multiple of four.
 */
package unnamed

/**
 * Standard variant of Base64 as defined in RFC 4648.
 */
public val standardAlphabet: ByteArray =
    Base64Config.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
        .toByteArray()

/**
 * URL- and filename-safe variant of Base64 as defined in RFC 4648.
 */
public val urlSafeAlphabet: ByteArray =
    Base64Config.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
        .toByteArray()

/**
 * Encode [ByteArray] to a Base64 [String] ASCII representation.
 * @param map is Base64 variant alphabet
 * @return Base64 [String]
 */
public fun ByteArray.encode(map: ByteArray = standardAlphabet): String {
    // This rounds up to whole groups. For example, 5 bytes give (5+2)/3*4 = 8 characters.
    val byteLength = (this.size + 2) / 3 * 4
    val result = ByteArray(byteLength)

    var inputIndex = 0
    var outputIndex = 0

    // Bytes from this index onward form a partial group. For example, with 7 bytes it is 6,
    // leaving one byte.
    val fullChunksLength = this.size - this.size % 3
    while (inputIndex < fullChunksLength) {
        val digit1 = this[inputIndex++]
        val digit2 = this[inputIndex++]
        val digit3 = this[inputIndex++]

        // Masking with 0xff turns the signed byte into 0..255 before shifting. Without it, a
        // negative byte would push sign bits into the index.
        result[outputIndex++] = map[(digit1.toInt() and 0xff) shr 2]
        result[outputIndex++] =
            map[(digit1.toInt() and 0x03) shl 4 or ((digit2.toInt() and 0xff) shr 4)]
        result[outputIndex++] =
            map[(digit2.toInt() and 0x0f) shl 2 or ((digit3.toInt() and 0xff) shr 6)]
        result[outputIndex++] = map[digit3.toInt() and 0x3f]
    }

    when (this.size - fullChunksLength) {
        2 -> {
            val digit1 = this[inputIndex++]
            val digit2 = this[inputIndex]

            result[outputIndex++] = map[(digit1.toInt() and 0xFF) shr 2]
            result[outputIndex++] =
                map[(digit1.toInt() and 0x03) shl 4 or ((digit2.toInt() and 0xFF) shr 4)]
            // Two leftover bytes carry 16 bits, enough for three characters. The third index has
            // zeros in its two lowest bits, and one '=' completes the group.
            result[outputIndex++] = map[(digit2.toInt() and 0x0f) shl 2]
            result[outputIndex] = '='.code.toByte()
        }

        1 -> {
            val digit = this[inputIndex]

            result[outputIndex++] = map[(digit.toInt() and 0xff) shr 2]
            // One leftover byte carries 8 bits across two characters, so two '=' follow.
            result[outputIndex++] = map[(digit.toInt() and 0x03) shl 4]
            result[outputIndex++] = '='.code.toByte()
            result[outputIndex] = '='.code.toByte()
        }
    }

    return Base64Encoder.bytesToString(result)
}
