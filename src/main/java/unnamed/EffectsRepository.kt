/*
 * Persists audio-effect settings to a shared DataStore, then sends a broadcast whose action names
 * the setting that changed. Each save launches its own coroutine on the repository's IO scope and
 * returns that Job. Callers can join the Job to wait until both the write and the broadcast are
 * done, or they can ignore it.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EffectsRepository : KoinComponent, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val settings: EffectsSettings by inject()

    fun saveBassStrength(context: Context, strength: Short): Job {
        return launch {
            settings.dataStore.edit {
                it[PreferenceKeys.KEY_BASS_STRENGTH] = strength.toInt()
            }

            Toaster.sendBroadcast(context, "demo.app.music7pro.BASS_STRENGTH_UPDATE")
        }
    }

    fun saveReverbPreset(context: Context, preset: Short): Job {
        return launch {
            settings.dataStore.edit {
                it[PreferenceKeys.KEY_REVERB_PRESET] = preset.toInt()
            }

            Toaster.sendBroadcast(context, "demo.app.music7pro.REVERB_PRESET_UPDATE")
        }
    }

    fun saveBandLevels(context: Context, bandLevels: List<Short>): Job {
        return launch {
            settings.dataStore.edit {
                // Levels are stored as one comma-joined string, so [300, -150, 0] becomes
                // "300,-150,0", and a reader must split on commas to rebuild the list.
                it[PreferenceKeys.KEY_BAND_LEVELS] = bandLevels.joinToString(",")
            }

            // Custom band levels switch the equalizer to band mode
            resetBands(context).join()
        }
    }

    fun saveEqualizerParam(
        context: Context, param: Short
    ): Job {
        return launch {
            settings.dataStore.edit {
                it[PreferenceKeys.KEY_ENABLED_PRESET] = param.toInt()
            }
            // The chosen value and the switch to PRESET mode are written as two separate edit
            // transactions, in this order, before the broadcast goes out.
            settings.dataStore.edit {
                it[PreferenceKeys.KEY_EQ_PRESET] = EqualizerPreset.PRESET
            }

            Toaster.sendBroadcast(context, "demo.app.music7pro.EQUALIZER_PARAM_UPDATE")
        }
    }

    fun saveEffectsEnabled(context: Context, enabled: Boolean): Job {
        return launch {
            settings.dataStore.edit {
                it[PreferenceKeys.KEY_AUDIO_EFFECTS_ENABLED] = enabled
            }

            Toaster.sendBroadcast(context, "demo.app.music7pro.AUDIO_EFFECTS_ENABLED_UPDATE")
        }
    }

    /**
     * Switches the stored mode to BANDS without touching any saved levels. saveBandLevels joins
     * this Job, so its own Job ends only after this write and broadcast finish.
     */
    fun resetBands(context: Context): Job {
        return launch {
            settings.dataStore.edit {
                it[PreferenceKeys.KEY_EQ_PRESET] = EqualizerPreset.BANDS
            }

            // Sends the same action as saveEqualizerParam, so one receiver picks up both switches
            // between preset mode and band mode.
            Toaster.sendBroadcast(context, "demo.app.music7pro.EQUALIZER_PARAM_UPDATE")
        }
    }

    companion object
}
