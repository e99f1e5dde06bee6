/*
 * Holds the track to show as a state flow and loads it by id from MediaRepository in a coroutine
 * tied to this ViewModel. load stores a back-press callback that onPlayTimeReached and backIcon
 * both reuse.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import unnamed.FlowUtils.createStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class PlayAtViewModel: ViewModel() {
    private val mutableMusic: CounterState<MusicTrack?> = createStateFlow(null)
    /**
     * music and currentSong() expose the same flow, read-only.
     */
    val music: Flow<MusicTrack?> = mutableMusic
    fun currentSong(): StateFlow<MusicTrack?> = mutableMusic
    var backPressAction: (() -> Unit)? = null
    var progress: CounterState<Int> = createStateFlow(0)
    fun refreshCount(): StateFlow<Int> = progress
    private val tracks: MutableList<Any?> = ArrayList()
    fun onPlayTimeReached() {
        // Does nothing until load has set a callback.
        backPressAction?.invoke()
    }

    fun backIcon(): ListTitleData {
        return ListTitleData(StringRes.controlsTitle, Drawables.controlsIcon, null, null, backPressAction)
    }

    fun load(context: Context, musicId: String, opinion: Boolean, actionOnBackPressed: () -> Unit) {
        this.backPressAction = actionOnBackPressed
        // When opinion is true, no track is loaded, but the callback is still stored.
        if (!opinion) {
            CoroutineRunner.launch(this) { mutableMusic.emit(MediaRepository(context).getSongById(musicId)) }
        }
    }

    fun playSong(context: Context, musicId: String) {
        CoroutineRunner.launch(this) { mutableMusic.emit(MediaRepository(context).getSongById(musicId)) }
    }
}
