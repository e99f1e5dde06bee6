/*
 * Converts a whole-number dp value to pixels using the view's display density.
 */
package unnamed

import android.util.TypedValue
import android.view.View

fun dpToPx(view : View, dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        view.resources.displayMetrics
    )
}
