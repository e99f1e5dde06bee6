/*
 * Picks the two gradient colours: the animated theme's pair while its background is on, otherwise
 * the secondary colour followed by a darker copy of it.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** The colours of a screen's background gradient, from the stored theme. */
object ThemeColors {

    fun colors(context: Context): List<Int> {
        val settings = AppThemeSettings.getOrCreate(context)
        return if (settings.isThemeBackground()) {
            listOf(settings.getAnimBgPrimary(), settings.getAnimBgSecondary())
        } else {
            val background = settings.getThemeSecondaryColor()
            // Halfway to black, alpha included: 0xFF808080 gives 0xFF404040.
            listOf(background, ColorUtils.blendARGB(background, Color.BLACK, 0.5f))
        }
    }

    fun backgroundColors(context: Context): List<Int> = colors(context)
}
