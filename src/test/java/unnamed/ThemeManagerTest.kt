/*
 * Checks under Robolectric that a mode or theme set through ThemeManager can be read back from
 * ThemeManager and also from AppThemeSettings, where the choice is stored. ThemeManager.init is
 * called with the application context before any getInstance.
 */
package unnamed

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    @Test
    fun chosenModeAndThemeAreSeenThroughThemeManagerAndStored() {
        val context = RuntimeEnvironment.getApplication()
        ThemeManager.init(context)

        ThemeManager.getInstance().setAppMode(ThemeMode.Night)
        assertEquals(AppMode.Night, ThemeManager.instance().themeMode())
        assertEquals(Color.WHITE, ThemeManager.getInstance().primaryColor)

        ThemeManager.getInstance().setAppMode(ThemeMode.Day)
        assertEquals(Color.BLACK, ThemeManager.current().getTextColor())
        // The accent is a colour of its own, which the text reads on.
        assertTrue(ColorUtils.calculateContrast(Color.BLACK, ThemeManager.current().accentColor()) >= 4.5)
        // The day mode is read from AppThemeSettings with the same context, so it was written to
        // the settings and is not only held by ThemeManager.
        assertEquals(AppMode.Day, AppThemeSettings.getInstance(context).getAppMode())

        // Blue is the first colour and also heads the colour list, and it is the value that
        // primaryColor and getAnimBgPrimary must report afterwards.
        val theme = ThemeData("blue_pink", 100, Color.BLUE, Color.MAGENTA, listOf(Color.BLUE, Color.MAGENTA))
        ThemeManager.getInstance().setCurrentTheme(theme)
        // Setting a ThemeData must switch to an animated background whose primary colour is also
        // written to AppThemeSettings.
        assertTrue(ThemeManager.getInstance().isAnimatedBackground())
        assertEquals(Color.BLUE, ThemeManager.getInstance().primaryColor)
        assertEquals(Color.BLUE, AppThemeSettings.getInstance(context).getAnimBgPrimary())
    }
}
