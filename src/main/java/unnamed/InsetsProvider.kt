/*
 * Subclasses supply the inset getters by overriding them; computeWindowSize alone does real work,
 * measuring the current window through Jetpack WindowManager.
 */
package unnamed

import android.content.Context
import android.util.Size
import androidx.window.layout.WindowMetricsCalculator

/** Insets of the screen's bars and cutout; a side a subclass does not measure stays at zero. */
abstract class InsetsProvider(private val context: Context) {
    open fun getSafeInsets(): Insets2 = Insets2.EMPTY

    open fun getStatusBarInsets(): Insets2 = Insets2.EMPTY

    open fun getNavigationBarInsets(): Insets2 = Insets2.EMPTY

    open fun getDisplayCutoutInsets(): Insets2 = Insets2.EMPTY

    fun computeWindowSize(): Size {
        // The bounds span the whole window, areas under the system bars included, and the size is
        // in pixels.
        val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context).bounds
        return Size(bounds.width(), bounds.height())
    }
}
