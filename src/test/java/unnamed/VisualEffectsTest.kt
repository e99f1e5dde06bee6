/*
 * Checks under Robolectric with native graphics that the player's visual effects follow their
 * switches and settings. The spectrum switch must show the visualizer frame and keep it across a
 * new start. The fluid screen must open with the preset chosen in its settings. The particles
 * switch must show dots whose count setting changes how many pixels are drawn. Switches are
 * reached by opening the player's menu, tapping Effects, then finding the toggleable semantics
 * node in the row with the wanted title. frames advances the looper clock 16 ms per round so
 * animations move on as they would on screen.
 */
package unnamed

import android.Manifest
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.magicfluids.Preset
import com.magicfluids.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import siva.app.music7pro.app.activities.Fluid
import siva.app.music7pro.app.activities.M7Player
import siva.nimmala.service.PlayerService
import stubs.device.FolderMediaStore
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisualEffectsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<M7Player>

    private fun idle(times: Int = 40) = repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    /**
     * The controller is kept in screen because the particles test calls screen.get() again after
     * its switch re-creates the player.
     */
    private fun player(): M7Player {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
            put("title", "Song A"); put("_data", "/music/a.mp3"); put("is_music", 1); put("duration", 180_000); put("artist", "Artist")
        })
        AppSettings.instance().isIntroCompleted = true
        screen = Robolectric.buildActivity(M7Player::class.java).setup()
        return screen.get().also { idle() }
    }

    /**
     * Each round moves the main looper's clock by 16 ms, about one 60 Hz frame, and sleeps 10 ms.
     * The default 40 rounds cover 640 ms of app time.
     */
    private fun frames(times: Int = 40) = repeat(times) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Thread.sleep(10) }

    /** Menu -> Effects, then a tap on the switch of the row titled [title], the list scrolled down until it shows. */
    private fun tapEffectsSwitch(player: M7Player, title: Int) {
        // views is a function rather than a list, so each call gathers the decor view plus the
        // windows of the dialog fragments open at that moment.
        val views = { listOf(player.window.decorView) + player.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView } }
        (player.supportFragmentManager.findFragmentById(R.id.contentLayout) as BaseFragment<*>).uiController!!.uiShowMenu()
        frames()
        PlayerStart.tap(views(), player.getString(StringRes.EFFECTS))
        frames()
        // Up to 10 tries. Each try looks for a text node with the title that has non-zero height,
        // then a toggleable node whose vertical centre lies between that row's top and bottom. If
        // no switch is found, it scrolls the first scrollable node by 100 px and runs 5 frames.
        // After 10 misses, 1000 px scrolled in all, the test fails.
        repeat(10) {
            val nodes = PlayerStart.nodes(views())
            val row = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == player.getString(title) } == true && n.boundsInRoot.height > 0 }
            // The switch is matched by position, not by parent. While no row has been found, it
            // stays null.
            val switch = nodes.firstOrNull { row != null && it.config.contains(SemanticsProperties.ToggleableState) && it.boundsInRoot.center.y in row.boundsInRoot.top..row.boundsInRoot.bottom }
            if (switch != null) {
                switch.config[SemanticsActions.OnClick].action?.invoke()
                return
            }
            nodes.first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action?.invoke(0f, 100f)
            frames(5)
        }
        error("no switch titled ${player.getString(title)}")
    }

    /**
     * The visualizer frame must be visible with a fragment view, both after the switch and after
     * Back leaves FragmentRoutes. A new M7Player, with PlayerService created, must show it once a
     * song from its list is tapped. Tapping the switch again must hide the frame (GONE).
     */
    @Test
    fun theSpectrumSwitchShowsTheVisualizerInThePlayerAndAfterTheNextStart() {
        // Every media file reports a 180000 ms duration and no preparation delay, so the fake song
        // can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val player = player()
        fun shown(p: M7Player) = p.getBinding().flVisualization.visibility == View.VISIBLE &&
            p.supportFragmentManager.findFragmentById(p.getBinding().flVisualization.id)?.view != null
        tapEffectsSwitch(player, StringRes.spectrumSwitchTitle)
        frames()
        assertTrue(shown(player))
        player.onBackPressedDispatcher.onBackPressed()
        frames()
        assertFalse(player.supportFragmentManager.findFragmentById(R.id.contentLayout) is FragmentRoutes)
        assertTrue(shown(player))

        // Started again with the player service: shown once a song tapped in the player's list is prepared.
        Robolectric.buildService(PlayerService::class.java).create()
        val again = Robolectric.buildActivity(M7Player::class.java).setup().get().also { frames() }
        val songs = again.supportFragmentManager.findFragmentById(R.id.contentLayout)!!.requireView().findViewById<RecyclerView>(R.id.rvSongs)!!
        // The list is sized and laid out by hand so that getChildAt(0) returns a row to click.
        songs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        songs.layout(0, 0, 1080, 1920)
        songs.getChildAt(0).findViewById<View>(R.id.titleText)!!.performClick()
        frames()
        assertTrue(shown(again))

        tapEffectsSwitch(again, StringRes.spectrumSwitchTitle)
        frames()
        assertEquals(View.GONE, again.getBinding().flVisualization.visibility)
    }

    /**
     * Presets are loaded from assets in the order Blue, Green, Pink. Index 2 is selected, and
     * Settings.Current.DrawColor must then equal preset 2's colour when Fluid starts.
     */
    @Test
    fun fluidOpensWithThePresetChosenInItsSettings() {
        Preset.init(app.assets)
        assertEquals(listOf("Blue", "Green", "Pink"), Preset.getPresets().map { it.name })
        val settings = FluidSettingsViewModel().apply { contextProvider = { app } }
        settings.buildItems()
        // The first ListSpinnerItem inside any ListCardItem is taken as the preset picker, so the
        // order of the items decides which one that is.
        val spinner = settings.items.value.filterIsInstance<ListCardItem>().flatMap { it.groupedItems }.filterIsInstance<ListSpinnerItem>().first()
        spinner.onSelected(2, "Pink")

        val fluid = Robolectric.buildActivity(Fluid::class.java).create().start().resume().get()
        assertEquals(Preset.getPresets()[2].settings.Color, Settings.Current.DrawColor)
        assertEquals(View.VISIBLE, fluid.binding.glSurface.visibility)
    }

    /**
     * The particle view is drawn at counts 0.1 and 0.6, and pixels with non-zero alpha are
     * counted. The larger setting must give more than three times as many pixels, and a second tap
     * must make the view GONE.
     */
    @Test
    fun theParticlesSwitchShowsTheDotsOnThePlayerAndTheirCountSettingChangesHowManyAreDrawn() {
        // Frames come only as the clock is moved on, else the endless dots animation never lets the looper idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        player()
        frames()
        // The switch re-creates the player (FluidSettingsViewModel.refreshEngine). Robolectric's recreate then asks the
        // new window for focus before the paused Choreographer has laid it out (a NullPointerException); the next frames do.
        fun tapParticlesSwitch() {
            tapEffectsSwitch(screen.get(), StringRes.advancedSwitchTitle)
            // One NullPointerException during the frames is caught and the frames are run again. A
            // second one is not caught and fails the test.
            try { frames() } catch (e: NullPointerException) { frames() }
        }
        tapParticlesSwitch()
        val view = screen.get().getBinding().particleView
        assertEquals(View.VISIBLE, view.visibility)
        fun drawnWith(count: Float): Int {
            // The new count is stored, DotsConfigStore reloads it, and 20 rounds of 16 ms let the
            // dots update before the view is drawn.
            AppSettings.preferences.setParticlesCount(count)
            DotsConfigStore.INSTANCE.refreshConfig()
            repeat(20) { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // ushr 24 keeps only the alpha byte, so 0x80FFFFFF counts as drawn and 0x00FFFFFF does
            // not.
            return IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }.count { it ushr 24 != 0 }
        }
        val few = drawnWith(0.1f)
        val many = drawnWith(0.6f)
        assertTrue("few $few, many $many", few > 0 && many > few * 3)

        tapParticlesSwitch()
        // screen.get() is read again because the tap re-created the player.
        assertEquals(View.GONE, screen.get().getBinding().particleView.visibility)
    }
}
