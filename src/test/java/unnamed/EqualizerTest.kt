/*
 * Checks that a band level saved through EffectsHandler reaches the live equalizer through a
 * broadcast and is also stored, so an equalizer made for a new session starts with it. 7 and 8 are
 * simply two different session ids passed to EqualizerManager.initEffects. The receivers are
 * registered here by hand, and no player service is started.
 */
package unnamed

import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EqualizerTest {
    @Test
    fun bandLevelReachesTheSessionEqualizerAndIsStored() {
        val app = RuntimeEnvironment.getApplication()
        val handler = EffectsHandler()
        val flat = List<Short>(5) { 0 }
        runBlocking { handler.saveBandLevels(app, flat).join() }
        EqualizerManager.initEffects(7)
        // The new equalizer's levels are then written back as JSON; wait for that before editing.
        runBlocking { withTimeout(10_000) { EqualizerSettings(app).dataStore.data.first { it[EqualizerSettings.bandsKey()]?.startsWith("[") == true } } }
        listOf(
            EqualizerManager.enabledReceiver to "demo.app.music7pro.AUDIO_EFFECTS_ENABLED_UPDATE",
            EqualizerManager.equalizerReceiver to "demo.app.music7pro.EQUALIZER_PARAM_UPDATE",
        ).forEach { (receiver, action) ->
            ContextCompat.registerReceiver(app, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        runBlocking {
            handler.setEqualizerEnabled(app, true).join()
            // Only band 1 changes, to 600, while the others stay 0, so the later check on band 1
            // shows this save and not the earlier flat one.
            handler.saveBandLevels(app, flat.mapIndexed { i, v -> if (i == 1) 600.toShort() else v }).join()
        }
        // Delivers the broadcasts sent by both saves to the receivers registered above.
        shadowOf(Looper.getMainLooper()).idle()

        val equalizer = EqualizerManager.state.value!!.equalizer
        assertTrue(equalizer.enabled)
        assertEquals(600.toShort(), equalizer.getBandLevel(1))

        // A new session reads the levels back from the store.
        EqualizerManager.initEffects(8)
        val next = EqualizerManager.state.value!!.equalizer
        // The check needs a different object, so the level can only come from the store and not
        // from the old equalizer.
        assertTrue(next !== equalizer && next.enabled)
        assertEquals(600.toShort(), next.getBandLevel(1))
    }
}
