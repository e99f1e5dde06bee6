/*
 * Reports safe-area insets from the default display's cutout, falling back to Insets2.empty() when
 * the window manager, display or cutout is null.
 */
package unnamed

import android.content.Context
import android.view.WindowManager

open class WindowSizeProvider(
    private val context: Context
): InsetsProvider(context) {

    override fun getSafeInsets(): Insets2 {

        val noInsets = Insets2.empty()

        val cutout = context.getSystemService(WindowManager::class.java)?.defaultDisplay?.cutout
        return if (cutout == null) noInsets else Insets2(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)

    }
}
