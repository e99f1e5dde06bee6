/*
 * Drives a circular seek bar that shows the current song's playback position and mirrors it as
 * formatted time text. It holds one shared listener and a text-view provider across calls. init
 * must run to attach the listener and load the starting position. Releasing the bar seeks the
 * player, and every progress change rewrites the time text. The startup read uses the live player
 * position, else the saved position, else 0. The result is passed into the step that sets the
 * bar's max and progress.
 */
package unnamed

import android.widget.TextView
import siva.nimmala.circularseekbar.CircularSeekBar

object SeekBarController {
    /**
     * Each init call replaces this provider, and nothing is written while it is unset or returns
     * null.
     */
    private var textViewProvider: (() -> TextView?)? = null

    private val seekBarListener: CircularSeekBar.OnSeekBarChangeListener =
        object : CircularSeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(progressCircularProgressBar: CircularSeekBar?) {}

            // A null bar or null progress seeks to position 0.
            override fun onStopTrackingTouch(progressCircularProgressBar: CircularSeekBar?) {
                val playerHolder = PlayerManager.currentPlayer()
                playerHolder?.seekToPosition(progressCircularProgressBar?.progress?.toInt() ?: 0, start = false)
            }

            override fun onProgressChanged(progressCircularProgressBar: CircularSeekBar?, progress: Float, fromUser: Boolean) {
                setVolumeAsync(progress.toInt())
            }
        }

    private fun setVolumeAsync(volume: Int) {
        CoroutineRunner.launchWith({ volume.formatDuration(isSeconds = true) }, { text: String ->
            textViewProvider?.invoke()?.text = text
        })
    }

    fun init(getSeekBar: () -> CircularSeekBar?, getTvCurrDuration: () -> TextView?) {
        textViewProvider = getTvCurrDuration

        getSeekBar()?.let { seekBar ->
            seekBar.setOnSeekBarChangeListener(seekBarListener)
        }

        // Any exception is logged and the value stays 0.
        fun getVolume(): Float {
            var volume = 0.0f
            try {
                val mediaPlayer = PlayerManager.currentPlayer()?.mediaPlayer
                if (mediaPlayer != null) {
                    volume = mediaPlayer.currentPosition.toFloat()
                } else if (AppSettings.get().hasSavedPosition()) {
                    volume = AppSettings.get().savedPosition
                }
            } catch (e: Exception) {
                Logger.logError()
            }
            return volume
        }

        // Calls getSeekBar again here, so it uses whatever bar the supplier returns at that
        // moment. The max falls back to 100 when there is no current song.
        fun uiThreadTest(volume: Float) {
            getSeekBar()?.let {
                it.setMax(SongsManager.getCurrentSong()?.duration?.toFloat() ?: 100.0f)
            }
            getSeekBar()?.setProgress(volume)
            setVolumeAsync(volume.toInt())
        }

        // Reads the current position in the background, then updates the seek bar with it
        CoroutineRunner.launchWith({ getVolume() }, { volume: Float -> uiThreadTest(volume) })
    }
}
