/*
 * Defines the equalizer's modes and lets a preferences edit store one as its name, so reading it
 * back means matching that name.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** How the equalizer's levels are chosen: custom band levels, a device preset, or not at all. */
enum class EqualizerMode { BANDS, PRESET, NIL }

typealias EqualizerPreset = EqualizerMode

/** Modes are stored by name. */
operator fun MutablePreferences.set(key: Preferences.Key<String>, mode: EqualizerMode) {
    this[key] = mode.name
}
