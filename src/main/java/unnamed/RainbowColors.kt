/*
 * Supplies the seven rainbow gradient colours in a fixed order.
 */
package unnamed

import android.graphics.Color

/**
 * Colours of the rainbow text gradient, red to violet.
 */
object RainbowColors {
    private val COLORS = intArrayOf(
        Color.RED,
        Color.rgb(255, 127, 0),
        Color.YELLOW,
        Color.GREEN,
        Color.BLUE,
        Color.rgb(75, 0, 130),
        Color.rgb(148, 0, 211)
    )

    /**
     * Returns a copy, so a caller that changes it can't alter the shared array.
     */
    fun colors(): IntArray = COLORS.copyOf()
}
