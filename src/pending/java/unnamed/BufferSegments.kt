/*
 * Extension helpers for walking, recycling and acquiring segments. A SegmentBuffer can itself act
 * as a Segment, so the helpers check identity with this before touching the current segment.
 */
package unnamed

@JvmField
val EMPTY_BYTES = ByteArray(0)

fun SegmentBuffer.obtainSegment(offset: Int): Segment = segmentAt(offset)

fun SegmentBuffer.recycleSegment(current: Segment) {
    // The buffer acting as its own segment is never recycled.
    if (current === this) return
    when {
        // No unread bytes remain, so the segment is discarded.
        current.writePosition() <= current.readPosition() -> {
            discardSegment(current)
        }

        // Fewer than 8 bytes of capacity left past the limit.
        current.capacity() - current.limit() < 8 -> {
            compactSegment(current)
        }

        else -> {
            updatePosition(current.readPosition())
        }
    }
}

fun SegmentBuffer.nextSegment(current: Segment): Segment? =
    when {
        // The buffer returns itself as a segment only while it is readable.
        current === this -> if (isReadable()) this as Segment else null
        else -> nextAfter(current)
    }

fun SegmentSource.acquireSegment(index: Int, current: Segment?): Segment =
    if (current !== null) {
        // Pending writes on the existing segment are committed before another writable segment is
        // taken.
        commitWrite()
        writableSegment(index)
    } else {
        writableSegment(index)
    }
