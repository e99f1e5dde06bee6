/*
 * Gives band sliders one entry point that passes every argument unchanged to updateBandLevel and
 * returns its Job, so callers can wait for the save.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Job

object EqualizerActions {
    /** A band slider moved: shows [level] (dB) on band [index] and saves the band levels. */
    fun setBandLevel(
        level: Float,
        index: Int,
        presentLevels: SnapshotStateList<Float>,
        data: EqualizerData,
        effects: EffectsHandler,
        context: Context,
    ): Job = updateBandLevel(level, index, presentLevels, data, effects, context)
}
