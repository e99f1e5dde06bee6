package unnamed

object SegmentUtils {
    fun wrap(value: Any?): Any? = value

    // The placeholder marks a closed state that holds no segment
    fun toSegment(value: Any?): Segment {
        // Identity comparison is used, so only the exact placeholder instance is rejected.
        if (value === placeholder) {
            throw IllegalStateException("Does not contain segment")
        }
        // Any value that is neither the placeholder nor a Segment fails here with a cast error.
        return value as Segment
    }

    fun isPlaceholder(value: Any?): Boolean = value === placeholder
}
