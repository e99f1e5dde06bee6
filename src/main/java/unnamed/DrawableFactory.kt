/*
 * Builds a gradient drawable by passing the colours straight to AppUtils.
 */
package unnamed

import android.graphics.drawable.GradientDrawable

object DrawableFactory {
    /** A top-to-bottom gradient through [colors]. */
    fun createGradientDrawable(colors: IntArray): GradientDrawable =
        AppUtils.createGradientDrawable(colors = colors)
}
