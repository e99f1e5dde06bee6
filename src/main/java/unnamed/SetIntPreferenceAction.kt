/*
 * Suspend action that stores its Short, widened to Int, under the equalizer value key.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetIntPreferenceAction(
    private val value: Short,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[EqualizerSettings.valueKey()] = value.toInt()
    }
}
