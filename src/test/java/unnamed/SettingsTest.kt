/*
 * Tests the settings screen in two ways. Some tests flatten SettingsViewModel's sections into
 * rows, call each row's callbacks directly, and then read back AppThemeSettings and Preferences2.
 * Others start the full player through PlayerStart, tap Compose semantics nodes with menu and
 * toggle, and watch the effect on the shake detector, the song list and fast-forward. Every row
 * lookup builds a fresh model, so a row found after a change shows the stored value.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.content.pm.ProviderInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import siva.app.music7pro.app.activities.M7Player
import siva.nimmala.service.PlayerService
import stubs.device.FolderMediaStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** As a new process does: the preference store is made again on this test's files. */
    @Before
    fun restart() {
        // Reflection clears the static instance field so the next init builds a new store; init
        // must run after this step or it would reuse the store from an earlier test.
        PreferenceStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppSettings.init(app)
    }

    /** The settings screen's rows, as ScreenSettings lists them, each section's dialog rows included. */
    private fun rows(): List<GridItem> {
        val model = SettingsViewModel()
        // The context supplier returns the application; the other five actions are null or empty,
        // so rows that call them do nothing here.
        model.setActions({ app }, { null }, {}, {}, {}, {})
        // first() takes the first emitted section list; each section contributes its header if
        // there is one, then its items, then its grouped items.
        return runBlocking { model.createItemsFlow().first() }.flatMap { listOfNotNull(it.header) + it.items + it.groupedItems }
    }

    /**
     * single fails on zero or several matches, so a call to this helper also asserts that the row
     * exists.
     */
    private fun switch(text: Int) = rows().filterIsInstance<ListSwitchItem>().single { it.text == text }

    private fun slider(title: Int) = rows().filterIsInstance<SliderModel>().single { it.titleRes == title }

    private fun songs(vararg songs: Pair<String, Int>) {
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        songs.forEach { (title, duration) ->
            store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
                // Each row is marked as music, has the path /music/<title>.mp3, and takes its
                // duration in milliseconds.
                put("title", title); put("_data", "/music/$title.mp3"); put("is_music", 1); put("duration", duration)
            })
        }
    }

    @Test
    fun theModeRowSetsTheModeAndWallpaperModeShowsItsRows() {
        val modes = rows().filterIsInstance<ListSpinnerItem>().single { it.titleRes == R.string.theme_mode }
        // The spinner is driven by position: the index of the translated mode label in its items.
        modes.onSelected(modes.items.indexOf(app.getString(R.string.mode_wallpaper)), "")
        assertEquals(AppMode.Wallpaper, AppThemeSettings.getInstance(app).getAppMode())
        // Called only as an assertion: the wallpaper switch row must exist once Wallpaper mode is
        // chosen.
        switch(R.string.settings_wallpaper)

        // Choosing the dark label is expected to store AppMode.Night.
        modes.onSelected(modes.items.indexOf(app.getString(R.string.mode_dark)), "")
        assertEquals(AppMode.Night, AppThemeSettings.getInstance(app).getAppMode())
    }

    @Test
    fun resetRestoresTheDefaults() {
        switch(R.string.settings_nomedia).onToggle(true)
        // The slider titled settings_export_string is the seek step, as the getSeekStep check of 9
        // below shows.
        slider(R.string.settings_opacity_string).onValueChange(8f)
        slider(R.string.settings_export_string).onValueChange(9f)
        assertTrue(switch(R.string.settings_nomedia).checked)
        assertEquals(8f, slider(R.string.settings_opacity_string).valueState.value, 0.001f)
        assertEquals(9, Preferences2.getSettings().getSeekStep())

        // The reset row must have a click action. After the reset the test expects nomedia off,
        // both sliders at 5, a seek step of 5 and AppMode.Auto.
        rows().filterIsInstance<ListTextWrapItem>().single { it.text == R.string.settings_reset }.onClick!!()
        assertFalse(switch(R.string.settings_nomedia).checked)
        assertEquals(5f, slider(R.string.settings_opacity_string).valueState.value, 0f)
        assertEquals(5f, slider(R.string.settings_export_string).valueState.value, 0f)
        assertEquals(5, Preferences2.getSettings().getSeekStep())
        assertEquals(AppMode.Auto, AppThemeSettings.getInstance(app).getAppMode())
    }

    /** The player started on two songs and a 30 s jingle, its service running. */
    private fun player(): M7Player {
        // Every media file the shadow player prepares reports 90,000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(90_000, 0) }
        Robolectric.buildService(PlayerService::class.java).create()
        val music = File(app.filesDir, "music")
        PlayerStart.wav(File(music, "a.wav"), "Song A", "Album", seconds = 90)
        PlayerStart.wav(File(music, "b.wav"), "Song B", "Album", seconds = 90)
        PlayerStart.wav(File(music, "c.wav"), "Jingle", "Album", seconds = 30)
        // The three wav files go into the app's music folder, and start returns the running
        // activity on that folder.
        return PlayerStart.start(music)
    }

    /** The screen and its dialogs, scrolled until the node labelled [label] shows; that node. */
    private fun scrollTo(player: M7Player, label: String) = PlayerStart.scrollTo(listOf(player.window.decorView) +
        player.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }, label)

    /** Opens the side menu and taps [labels] in turn, as a finger would. */
    private fun menu(player: M7Player, vararg labels: String) {
        // The menu is opened through the presenter, then settle runs the pending UI work before
        // any node is looked up.
        PlayerStart.presenter(player).uiShowMenu()
        PlayerStart.settle()
        // Each label is searched for again after the previous tap, because a tap can open a new
        // screen or dialog.
        labels.forEach { label ->
            scrollTo(player, label).config[SemanticsActions.OnClick].action?.invoke()
            PlayerStart.settle()
        }
    }

    /** Taps the switch of the settings row labelled [label]. */
    private fun toggle(player: M7Player, label: String) {
        val row = scrollTo(player, label)
        // The switch is taken to be the sibling node right after the row's label under the same
        // parent.
        val siblings = row.parent!!.children
        siblings[siblings.indexOfFirst { it.id == row.id } + 1].config[SemanticsActions.OnClick].action?.invoke()
        PlayerStart.settle()
    }

    @Test
    fun theShakeRowsStartAndStopTheShakeDetectorAndSetItsForce() {
        // Registering a shadow accelerometer gives the shake detector a sensor to listen to.
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        fun shake(g: Float) {
            // Only the z axis carries force, g times standard gravity, so shake(2f) sends 2 g.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, g * SensorManager.GRAVITY_EARTH)).build())
            PlayerStart.settle()
        }
        val player = player()
        val before = AppContainer.getCurrentSong()!!.title
        menu(player, "Settings")
        toggle(player, "Shake to change song")
        // With the default force, a 2 g shake is expected to leave the current song unchanged.
        shake(2f)
        assertEquals(before, AppContainer.getCurrentSong()!!.title)
        // After "A little shake is enough" is on, the same 2 g shake must move to another song.
        toggle(player, "A little shake is enough")
        shake(2f)
        assertTrue(before != AppContainer.getCurrentSong()!!.title)
        toggle(player, "Shake to change song")
        // Turning the shake row off again must unregister every ShakeDetector listener.
        assertTrue(sensors.listeners.none { it is ShakeDetector })
    }

    @Test
    fun theShortTracksRowTakesAShortSongOutOfAllSongsAndBack() {
        val player = player()
        fun allSongs(): List<String> {
            // The list is reopened on each call so that it reflects the current setting.
            menu(player, "Library", "All songs")
            return PlayerStart.titles(player.findViewById(R.id.rvSongs)!!)
        }
        menu(player, "Settings")
        // The 30 s Jingle is under a minute and is hidden, while the 90 s songs stay.
        toggle(player, "Skip tracks under a minute")
        assertEquals(listOf("Song A", "Song B"), allSongs())
        menu(player, "Settings")
        toggle(player, "Skip tracks under a minute")
        assertTrue("Jingle" in allSongs())
    }

    @Test
    fun theSeekStepRowSetsHowFarFastForwardMoves() {
        // The song is 180 s long, so a seek to 60 s plus one step stays inside it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        songs("Song" to 180_000)
        slider(R.string.settings_export_string).onValueChange(8f)
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // sendMusicAction records a start intent carrying the only song's track id. The next line
        // hands that intent to the service created here, since Robolectric does not deliver it on
        // its own.
        PlayerService.sendMusicAction(app, "siva.app.music7pro.music", MediaRepository(app).getAllSongs().single().trackId.toString())
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        PlayerStart.settle()
        val player = service.player!!.mediaPlayer!!
        // From 60 s, one fast-forward with the step set to 8 is expected to land at 68,000 ms,
        // within 500 ms.
        player.seekTo(60_000)
        PlayerStart.settle()
        service.onStartCommand(Intent(app, PlayerService::class.java).setAction("FAST_FORWARD_Music7Pro"), 0, 2)
        PlayerStart.settle()
        assertEquals(68_000.0, player.currentPosition.toDouble(), 500.0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWallpaperSwitchDimsThePlayersWallpaper() {
        val modes = rows().filterIsInstance<ListSpinnerItem>().single { it.titleRes == R.string.theme_mode }
        modes.onSelected(modes.items.indexOf(app.getString(R.string.mode_wallpaper)), "")
        // Wallpaper mode must be chosen first, because the wallpaper switch row is only listed in
        // that mode.
        switch(R.string.settings_wallpaper).onToggle(true)
        val wallpaper = File(app.filesDir, "wall.png").apply {
            // The 4 × 4 wallpaper is pure white, so every pixel starts with red at 255.
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        AppSettings.getInstance().setWallpaperPath(wallpaper.path)
        val player = PlayerStart.start(File(app.filesDir, "music").also { PlayerStart.wav(File(it, "a.wav"), "A", "Album") })
        // The player shows the wallpaper with the dim overlay drawn over it.
        val shown = (player.getBinding().root.background as BitmapDrawable).bitmap.getPixel(0, 0)
        // A red value under 200 on the white image can only come from the dim overlay.
        assertTrue(Color.red(shown) < 200)
    }
}
