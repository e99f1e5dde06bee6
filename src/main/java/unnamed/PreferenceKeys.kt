/*
 * Holds the DataStore keys for the audio effect settings, each named by its own constant string,
 * plus two helpers that do the same thing: wrap a name in a PreferenceKey.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {
fun fromName(name: String): PreferenceKey = PreferenceKey(name)

fun fromNameAlt(name: String): PreferenceKey = PreferenceKey(name)

    val KEY_BASS_STRENGTH = intPreferencesKey("KEY_BASS_STRENGTH")
    val KEY_REVERB_PRESET = intPreferencesKey("KEY_REVERB_PRESET")
    /**
     * All band levels are kept together in one string key rather than as one int key per band.
     */
    val KEY_BAND_LEVELS = stringPreferencesKey("KEY_BAND_LEVELS")
    val KEY_ENABLED_PRESET = intPreferencesKey("KEY_ENABLED_PRESET")
    val KEY_AUDIO_EFFECTS_ENABLED = booleanPreferencesKey("KEY_AUDIO_EFFECTS_ENABLED")
    val KEY_EQ_PRESET = stringPreferencesKey("KEY_EQ_PRESET")
}
