/*
 * Forwards each screen action to one repository method and returns that method's Job, so a caller
 * can wait for the save or cancel it; no method here checks or changes its arguments.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Job

/** The equalizer screen's actions: each saves through EffectsRepository, which then tells the player. */
class EffectsHandler {
    private val repository = EffectsRepository()

    fun setEqualizerEnabled(context: Context, enabled: Boolean): Job = repository.saveEffectsEnabled(context, enabled)

    fun selectPreset(context: Context, preset: Short): Job = repository.saveEqualizerParam(context, preset)

    /**
     * Choosing custom saves no mode here; it only calls resetBands.
     */
    fun selectCustom(context: Context): Job = repository.resetBands(context)

    fun saveBandLevels(context: Context, levels: List<Short>): Job = repository.saveBandLevels(context, levels)

    fun saveBassStrength(context: Context, strength: Short): Job = repository.saveBassStrength(context, strength)

    fun saveReverbPreset(context: Context, preset: Short): Job = repository.saveReverbPreset(context, preset)
}
