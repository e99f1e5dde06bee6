/*
 * Relays playback events to the MusicListener that iPlayer returns when it is asked, so the
 * listener can be swapped or absent. Most events are handed to dispatch, which calls the listener.
 * Prepared and session-update events go straight to the constructor lambdas instead. onStart only
 * logs.
 */
package unnamed

class PlaybackCallbackImpl(
    private val iPlayer: () -> MusicListener?,
    private val onMediaPrepared: () -> Unit,
    private val onMediaPlayerSessionUpdate: () -> Unit
) : PlaybackCallback {
    override fun onSeek(position: Int) {
        position.debugLog()
        dispatch {
            // The lambda is called inside the block; a null listener makes the call do nothing.
            iPlayer()?.onSeek(position)
        }
    }

    override fun onTrackChanged(music: MusicTrack) {
        music.title.debugLog()
        dispatch { iPlayer()?.onTrackChanged(music) }
    }

    override fun onSessionUpdated() {
        onMediaPlayerSessionUpdate()
    }

    override fun onStart() {
        traceLog()

    }

    override fun onPrepared() {
        onMediaPrepared()
    }

    override fun onPlay() {
        traceLog()
        dispatch { iPlayer()?.onPlay() }
    }

    override fun onPause() {
        traceLog()
        dispatch { iPlayer()?.onPause() }
    }

    override fun onBuffering(value: Int) {
        value.debugLog()
        dispatch { iPlayer()?.onBuffering(value) }
    }

    /**
     * The flag is logged by nothing and not forwarded; the listener gets onLoading() without it.
     */
    override fun onLoading(flag: Boolean) {
        traceLog()
        dispatch { iPlayer()?.onLoading() }

    }

    override fun onError(errorMessage: String) {
        errorMessage.debugLog()
        dispatch { iPlayer()?.onError(errorMessage) }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        dispatch { iPlayer()?.onRepeatModeChanged(repeatMode) }
    }

    override fun onShuffleModeChanged(shuffleMode: Int) {
        // Forwards to the listener's onShuffleChanged, whose name differs from this callback's.
        dispatch { iPlayer()?.onShuffleChanged(shuffleMode) }
    }

    override fun onCompletion(value: Int) {
        dispatch { iPlayer()?.onCompletion(value) }
    }
}
