/*
 * Builds the theme from ThemeManager's current text and card colours on every call; labelStyle
 * reads AppFonts.current(), so text that uses it follows the chosen font.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The current theme's colours and text style, read by the Compose screens. */
class AppTheme(val textColor: Int, val surfaceColor: Int) {

    @Composable
    fun labelStyle(): TextStyle = TextStyle(fontFamily = AppFonts.current().primary())

    companion object {
        fun current(): AppTheme = AppTheme(ThemeManager.getTextColor(), ThemeManager.getCardBackgroundColor())
    }
}

fun currentTheme(): AppTheme = AppTheme.current()
