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
        currentPlayer()?.apply {
            enqueueSongs(song, songs)
            playCurrentSong(true)
        }
    }

    /**
     * next true queues the song right after the current one, false at the end of the queue.
     */
    fun enqueue(song: MusicTrack, next: Boolean) {
        addSongsToQueue(listOf(song), !next)
    }

    fun addSongsToQueue(songs: List<MusicTrack>, toEnd: Boolean) {
        currentPlayer()?.addSongsToQueue(songs.toMutableList(), toEnd)
    }

    fun skipSong(next: Boolean) {
        currentPlayer()?.skipSong(next)
    }

    fun stopPlayback(force: Boolean) {
        currentPlayer()?.stopPlaybackService(force)
    }

    fun setShuffleMode(enabled: Boolean) {
        val player = currentPlayer() ?: return
        val shuffling = Preferences2.getSettings().getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL
        if (shuffling != enabled) player.toggleShuffle()
    }
}
