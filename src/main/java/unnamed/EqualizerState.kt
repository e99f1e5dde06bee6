/*
 * Pairs an android.media.audiofx Equalizer with the band levels, preset index and mode the app
 * stored for it. Every accessor queries the effect at call time, so the returned values come from
 * the Equalizer, not from the stored bands.
 */
package unnamed

import android.media.audiofx.Equalizer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The equalizer on the player's session with the stored bands, preset index and mode it was given;
 * published under EQUALIZER_DATA for the equalizer screen.
 */
data class EqualizerState(
    val equalizer: Equalizer,
    val bands: List<Short>,
    val presetIndex: Short,
    val preset: EqualizerMode,
) {
    /**
     * Built anew on each read, with one name for each preset index from 0 to numberOfPresets minus
     * one; it is empty when the effect reports no presets.
     */
    val presetNames: List<String>
        get() = (0 until equalizer.numberOfPresets).map { equalizer.getPresetName(it.toShort()) }

    /** Centre frequencies in milliHertz, one per band. */
    fun centerFrequencies(): List<Int> = (0 until equalizer.numberOfBands).map { equalizer.getCenterFreq(it.toShort()) }

    /** Levels in millibels, read from the effect. */
    fun bandLevels(): List<Short> = (0 until equalizer.numberOfBands).map { equalizer.getBandLevel(it.toShort()) }

    /**
     * bandLevelRange is the effect's two-element pair of lowest and highest level in millibels.
     */
    fun minBandLevel(): Short = equalizer.bandLevelRange[0]

    fun maxBandLevel(): Short = equalizer.bandLevelRange[1]
}

typealias EqualizerData = EqualizerState

/**
 * The nullable type lets the flow hold no equalizer at all.
 */
typealias EqualizerViewModel = MutableStateFlow<EqualizerState?>
