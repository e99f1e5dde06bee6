/*
 * Captures the window size and the navigation-bar, status-bar and display-cutout insets once, at
 * construction, and exposes the insets as Insets2 values through the base class's accessors. The
 * insets come from the maximum window metrics for the context, so they are not refreshed if the
 * window or its insets change later.
 */
package unnamed

import android.content.Context
import android.util.Size
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.window.layout.WindowMetricsCalculator

class WindowInsetsInfo(
    private val context: Context
) : WindowSizeProvider(context) {

    private var windowSize: Size = Size(0, 0)
        get() = field

    var navigationBarInsets: Insets = Insets.NONE
        get() = field
        private set(value) {
            field = value
        }

    var statusBarInsets: Insets = Insets.NONE
        get() = field
        private set(value) {
            field = value
        }

    var displayCutoutInsets: Insets = Insets.NONE
        get() = field
        private set(value) {
            field = value
        }

    init {
        windowSize = computeWindowSize()
        // Maximum metrics describe the largest window the context could occupy, which need not
        // match the window's current size.
        val metrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(context)
        navigationBarInsets = metrics.getWindowInsets().getInsets(WindowInsetsCompat.Type.navigationBars())
        statusBarInsets = metrics.getWindowInsets().getInsets(WindowInsetsCompat.Type.statusBars())
        displayCutoutInsets = metrics.getWindowInsets().getInsets(WindowInsetsCompat.Type.displayCutout())
    }

    override fun getStatusBarInsets(): Insets2 {
        return Insets2.from(statusBarInsets)
    }

    override fun getNavigationBarInsets(): Insets2 {
        return Insets2.from(navigationBarInsets)
    }

    override fun getDisplayCutoutInsets(): Insets2 {
        return Insets2.from(displayCutoutInsets)
    }
}
