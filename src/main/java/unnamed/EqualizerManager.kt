/*
 * Creates an equalizer, bass boost and preset reverb on one audio session, using persisted
 * settings flows, and keeps them in step through broadcast receivers that reread those flows when
 * signalled. initEffects builds all three for a session and applies the stored enabled flag.
 * release disables and frees them and clears the shared state flow. The lateinit effects exist
 * only after their init call succeeds, so the receivers must fire only after initEffects. The
 * injected state flow exposes the current equalizer and its band settings to other code.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object EqualizerManager : KoinComponent {
    private lateinit var equalizer: Equalizer
    private lateinit var bassBoost: BassBoost
    private lateinit var reverb: PresetReverb

    private val settings: EqualizerSettings by inject()

    val state: MutableStateFlow<EqualizerState?> by inject(
        qualifier = named("EQUALIZER_DATA")
    )

    /**
     * These flows are taken once, when the object is created. The receivers read .value when a
     * broadcast arrives, so each effect gets the setting current at that moment.
     */
    private val enabledFlow = settings.enabled()
    private val presetFlow = settings.preset()
    private val bandsFlow = settings.bands()
    private val levelFlow = settings.level()
    private val strengthFlow = settings.strength()
    private val reverbPresetFlow = settings.reverbPreset()

    val isEnabled: Boolean
        get() = settings.enabled().value

    /**
     * The intents carry no data and only act as signals; every value comes from the settings
     * flows.
     */
    val enabledReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.log(enabledFlow.value)
            setEffectsEnabled(enabledFlow.value)
        }
    }
    val bassBoostReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            bassBoost.setStrength(strengthFlow.value)
        }
    }
    val equalizerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val preset = presetFlow.value
            val bands = bandsFlow.value
            val level = levelFlow.value
            EqualizerUtils.applyParameter(equalizer, preset, bands, level)
            Logger.log("EQ Params Set: $preset; Bands: $bands")
            // Publishes a fresh EqualizerState so that collectors of state see the bands and level
            // just applied.
            state.updateAndGet {
                EqualizerState(equalizer, bands, level, preset)
            }
        }
    }
    val reverbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reverb.setPreset(reverbPresetFlow.value)
        }
    }

    fun setEffectsEnabled(isEnabled: Boolean) {
        Logger.log("${::equalizer.isInitialized}, $isEnabled")
        // Returns early when no equalizer has been built yet, for example if a broadcast arrives
        // before initEffects.
        if (!::equalizer.isInitialized) return
        // Each of the three attempts sets all effects in order. An exception stops the rest of
        // that attempt, and the next attempt tries again.
        repeat(3) {
            try {
                equalizer.enabled = isEnabled
                bassBoost.enabled = isEnabled
                reverb.enabled = isEnabled
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initBassBoost(audioSession: Int) {
        try {
            // The effect is built in a local and assigned to the field only after the constructor
            // succeeds, so a failure keeps the previous instance.
            val newBassBoost = BassBoost(0, audioSession)
            try {
                // If the stored strength is out of range, it is ignored and the effect keeps its
                // default strength.
                newBassBoost.setStrength(strengthFlow.value)
            } catch (e: IllegalArgumentException) {
                // do nothing
            }
            bassBoost = newBassBoost
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initEqualizer(audioSession: Int) {
        Logger.log(audioSession)
        try {
            val newEqualizer = Equalizer(0, audioSession)
            // The lambda never returns null, so the !! holds.
            val newState = state.updateAndGet {
                EqualizerState(
                    newEqualizer,
                    bandsFlow.value,
                    levelFlow.value,
                    presetFlow.value
                )
            }!!
            EqualizerUtils.applyParameter(
                newEqualizer,
                newState.preset,
                newState.bands,
                newState.presetIndex
            )
            // Persist the band levels the equalizer ended up with
            launchInBackground {
                // Reads the levels back after applyParameter, so the stored list matches what the
                // hardware accepted. If toJson returns null, an empty string is stored.
                val bandLevels = (0 until newEqualizer.numberOfBands).map {
                    newEqualizer.getBandLevel(it.toShort())
                }
                settings.dataStore().edit { preferences ->
                    preferences[EqualizerSettings.bandsKey()] = JsonUtils.toJson(bandLevels) ?: ""
                }
            }
            val eqList = (0 until newEqualizer.numberOfBands).map {
                newEqualizer.getBandLevel(it.toShort())
            }
            Logger.log("EQ Params Set: $newState; EQ: $eqList")
            // Assigned last, so an exception in any earlier step leaves the old equalizer in the
            // field.
            equalizer = newEqualizer
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initReverb(audioSession: Int) {
        try {
            val newReverb = PresetReverb(0, audioSession)
            try {
                newReverb.setPreset(reverbPresetFlow.value)
            } catch (e: IllegalArgumentException) {
                // do nothing
            }
            reverb = newReverb
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initEffects(audioSession: Int) {
        Logger.log(audioSession)
        // Negative session ids create nothing. The equalizer is built first because
        // setEffectsEnabled only checks it.
        if (audioSession < 0) return
        initEqualizer(audioSession)
        initBassBoost(audioSession)
        initReverb(audioSession)
        // Applies the persisted enabled flag to the effects just created.
        setEffectsEnabled(isEnabled)
    }

    //释放 Equalizer
    fun release() {
        Logger.log(::equalizer.isInitialized)
        // Effects are disabled and state is cleared before release, so observers stop holding the
        // equalizer.
        setEffectsEnabled(false)
        state.updateAndGet { null }
        // Resources are freed only when all three effects were created. The fields still point to
        // the released objects afterwards.
        if (::equalizer.isInitialized && ::bassBoost.isInitialized && ::reverb.isInitialized) {
            try {
                equalizer.release()
                bassBoost.release()
                reverb.release()
            } catch (e: Exception) {
                e.logException()
            }
        }
    }
}
