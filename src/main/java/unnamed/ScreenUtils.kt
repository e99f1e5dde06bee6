/*
 * Converts dp to whole pixels using the system display density.
 */
package unnamed

import android.content.res.Resources

object ScreenUtils {

    /**
     * The fraction is dropped: 10 dp at density 2.75 is 27.5, giving 27.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun toPixels(dp: Int): Int = dpToPx(dp)
}
