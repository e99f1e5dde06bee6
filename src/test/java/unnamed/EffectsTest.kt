/*
 * Checks end to end that effect settings chosen through EffectsHandler reach the audio effects
 * built for the playing song's audio session, and that a later session starts with the stored
 * values. FolderMediaStore supplies one song, PlayerService plays it, and DebugFlags reports the
 * session id. The saved preset, bass strength and reverb are then read back from
 * EqualizerManager's private static fields through reflection. Every save is joined and the main
 * looper idled before each check, because the effects are updated by broadcasts handled on the
 * main thread.
 */
package unnamed

import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import siva.nimmala.service.PlayerService
import stubs.device.FolderMediaStore

@RunWith(RobolectricTestRunner::class)
class EffectsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper twenty times with 50 ms pauses, about one second in all, so work
     * posted from background threads has time to reach the main thread and run there.
     */
    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    @Test
    fun presetBassAndReverbReachTheEffectsOnThePlayersSession() {
        // Every media player reports a 180-second duration and no preparation delay, so the shadow
        // player can prepare a song whose file does not exist.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
            .insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
                put("title", "Song A"); put("_data", "/music/a.mp3"); put("is_music", 1); put("duration", 180_000)
            })
        // Custom bands saved before, as EqualizerTest does: the shadow equalizer has no band levels of its own.
        val effects = GlobalContext.get().get<EffectsHandler>()
        runBlocking { effects.saveBandLevels(app, List<Short>(5) { 0 }).join() }
        // PlayerService registers the effects' receivers; the song's player gives the session.
        val player = Robolectric.buildService(PlayerService::class.java).create().get()
        PlayerService.sendMusicAction(app, "siva.app.music7pro.music", MediaRepository(app).getAllSongs().single().trackId.toString())
        // The service start requested by sendMusicAction is taken from the shadow application and
        // delivered by hand, because Robolectric does not deliver started-service intents by
        // itself.
        player.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        idle()
        val session = DebugFlags.getSessionId()
        // A positive session id shows that the player prepared its song; EqualizerManager attaches
        // its effects to that id.
        assertTrue(player.player!!.isPlaying() && session > 0)

        // As the equalizer screen does, through the app's handler.
        runBlocking {
            effects.setEqualizerEnabled(app, true).join()
            effects.selectPreset(app, 2).join()
            effects.saveBassStrength(app, 700).join()
            effects.saveReverbPreset(app, PresetReverb.PRESET_LARGEHALL).join()
        }
        idle()

        // The effects EqualizerManager made when the song was prepared, on its session.
        fun <T> effect(name: String): T = ReflectionHelpers.getStaticField(EqualizerManager::class.java, name)
        val equalizer = EqualizerManager.state.value!!.equalizer
        assertTrue(equalizer === effect<Equalizer>("equalizer") && equalizer.enabled)
        assertEquals(2.toShort(), equalizer.currentPreset)
        val bass = effect<BassBoost>("bassBoost")
        assertEquals(700.toShort(), bass.roundedStrength)
        assertEquals(PresetReverb.PRESET_LARGEHALL, effect<PresetReverb>("reverb").preset)

        // Back to the custom bands; the next session (the next song or start) gets the stored values.
        runBlocking { effects.selectCustom(app).join() }
        idle()
        // session + 1 is a session id different from the first, so initEffects has to build new
        // effect objects instead of reusing the ones checked above.
        EqualizerManager.initEffects(session + 1)
        val next = effect<BassBoost>("bassBoost")
        assertTrue(next !== bass && next.enabled && effect<PresetReverb>("reverb").enabled)
        assertEquals(700.toShort(), next.roundedStrength)
        assertEquals(PresetReverb.PRESET_LARGEHALL, effect<PresetReverb>("reverb").preset)
    }
}
