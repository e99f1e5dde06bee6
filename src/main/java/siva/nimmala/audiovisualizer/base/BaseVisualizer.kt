/*
 * Owns at most one Visualizer capture per view. setAudioSessionId replaces any earlier capture,
 * and each capture callback copies the waveform frame into bytes and asks for a redraw. Subclasses
 * then read that frame in onDraw through sample(), which maps byte 0 to -1, 128 to 0 and 255 to
 * about 0.99. The capture runs until release() or the next setAudioSessionId.
 */
package siva.nimmala.audiovisualizer.base

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View

/**
 * A view that draws the waveform of an audio session, captured with android.media.audiofx.Visualizer.
 * Subclasses draw [bytes] (unsigned samples, 128 is silence) with [paint] in onDraw.
 */
abstract class BaseVisualizer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Null until the first frame arrives; subclasses draw nothing until then.
     */
    protected var bytes: ByteArray? = null
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var visualizer: Visualizer? = null

    open fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Starts capturing [audioSessionId]'s waveform; each frame redraws the view. */
    fun setAudioSessionId(audioSessionId: Int) {
        // Frees any earlier capture first, so only one Visualizer belongs to the view.
        release()
        val capture = Visualizer(audioSessionId)
        // The capture size can be changed only while the Visualizer is disabled.
        capture.enabled = false
        val range = runCatching { Visualizer.getCaptureSizeRange() }.getOrNull()
        // Example: a supported range of 128 to 1024 keeps 512, and a range of 1024 to 2048 raises
        // it to 1024.
        capture.captureSize = if (range != null && range.size == 2) CAPTURE_SIZE.coerceIn(range[0], range[1]) else CAPTURE_SIZE
        val rate = runCatching { Visualizer.getMaxCaptureRate() }.getOrDefault(0)
        capture.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
            override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray?, samplingRate: Int) {
                // Copied so the drawn frame never shares the array handed to the callback;
                // postInvalidate is used because the callback may run off the UI thread.
                bytes = waveform?.copyOf()
                postInvalidate()
            }

            override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray?, samplingRate: Int) {}
        }, if (rate > 0) rate / 2 else CAPTURE_RATE, true, false)
        capture.enabled = true
        visualizer = capture
    }

    /** Stops the capture and frees the Visualizer; the last frame stays drawn. */
    fun release() {
        visualizer?.let {
            // Disabling may throw; release still runs either way.
            runCatching { it.enabled = false }
            it.release()
        }
        visualizer = null
    }

    /** Sample [index] of the current frame as -1 to 1. */
    protected fun sample(frame: ByteArray, index: Int): Float = ((frame[index].toInt() and 0xff) - 128) / 128f

    private companion object {
        const val CAPTURE_SIZE = 512
        const val CAPTURE_RATE = 10000
    }
}
