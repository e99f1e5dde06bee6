/*
 * Tints a seek bar with the accent color from ThemeManager. When the audio service is available,
 * it also ties the bar to the music stream: max and progress are read from the stream, and
 * dragging sets the volume. One lazily created instance is shared through getInstance.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.media.AudioManager
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Paints a player's volume bar in the theme's accent color and ties it to the music stream volume.
 */
class SeekBarStyler private constructor() {

    fun apply(context: Context, seekBar: AppCompatSeekBar?) {
        val bar = seekBar ?: return
        val accent = ColorStateList.valueOf(ThemeManager.get().getAccentColor())
        bar.progressTintList = accent
        bar.thumbTintList = accent

        // Without an AudioManager the bar keeps its tint but gets no range and no listener.
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        bar.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        bar.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags write the volume, so setting progress in code, as above, never
                // feeds back; flag 0 asks for no system volume panel.
                if (fromUser) audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    companion object {
        private val shared by lazy { SeekBarStyler() }

        @JvmStatic
        fun getInstance(): SeekBarStyler = shared
    }
}
