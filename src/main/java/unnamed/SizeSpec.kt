package unnamed

sealed class SizeSpec {
    /**
     * A size with undefined length.
     */
    object Undefined : SizeSpec() {
        override fun toString(): String = "Dimension.Undefined"
    }

    /**
     * A size with a specified length in pixels.
     */
    class Pixels(val pixels: Int) : SizeSpec() {
        init {
            // Zero and negative sizes are rejected at construction, so every Pixels holds at least
            // 1.
            require(pixels > 0) { "px must be > 0." }
        }

        override fun toString(): String = pixels.toString()

        override fun equals(other: Any?): Boolean = when (other) {
            !is Pixels -> false
            else -> pixels == other.pixels
        }

        /**
         * The hash is the pixel count, matching equals.
         */
        override fun hashCode(): Int = pixels
    }
}
