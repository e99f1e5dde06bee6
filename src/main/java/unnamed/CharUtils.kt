package unnamed

/**
 * Combines the characters at [i] and [i] + 1 into one value, the first one shifted left by 7 bits
 */
fun String.readCharPair(i: Int): Int {
    // Requires i + 1 < length; "AB" gives 65 shl 7 + 66 = 8386.
    return (this[i].code shl 7) + this[i + 1].code
}
