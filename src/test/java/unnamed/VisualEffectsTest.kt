package unnamed

import android.Manifest
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.magicfluids.Preset
import com.magicfluids.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import siva.app.music7pro.app.activities.Fluid
import siva.app.music7pro.app.activities.M7Player
import stubs.device.FolderMediaStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisualEffectsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 40) = repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    private fun player(visible: Boolean = false): M7Player {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
            put("title", "Song A"); put("_data", "/music/a.mp3"); put("is_music", 1); put("duration", 180_000); put("artist", "Artist")
        })
        AppSettings.instance().isIntroCompleted = true
        return Robolectric.buildActivity(M7Player::class.java).create().start().resume().apply { if (visible) visible() }.get().also { idle() }
    }

    @Test
    fun theVisualizerOverlayShowsInThePlayer() {
        AppSettings.preferences.setPlayerVisualization(true)
        DebugFlags.audioSessionId = 3
        val player = player()
        player.updateVisualization(true, false, true)
        idle(5)
        assertEquals(View.VISIBLE, player.getBinding().flVisualization.visibility)
        val overlay = player.supportFragmentManager.findFragmentById(player.getBinding().flVisualization.id)
        assertTrue(overlay is VisualizerFragment && overlay.view != null)
    }

    @Test
    fun fluidOpensWithThePresetChosenInItsSettings() {
        Preset.init(app.assets)
        assertEquals(listOf("Blue", "Green", "Pink"), Preset.getPresets().map { it.name })
        val settings = FluidSettingsViewModel().apply { contextProvider = { app } }
        settings.buildItems()
        val spinner = settings.items.value.filterIsInstance<ListCardItem>().flatMap { it.groupedItems }.filterIsInstance<ListSpinnerItem>().first()
        spinner.onSelected(2, "Pink")

        val fluid = Robolectric.buildActivity(Fluid::class.java).create().start().resume().get()
        assertEquals(Preset.getPresets()[2].settings.Color, Settings.Current.DrawColor)
        assertEquals(View.VISIBLE, fluid.binding.glSurface.visibility)
    }

    @Test
    fun particlesShowOnThePlayerAndTheirCountSettingChangesHowManyAreDrawn() {
        // Frames come only as the clock is moved on, else the endless dots animation never lets the looper idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        AppSettings.preferences.setParticles(true)
        val player = player(visible = true)
        val view = player.getBinding().particleView
        assertEquals(View.VISIBLE, view.visibility)
        fun drawnWith(count: Float): Int {
            AppSettings.preferences.setParticlesCount(count)
            DotsConfigStore.INSTANCE.refreshConfig()
            repeat(20) { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }.count { it ushr 24 != 0 }
        }
        val few = drawnWith(0.1f)
        val many = drawnWith(0.6f)
        assertTrue("few $few, many $many", few > 0 && many > few * 3)
    }
}
