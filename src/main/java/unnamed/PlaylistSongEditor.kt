/*
 * Mirrors the whole playlistSongs table in a state flow fed by the repository. Reads filter that
 * snapshot, while writes are launched through CoroutineRunner and reach the snapshot only when the
 * table change flows back.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * The songs of every playlist, kept in step with the `playlistSongs` table; changes are written in the
 * background.
 */
class PlaylistSongEditor(private val repo: PlaylistSongRepository) : ViewModel() {

    /**
     * Empty until the first emission, so early reads see no songs.
     */
    private val entriesState: CounterState<List<PlaylistSong>> = FlowUtils.createStateFlow(emptyList())

    init {
        CoroutineRunner.launch(this) {
            repo.observeAll().collect { entriesState.value = it }
        }
    }

    /**
     * entries and songsInPlaylist read the last snapshot, so a write just launched may not show
     * yet.
     */
    fun entries(): List<PlaylistSong> = entriesState.value

    fun entriesFlow(): StateFlow<List<PlaylistSong>> = entriesState

    /**
     * The songs of one playlist in position order.
     */
    fun songsInPlaylist(playlistId: Long): List<PlaylistSong> =
        entriesState.value.filter { it.playlistId == playlistId }.sortedBy { it.position }

    fun add(song: PlaylistSong) {
        // The row keeps its new id, so a later remove of the same song finds it.
        CoroutineRunner.launch { song.id = repo.insert(song) }
    }

    fun remove(song: PlaylistSong) {
        CoroutineRunner.launch { repo.delete(song) }
    }

    fun updatePosition(song: PlaylistSong) {
        CoroutineRunner.launch { repo.update(song) }
    }

    fun removePlaylist(playlistId: Long) {
        CoroutineRunner.launch { repo.deleteByPlaylist(playlistId) }
    }

    /**
     * Builds a PlaylistSongEditor for whatever modelClass is asked; the unchecked cast assumes
     * callers ask for this type.
     */
    open class Factory(private val repo: PlaylistSongRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PlaylistSongEditor(repo) as T
    }
}
