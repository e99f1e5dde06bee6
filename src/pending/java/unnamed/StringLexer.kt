/*
 * Reads tokens from an in-memory string for AbstractLexer, using current as the read position and
 * -1 as the mark for input that has run out. Whitespace means space, newline, carriage return and
 * tab, and skipWhitespace and hasNext leave current on the next other character. consumeString
 * returns the quoted text directly when it holds no backslash and otherwise hands decoding to
 * decodeEscapedString.
 */
package unnamed

class StringLexer(override val source: String) : AbstractLexer() {

    /**
     * Indexes past the end map to -1, the same end mark that current uses.
     */
    override fun checkIndex(i: Int): Int = if (i >= source.length) -1 else i

    override fun skipWhitespace(): Int {
        var tmpCur = current
        if (tmpCur == -1) return -1
        while (tmpCur < source.length) {
            val c = source[tmpCur]
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                current = tmpCur
                return tmpCur
            }
            ++tmpCur
        }
        current = tmpCur
        return tmpCur
    }

    override fun consumeComma(): Boolean {
        val cur = skipWhitespace()
        // Both the end of the source and -1 mean there is no comma.
        if (cur == source.length || cur == -1) return false
        if (source[cur] == ',') {
            ++current // Increment current because we know that the next character is ','
            return true
        }
        return false
    }

    override fun hasNext(): Boolean {
        var tmpCur = current
        if (tmpCur == -1) return false
        while (tmpCur < source.length) {
            val c = source[tmpCur]
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                current = tmpCur
                // current is left on this character, so the value reader starts there.
                return isValueStart(c)
            }
            ++tmpCur
        }
        current = tmpCur
        return false
    }

    override fun consumeString(): String {
        expect('"')
        val tmpCur = current
        val nextQuote = source.indexOf('"', tmpCur)
        if (nextQuote == -1) {
            skipStringLiteral()
            failOnTokenType(1, false)
        } else {
            // An escape sequence needs decoding
            for (i in tmpCur until nextQuote) {
                // A backslash before the first quote found sends decoding to decodeEscapedString
                // from current, so an escaped quote is handled there rather than taken as the end.
                if (source[i] == '\\') {
                    return decodeEscapedString(source, current, i)
                }
            }
            // No escapes: take the substring directly
            current = nextQuote + 1
            // E.g. for the source "ab" in quotes with current at 0, expect moves current to 1,
            // nextQuote is 3, current becomes 4 and ab is returned.
            return source.substring(tmpCur, nextQuote)
        }
    }

    override fun nextTokenType(): Byte {
        val src = source
        // 10 marks the end of input; tokens of type 3 are skipped
        while (true) {
            val cur = current
            if (cur == -1) return 10
            if (cur >= src.length) {
                return 10
            }
            // current moves past every character it classifies, including skipped ones.
            val next = Helpers.tokenClassOf(src[current++])
            if (next != 3.toByte()) return next
        }
    }

    override fun expect(token: Char) {
        if (current == -1) failOnChar(token)
        val src = source
        while (current < src.length) {
            when (src[current++]) {
                ' ', '\n', '\r', '\t' -> Unit
                token -> return
                else -> failOnChar(token)
            }
        }
        // Running out of input sets current to -1 before failing, so later calls see the end mark.
        current = -1
        failOnChar(token)
    }
}
