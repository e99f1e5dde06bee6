/*
 * Turns system window insets into padding: InsetsConfig collects the chosen inset types into one
 * bit mask, and applyInsets installs a listener that adds the current insets of those types to the
 * view's padding.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Which system window insets a view takes, and how: `type(statusBars = true) { padding() }`. */
class InsetsConfig {
    internal var paddingTypes = 0

    fun type(
        ime: Boolean = false,
        navigationBars: Boolean = false,
        statusBars: Boolean = false,
        displayCutout: Boolean = false,
        f: TypeConfig.() -> Unit
    ) {
        // With no flag set the mask is 0 and padding() changes nothing; several type calls add up
        // through padding().
        var types = 0
        if (ime) types = types or WindowInsetsCompat.Type.ime()
        if (navigationBars) types = types or WindowInsetsCompat.Type.navigationBars()
        if (statusBars) types = types or WindowInsetsCompat.Type.statusBars()
        if (displayCutout) types = types or WindowInsetsCompat.Type.displayCutout()
        TypeConfig(types).f()
    }

    inner class TypeConfig(private val types: Int) {
        /** The insets of these types are added to the view's own padding on every side. */
        fun padding() {
            paddingTypes = paddingTypes or types
        }
    }
}

object InsetsUtils {

    fun applyInsetter(view: View, build: InsetsConfig.() -> Unit) = applyInsets(view) { it.build() }

    /** Keeps the view's padding as laid out plus the configured insets, each time the insets change. */
    fun <T : View> applyInsets(view: T, configure: (InsetsConfig) -> Unit) {
        val config = InsetsConfig().also(configure)
        // Read once, before any insets arrive, so each dispatch adds insets to the original
        // padding instead of stacking; e.g. 8 px top padding and a 24 px status bar give 32 every
        // time.
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val inset = insets.getInsets(config.paddingTypes)
            v.setPadding(left + inset.left, top + inset.top, right + inset.right, bottom + inset.bottom)
            // Returned unconsumed, so child views still receive the same insets.
            insets
        }
        // Asks for a dispatch now so the padding applies without waiting for the next inset
        // change.
        ViewCompat.requestApplyInsets(view)
    }
}
