/*
 * Provides screen metrics for ScreenInfo implementations: top insets from the status bar height,
 * the maximum window size, the navigation mode from secure settings, and an orientation derived
 * from display rotation and window shape. Since getScreenOrientation calls the open
 * getDefaultDisplay and getMaxWindowSize, overriding either changes its result.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.util.Size
import android.view.Display
import android.view.WindowManager
import androidx.window.layout.WindowMetricsCalculator

public abstract class WindowInfoProvider(
    public val context: Context
) : ScreenInfo {
    override fun getWindowInsets(): Insets2 {
        // Only top is replaced; the other sides keep Insets2.empty() values.
        return Insets2.empty().copy(top = getStatusBarHeight())
    }

    override fun getEmptyInsets(): Insets2 {
        return Insets2.empty()
    }

    override fun getMaxWindowSize(): Size {
        // Maximum metrics give the largest bounds the window could take, so split-screen does not
        // shrink this size.
        val windowMetrics = WindowMetricsCalculator.getOrCreate()
            .computeMaximumWindowMetrics(context)
        val windowBounds = windowMetrics.bounds
        return Size(windowBounds.width(), windowBounds.height())
    }

    public open fun getDefaultDisplay(): Display? {
        return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    public open fun isGestureNavigation(): Boolean {
        return getNavigationMode() == 2
    }

    public open fun getNavigationBarHeight(): Int {
        // An unknown name gives id 0, for which getDimensionPixelSize throws.
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    public fun getNavigationMode(): Int {
        return try {
            // A missing key throws; any exception yields 0, so isGestureNavigation returns false.
            Settings.Secure.getInt(context.contentResolver, "navigation_mode")
        } catch (e: Exception) {
            0
        }
    }

    public open fun getOrientation(): Int {
        return context.resources.configuration.orientation
    }

    // Maps the display rotation to an orientation, depending on whether the
    // device's natural orientation is portrait or landscape.
    public open fun getScreenOrientation(): ScreenOrientation {
        val display = getDefaultDisplay()
        // With no display, rotation is null, neither flag holds, and the else branch falls back to
        // LANDSCAPE.
        val displayRotation = display?.rotation
        val size = getMaxWindowSize()
        val width = size.width
        val height = size.height
        val isPortraitRotation = displayRotation == 0 || displayRotation == 2
        val isLandscapeRotation = displayRotation == 1 || displayRotation == 3
        return when {
            // Example: rotation 1 with a 2400x1080 window gives LANDSCAPE, while rotation 1 with a
            // 1080x2400 window goes to the else branch and gives PORTRAIT.
            isPortraitRotation && height > width || isLandscapeRotation && width > height -> {
                when (displayRotation) {
                    0 -> ScreenOrientation.PORTRAIT
                    // Rotation 1 is a counter-clockwise turn from natural portrait, which this
                    // maps to LANDSCAPE and rotation 3 to REVERSED_LANDSCAPE.
                    1 -> ScreenOrientation.LANDSCAPE
                    2 -> ScreenOrientation.REVERSED_PORTRAIT
                    3 -> ScreenOrientation.REVERSED_LANDSCAPE
                    else -> ScreenOrientation.PORTRAIT
                }
            }

            else -> {
                // Square windows also land here, since equal sides pass neither comparison.
                when (displayRotation) {
                    0 -> ScreenOrientation.LANDSCAPE
                    1 -> ScreenOrientation.PORTRAIT
                    2 -> ScreenOrientation.REVERSED_LANDSCAPE
                    3 -> ScreenOrientation.REVERSED_PORTRAIT
                    else -> ScreenOrientation.LANDSCAPE
                }
            }
        }
    }

    public open fun getStatusBarHeight(): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }
}
