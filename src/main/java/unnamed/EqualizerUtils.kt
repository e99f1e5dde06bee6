/*
 * Applies the chosen equalizer mode to an Equalizer: band levels set by list index, a preset where
 * -1 becomes preset 0, or nothing for NIL.
 */
package unnamed

import android.media.audiofx.Equalizer

object EqualizerUtils {
fun applyParameter(equalizer: Equalizer, currentParameter: EqualizerMode, list: List<*>?, preset: Short) = with(equalizer) {
    when (currentParameter) {
        EqualizerMode.BANDS -> (list ?: emptyList<Any?>()).forEachIndexed { index, number ->
            setBandLevel(index.toShort(), (number as Number).toShort())
        }
        EqualizerMode.PRESET -> usePreset(if (preset == (-1).toShort()) 0.toShort() else preset)
        EqualizerMode.NIL -> {}
    }
}
}
