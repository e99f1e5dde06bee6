/*
 * Gives widget code access to settings. Both instance getters return this object, the widget flag
 * is written to AppSettings.preferences, and the font size follows ThemeManager's index.
 */
package unnamed

import androidx.compose.ui.unit.TextUnit

/**
 * The first widget's view of the settings.
 */
object Preferences {
    fun instance(): Preferences = this

    fun getInstance(): Preferences = this

    fun setWidgetEnabled(value: Boolean) = AppSettings.preferences.setWidgetAutoEnabled(value)

    /** The text size for the theme's font-size index. */
    fun fontSize(): TextUnit = ComposeListViews.fontSizeFromIndex(ThemeManager.getFontSizeIndex())
}
