/*
 * Keeps a seek bar and a time label in step with the current player through one shared instance.
 * init attaches the drag listener, reads the playback position through CoroutineRunner.launchWith,
 * and uses the result to fill in the bar's max, its progress and the label. While the user drags,
 * only the label follows the thumb; the player seeks when the drag ends.
 */
package unnamed

import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Drives a player's linear progress bar: its max is the current track's length, dragging shows the
 * position in the time view and the player seeks when the drag ends.
 */
class ProgressController private constructor() {

    /**
     * Kept as a lambda and called on each change, so a time view recreated after init is still
     * found.
     */
    private var timeViewProvider: (() -> TextView?)? = null

    private val listener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Progress set by code is ignored here; init writes the label itself.
                timeViewProvider?.invoke()?.text = progress.formatDuration(showHours = true)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // With no current player, the drag ends without a seek.
            val player = PlayerManager.currentPlayer() ?: return
            player.seekToPosition(seekBar?.progress ?: 0, player.isPlaying())
        }
    }

    fun init(getProgressBar: () -> AppCompatSeekBar?, getTimeView: () -> TextView?) {
        timeViewProvider = getTimeView
        val bar = getProgressBar() ?: return
        bar.setOnSeekBarChangeListener(listener)

        CoroutineRunner.launchWith({
            try {
                // Any exception while reading the position is logged and counted as position 0.
                PlayerManager.currentPlayer()?.mediaPlayer?.currentPosition ?: 0
            } catch (e: Exception) {
                Logger.logError()
                0
            }
        }) { position ->
            getProgressBar()?.let {
                // With no current song, or no duration, the bar's max falls back to 100.
                it.max = SongsManager.getCurrentSong()?.duration?.toInt() ?: 100
                it.progress = position
            }
            getTimeView()?.text = position.formatDuration(showHours = true)
        }
    }

    companion object {
        private val shared by lazy { ProgressController() }

        @JvmStatic
        fun getInstance(): ProgressController = shared
    }
}
