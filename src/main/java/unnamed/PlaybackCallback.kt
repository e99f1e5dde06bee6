/*
 * Declares the callbacks that go from the player to the screens. The eleven abstract methods form
 * the core set, and the alias methods by default forward into that set, so implementers override
 * only the core and inherit the rest. Top-level helpers add logging and main-thread dispatch.
 */
package unnamed

/**
 * What the player tells the screens (PlayerServiceConnection.session, PlayerService.repository).
 * The engine's events are passed on as the screen events they amount to.
 */
interface PlaybackCallback {
    fun onSeek(position: Int)
    fun onTrackChanged(music: MusicTrack)
    fun onSessionUpdated()
    fun onStart()
    fun onPrepared()
    fun onPlay()
    fun onPause()
    fun onBuffering(value: Int)
    fun onLoading(flag: Boolean)
    fun onError(errorMessage: String)
    fun onCompletion(value: Int)

    fun onPositionChanged(position: Int) = onSeek(position)

    /**
     * This compiles only because Song is a MusicTrack, so the song passes through unchanged.
     */
    fun onSongChanged(song: Song) = onTrackChanged(song)

    fun onMetadataUpdated() = onSessionUpdated()

    fun onPlaybackChanged() = onStart()

    /**
     * True maps to onPlay and false to onPause, so by default onServiceStopped looks the same as a
     * pause to implementers.
     */
    fun onPlaybackStateUpdated(isPlaying: Boolean) = if (isPlaying) onPlay() else onPause()

    fun onServiceStopped() = onPause()

    /**
     * These three default to doing nothing unless an implementer overrides them.
     */
    fun onSongCompleted() {}

    fun onRepeatModeChanged(repeatMode: Int) {}

    fun onShuffleModeChanged(shuffleMode: Int) {}
}

typealias MediaPlayerCallbacks = PlaybackCallback

/**
 * Extension on a nullable receiver, so it may be called on null; the receiver itself is what goes
 * to Logger.debug.
 */
fun Any?.debugLog() = Logger.debug(this)

fun traceLog() = Logger.trace()

/** Screen updates from the player run on the main thread. */
fun dispatch(block: () -> Unit) {
    CoroutineRunner.runOnMain { block() }
}
