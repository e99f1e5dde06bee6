/*
 * Reads ahead from upstream's buffer without consuming it. Each read copies bytes from a private
 * offset into the sink and then advances that offset. It records the buffer's head segment c_3 and
 * that segment's b when it is built. Any read made after either of these has changed fails the
 * check.
 */
package unnamed

class PeekSource(
    private val upstream: id
) : pg2 {
    private val buffer = upstream.b()
    private var closed = false
    private var segment = buffer.c_3
    private var position = 0L
    /**
     * Set to -1 when the buffer had no head segment. In that case segment is null, the check
     * passes, and a later read captures the head.
     */
    private var segmentPos = segment?.b ?: -1

    override fun read(sink: xc, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // Peeking is only valid while the upstream buffer's head segment is unchanged.
        check(
            segment?.let { it === buffer.c_3 && segmentPos == buffer.c_3?.b } ?: true
        ) {
            "Peek source is invalid because upstream source was used"
        }
        if (byteCount == 0L) return 0L
        // If Z(position + 1) is false, the read reports end of stream by returning -1.
        if (!upstream.Z(position + 1)) return -1L

        if (segment == null && buffer.c_3 != null) {
            segment = buffer.c_3
            segmentPos = buffer.c_3!!.b
        }

        // Limits the copy to what lies past position. For example, J0() of 10, position 4 and
        // byteCount 8 copy 6 bytes.
        val toCopy = minOf(byteCount, buffer.J0() - position)
        buffer.D(sink, position, toCopy)
        position += toCopy
        return toCopy
    }

    override fun close() {
        // Only marks this source as closed; upstream is not touched.
        closed = true
    }

    override fun timeout(): bo2 = upstream.timeout()
}
