/*
 * Scanning helpers that find whitespace and word boundaries inside a range of text. nextWord and
 * skipWhitespace move TextRange.start forward like a cursor, so calling them alternately splits
 * the text into words. For "ab cd" with range 0..5, nextWord returns "ab" and sets start to 2,
 * then skipWhitespace moves start to 3.
 */
package unnamed

object TextRangeUtils {
    @JvmStatic
    fun skipWhitespaceIn(source: CharSequenceSource, start: Int, end: Int): Int {
        var i = start
        while (i < end) {
            val c = source.charAt(i)
            if (!c.isWhitespace() && c != '\t') {
                return i
            }
            i++
        }
        return i
    }

    @JvmStatic
    fun findWordEnd(csq: CharSequence, range: TextRange): Int {
        var e = range.start
        val end = range.end
        if (e < end && !csq[e].isWhitespace()) {
            while (true) {
                e++
                if (e >= end || csq[e].isWhitespace()) {
                    break
                }
            }
        }
        return e
    }

    @JvmStatic
    fun nextWord(csq: CharSequence, range: TextRange): CharSequence {
        val e = findWordEnd(csq, range)
        val word = csq.subSequence(range.start, e)
        range.start = e
        return word
    }

    @JvmStatic
    fun skipWhitespace(csq: CharSequence, range: TextRange) {
        var s = range.start
        val end = range.end
        if (s < end && csq[s].isWhitespace()) {
            do {
                s++
                if (s >= end) {
                    break
                }
            } while (csq[s].isWhitespace())
            range.start = s
        }
    }
}
