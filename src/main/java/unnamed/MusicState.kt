/*
 * Screens switch on these three cases; only ContentState carries data, the tracks to list.
 */
package unnamed

/** What a track list shows: the spinner, the empty message, or the loaded tracks. */
sealed class MusicState {
    object LoadingState : MusicState()

    object EmptyState : MusicState()

    data class ContentState(val list: List<MusicTrack>) : MusicState()
}
