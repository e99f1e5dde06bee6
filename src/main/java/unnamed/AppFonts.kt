/*
 * Turns the theme's chosen font into a Compose FontFamily; a font value of 0 means none and gives
 * the default family.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** The font chosen in the theme settings, for Compose text. */
class AppFonts private constructor(private val fontRes: Int) {

    fun primary(): FontFamily = if (fontRes != 0) FontFamily(Font(fontRes)) else FontFamily.Default

    companion object {
        private val chosenFont = mutableStateOf(0)

        @Volatile
        private var observing = false

        /** Reading it in a composition recomposes once the stored font has loaded or changes. */
        fun current(): AppFonts {
            // Registers with ThemeManager only on the first call; from then on the listener writes
            // the font's resName, or 0 when the font is null, into chosenFont.
            if (!observing) {
                observing = true
                ThemeManager.addFontListener { chosenFont.value = it?.resName ?: 0 }
            }
            return AppFonts(chosenFont.value)
        }
    }
}
