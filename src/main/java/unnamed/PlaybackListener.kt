/*
 * Every callback has a default body, so implementers override only what they need. Some defaults
 * forward to another member, for example onTrackChanged to onMusicChanged and onAction to
 * onCustomAction.
 */
package unnamed

/**
 * Listener of the player screens (fed by PlaybackCallbackImpl) and of the media session's seeks,
 * skips and custom actions (PlayerServiceConnection.playlist, PlayerService.playbackCallback).
 */
interface PlaybackListener {
    /**
     * Returns the implementing object itself, so code holding any listener can pass it on
     * unchanged.
     */
    val listener: PlaybackListener
        get() = this

    fun onMusicChanged(music: MusicTrack) {}
    fun onMusicLoaded() {}
    fun updateAlbumArt() {}
    fun onPlay() {}
    fun onSeek(position: Int) {}
    fun onRepeatModeChanged(repeatMode: Int) {}
    fun onShuffleChanged(shuffleMode: Int) {}
    fun onPlayerDetached() {}
    fun onPlayerStopped() {}
    fun onError(errorMessage: String) {}

    fun onTrackChanged(music: MusicTrack) = onMusicChanged(music)
    fun onPause() {}
    fun onBuffering(value: Int) {}
    fun onLoading() {}
    fun onCompletion(value: Int) {}

    /**
     * Long.toInt keeps the low 32 bits, so only positions up to Int.MAX_VALUE reach onSeek(Int)
     * unchanged.
     */
    fun onSeek(position: Long) = onSeek(position.toInt())
    fun onSkip(next: Boolean) {}
    fun onAction(action: String) = onCustomAction(action)
    fun onCustomAction(action: String) {}
    fun onPlayingChanged(playing: Boolean) {}
}

typealias ServiceListener = PlaybackListener

typealias MusicListener = PlaybackListener
