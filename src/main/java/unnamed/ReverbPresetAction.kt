/*
 * Applying this action writes the preset as an Int under the reverb preset key of the given
 * preferences.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ReverbPresetAction(private val value: Short) : suspend (MutablePreferences) -> Unit {
	override suspend fun invoke(preferences: MutablePreferences) {
		preferences[SettingsStore.reverbPresetKey()] = value.toInt()
	}
}
