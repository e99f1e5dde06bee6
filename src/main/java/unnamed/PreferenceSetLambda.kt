/*
 * Writes the stored Short, widened to Int, into preferences under SettingsStore.valueKey().
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class PreferenceSetLambda(val value: Short) {
    suspend operator fun invoke(p: MutablePreferences) {
        p[SettingsStore.valueKey()] = value.toInt()
    }
}
