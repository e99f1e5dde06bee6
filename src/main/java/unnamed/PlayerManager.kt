/*
 * Each call looks the player up anew through PlayerServiceConnection, so no stored reference can
 * go stale when the service connects or disconnects. Alongside this it records the hosting
 * screen's callbacks and an attached flag, and matches the player's shuffle to the saved setting.
 */
package unnamed

import android.support.v4.media.session.PlaybackStateCompat

/**
 * What the screens call to play: forwards to the player of the bound PlayerService. Without a
 * bound service there is no player, and the calls do nothing.
 */
object PlayerManager {

    fun currentPlayer(): MediaPlayerHolder? = PlayerServiceConnection.service?.player

    fun currentSong(): MusicTrack? = AppContainer.getCurrentSong()

    /**
     * A null or empty list plays the song next to the current queue; otherwise the list becomes
     * the queue.
     */
    fun play(song: MusicTrack, songs: List<MusicTrack>?) {
        // Queue first, then play, both on the one player instance looked up once for this call.
        currentPlayer()?.apply {
            enqueueSongs(song, songs)
            playCurrentSong(true)
        }
    }

    /**
     * next true queues the song right after the current one, false at the end of the queue.
     */
    fun enqueue(song: MusicTrack, next: Boolean) {
        // The flag is inverted for addSongsToQueue: enqueue(song, true) becomes
        // addSongsToQueue([song], toEnd = false).
        addSongsToQueue(listOf(song), !next)
    }

    fun addSongsToQueue(songs: List<MusicTrack>, toEnd: Boolean) {
        // toMutableList hands the player a new list, so changes it makes do not touch the caller's
        // list.
        currentPlayer()?.addSongsToQueue(songs.toMutableList(), toEnd)
    }

    fun skipSong(next: Boolean) {
        currentPlayer()?.skipSong(next)
    }

    fun stopPlayback(force: Boolean) {
        currentPlayer()?.stopPlaybackService(force)
    }

    fun getPlayer(): MediaPlayerHolder? = currentPlayer()

    /** Loads the last session's song; play starts it. */
    fun restoreSession(play: Boolean) {
        currentPlayer()?.restorePlayback(play)
    }

    fun playNext(userAction: Boolean) {
        // userAction is only logged; the forward skip happens either way.
        Logger.log(userAction)
        skipSong(true)
    }

    /** A removed current song gives way to the next one. */
    fun refreshState(currentRemoved: Boolean) {
        if (currentRemoved) skipSong(true)
    }

    fun setNeedsRefresh(currentRemoved: Boolean) = refreshState(currentRemoved)

    /** The screen hosting the player, attached between its resume and pause. */
    private var callbacksProvider: (() -> DialogCallback)? = null
    /**
     * Set true by setCallbacksProvider and attach, false by detach and reset.
     */
    private var attached = false

    fun setCallbacksProvider(provider: () -> DialogCallback) {
        callbacksProvider = provider
        attached = true
    }

    fun attach() {
        attached = true
    }

    fun detach() {
        attached = false
    }

    fun setEnabled(enabled: Boolean) = if (enabled) attach() else detach()

    /** Detaches the host screen and forgets its callbacks. */
    fun reset() {
        detach()
        callbacksProvider = null
    }

    fun setShuffleMode(enabled: Boolean) {
        val player = currentPlayer() ?: return
        // Any saved mode other than SHUFFLE_MODE_ALL counts as off. Toggling only on a mismatch
        // makes repeated calls harmless: with ALL saved, enabled true does nothing and enabled
        // false toggles once. Without a player the method returns before reading the setting.
        val shuffling = Preferences2.getSettings().getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL
        if (shuffling != enabled) player.toggleShuffle()
    }
}

/**
 * Another name for the same object.
 */
typealias PlaybackController = PlayerManager
