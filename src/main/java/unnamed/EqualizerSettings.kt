/*
 * Exposes each equalizer, bass boost and reverb setting in one preferences store as a StateFlow
 * that holds no copy of its own: value and collect both go to the store, and a missing key gives a
 * default. The companion hands out keys so writers can edit the same entries.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The delegate keeps one store per process for this name; reaching it through applicationContext
 * ties it to no single screen.
 */
private val Context.effectsStore: DataStore<Preferences> by preferencesDataStore(name = "effects")

/**
 * The stored equalizer, bass boost and reverb values. Each value reads the store when asked, so a
 * receiver woken by a broadcast sent after an edit sees the edited value.
 */
class EqualizerSettings(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.effectsStore

    fun dataStore(): DataStore<Preferences> = dataStore

    fun enabled(): StateFlow<Boolean> = stored { it[PreferenceKeys.KEY_AUDIO_EFFECTS_ENABLED] ?: false }

    fun equalizerEnabled(): StateFlow<Boolean> = enabled()

    // A missing or unknown name reads as NIL.
    fun preset(): StateFlow<EqualizerMode> =
        stored { p -> EqualizerMode.entries.find { it.name == p[PreferenceKeys.KEY_EQ_PRESET] } ?: EqualizerMode.NIL }

    /** Band levels in millibels; stored either as "-300,0,150" or as the JSON list "[-300,0,150]". */
    fun bands(): StateFlow<List<Short>> = stored { p ->
        p[PreferenceKeys.KEY_BAND_LEVELS].orEmpty().removePrefix("[").removeSuffix("]")
            .split(",").mapNotNull { it.trim().toShortOrNull() }
    }

    /** The chosen preset index, -1 when none was chosen. */
    fun level(): StateFlow<Short> = stored { (it[PreferenceKeys.KEY_ENABLED_PRESET] ?: -1).toShort() }

    fun strength(): StateFlow<Short> = stored { (it[PreferenceKeys.KEY_BASS_STRENGTH] ?: 0).toShort() }

    fun bassStrength(): StateFlow<Short> = strength()

    fun reverbPreset(): StateFlow<Short> = stored { (it[PreferenceKeys.KEY_REVERB_PRESET] ?: 0).toShort() }

    private fun <T> stored(read: (Preferences) -> T): StateFlow<T> = StoredValue(dataStore, read)

    companion object {
        fun bandsKey(): Preferences.Key<String> = PreferenceKeys.KEY_BAND_LEVELS

        fun valueKey(): Preferences.Key<Int> = PreferenceKeys.KEY_ENABLED_PRESET

        fun reverbPresetKey(): Preferences.Key<Int> = PreferenceKeys.KEY_REVERB_PRESET
    }
}

typealias SettingsStore = EqualizerSettings

typealias EffectsSettings = EqualizerSettings

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class StoredValue<T>(
    private val store: DataStore<Preferences>,
    private val read: (Preferences) -> T,
) : StateFlow<T> {
    override val value: T
        get() = runBlocking { read(store.data.first()) }

    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // Emits the current value and then only the changes that alter the read result.
        store.data.map(read).distinctUntilChanged().collect(collector)
        // Reached only if the store's flow completes; it keeps collect from returning, as its
        // Nothing type demands.
        awaitCancellation()
    }
}
