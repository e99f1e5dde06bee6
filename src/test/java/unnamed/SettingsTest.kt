package unnamed

import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.device.FolderMediaStore

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The settings screen's rows, as ScreenSettings lists them, each section's dialog rows included. */
    private fun rows(): List<GridItem> {
        val model = SettingsViewModel()
        model.setActions({ app }, { null }, {}, {}, {}, {})
        return runBlocking { model.createItemsFlow().first() }.flatMap { listOfNotNull(it.header) + it.items + it.groupedItems }
    }

    private fun switch(text: Int) = rows().filterIsInstance<ListSwitchItem>().single { it.text == text }

    @Test
    fun theModeRowSetsTheModeAndWallpaperModeShowsItsRows() {
        val modes = rows().filterIsInstance<ListSpinnerItem>().single { it.titleRes == R.string.theme_mode }
        modes.onSelected(modes.items.indexOf(app.getString(R.string.mode_wallpaper)), "")
        assertEquals(AppMode.Wallpaper, AppThemeSettings.getInstance(app).getAppMode())
        switch(R.string.settings_wallpaper)

        modes.onSelected(modes.items.indexOf(app.getString(R.string.mode_dark)), "")
        assertEquals(AppMode.Night, AppThemeSettings.getInstance(app).getAppMode())
    }

    @Test
    fun resetRestoresTheDefaults() {
        switch(R.string.settings_nomedia).onToggle(true)
        rows().filterIsInstance<SliderModel>().single { it.titleRes == R.string.settings_opacity_string }.onValueChange(8f)
        assertTrue(switch(R.string.settings_nomedia).checked)
        assertEquals(1.6f, AppSettings.getInstance().getValueA1(), 0.001f)

        rows().filterIsInstance<ListTextWrapItem>().single { it.text == R.string.settings_reset }.onClick!!()
        assertFalse(switch(R.string.settings_nomedia).checked)
        assertEquals(1f, AppSettings.getInstance().getValueA1(), 0f)
        assertEquals(AppMode.Auto, AppThemeSettings.getInstance(app).getAppMode())
    }

    @Test
    fun shortTracksAreLeftOutOfTheListsWhenSkipped() {
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        listOf("Jingle" to 30_000, "Song" to 180_000).forEach { (title, duration) ->
            store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
                put("title", title); put("_data", "/music/$title.mp3"); put("is_music", 1); put("duration", duration)
            })
        }
        assertEquals(2, MediaRepository(app).getAllSongs().size)
        AppSettings.preferences.setSkipMusicLessThan60Sec(true)
        assertEquals(listOf("Song"), MediaRepository(app).getAllSongs().map { it.title })
    }
}
