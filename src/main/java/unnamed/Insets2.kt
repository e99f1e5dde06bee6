/*
 * Holds the four inset values as a plain data class; from copies an AndroidX Insets field by
 * field, and EMPTY is one shared zero instance that empty also returns.
 */
package unnamed

import androidx.core.graphics.Insets

/** Pixel insets of the four sides, in left, top, right, bottom order. */
data class Insets2(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmField
        val EMPTY = Insets2(0, 0, 0, 0)

        fun empty(): Insets2 = EMPTY

        fun from(insets: Insets): Insets2 = Insets2(insets.left, insets.top, insets.right, insets.bottom)
    }
}
