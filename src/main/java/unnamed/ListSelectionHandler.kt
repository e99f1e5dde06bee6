/*
 * Callback that takes a list of tracks and hands it, together with the held music state, to
 * BubbleScreenComposables.publishTracks.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ListSelectionHandler(
    private val songsState: MutableState<MusicState>
) : Function1<List<MusicTrack>, Unit> {
    override fun invoke(songs: List<MusicTrack>) {
        BubbleScreenComposables.publishTracks(songs, songsState)
    }
}
