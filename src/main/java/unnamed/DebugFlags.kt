/*
 * Holds process-wide playback state in volatile fields, so a write on one thread is seen by reads
 * on others. setPlaying is the only writer of playbackActive, while audioSessionId can be set
 * directly or through setSessionId.
 */
package unnamed

/** Playback state the visualizers read: the current audio session and whether it is playing. */
object DebugFlags {

    /** The player's audio session id; negative until a player has one. */
    @Volatile
    var audioSessionId: Int = -1

    @Volatile
    var playbackActive: Boolean = false
        private set

    fun getSessionId(): Int = audioSessionId

    fun setSessionId(sessionId: Int) {
        audioSessionId = sessionId
    }

    fun setPlaying(playing: Boolean) {
        playbackActive = playing
    }
}
