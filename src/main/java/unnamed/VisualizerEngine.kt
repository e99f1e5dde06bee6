/*
 * Two threads share this class. The platform Visualizer calls captureListener with waveform and
 * FFT bytes, which are pushed into the shared VisualizerData under its lock. The render thread's
 * frame runnable redraws every FRAME_MS: it interpolates that data and feeds it to each layer.
 * Capture is turned on only while a render thread exists and the engine is not paused. configure,
 * attach, resume and detach each check that before enabling the Visualizer.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.SurfaceView

/**
 * Captures waveform and FFT frames from android.media.audiofx.Visualizer on an audio session and
 * draws them with a set of [Visualizer] layers on a SurfaceView, about 60 frames a second on its
 * own thread. Order of use: configure, attach, then pause/resume; detach and release end it.
 */
class VisualizerEngine {

    private var audioVisualizer: android.media.audiofx.Visualizer? = null
    private val data = VisualizerData()
    @Volatile
    private var captureSize = 0
    private var surfaceView: SurfaceView? = null
    @Volatile
    private var renderers: Array<Visualizer> = emptyArray()
    private var renderThread: HandlerThread? = null
    private var renderHandler: Handler? = null
    @Volatile
    private var paused = false
    private val drawArea = Rect()

    private val captureListener = object : android.media.audiofx.Visualizer.OnDataCaptureListener {
        override fun onWaveFormDataCapture(
            visualizer: android.media.audiofx.Visualizer?, waveform: ByteArray?, samplingRate: Int
        ) {
            // Frames shorter than the current capture size are dropped. For example, with
            // captureSize 512 a 256-byte frame is ignored.
            if (waveform == null || waveform.size < captureSize) return
            // Locks the same object drawFrame locks, so a push never overlaps interpolation.
            synchronized(data) { data.pushWaveFrame(waveform) }
        }

        override fun onFftDataCapture(
            visualizer: android.media.audiofx.Visualizer?, fft: ByteArray?, samplingRate: Int
        ) {
            if (fft == null || fft.size < captureSize) return
            synchronized(data) { data.pushFftFrame(fft) }
        }
    }

    private val frame = object : Runnable {
        override fun run() {
            try {
                drawFrame()
            } catch (e: RuntimeException) {
                Logger.logException(e)
            }
            // The next frame is posted even after a failed draw, so one exception does not end the
            // loop. Only removeCallbacks in detach stops it.
            renderHandler?.postDelayed(this, FRAME_MS)
        }
    }

    /** Opens the Visualizer on [audioSession] (0 is the output mix) and sizes the frames. */
    fun configure(audioSession: Int) {
        // Any Visualizer opened by an earlier configure is closed before a new one is opened on
        // the session.
        release()
        val visualizer = android.media.audiofx.Visualizer(audioSession)
        // The capture size can be changed only while the Visualizer is disabled, so it is disabled
        // first.
        visualizer.enabled = false
        val range = runCatching { android.media.audiofx.Visualizer.getCaptureSizeRange() }.getOrNull()
        // Clamps to the device's supported range. For example, with a range of 128..1024 the 512
        // is kept; with 1024..2048 it becomes 1024. An unreadable range keeps CAPTURE_SIZE
        // unchanged.
        visualizer.captureSize = if (range != null && range.size == 2) CAPTURE_SIZE.coerceIn(range[0], range[1]) else CAPTURE_SIZE
        val rate = runCatching { android.media.audiofx.Visualizer.getMaxCaptureRate() }.getOrDefault(0)
        // The rate is in milliHertz. The device maximum is used when it is known and positive;
        // otherwise CAPTURE_RATE is used, which is 20 captures a second. Both the waveform and the
        // FFT callbacks are requested.
        visualizer.setDataCaptureListener(captureListener, if (rate > 0) rate else CAPTURE_RATE, true, true)
        // The size and the buffers change together under the lock, so the render thread never
        // interpolates with buffers of a different size.
        synchronized(data) {
            captureSize = visualizer.captureSize
            data.allocate(captureSize)
        }
        audioVisualizer = visualizer
        // Calling configure while attached and not paused restarts capture on the new Visualizer.
        if (renderThread != null && !paused) visualizer.enabled = true
    }

    /** Starts drawing [renderers], in order, on [surfaceView]. */
    fun attach(surfaceView: SurfaceView, renderers: Array<Visualizer>) {
        detach()
        // Layers size themselves from the capture size at this moment. If configure has not run
        // yet they get 0, and WaveVisualizer then allocates no points.
        renderers.forEach { it.onStart(captureSize) }
        this.surfaceView = surfaceView
        this.renderers = renderers
        val thread = HandlerThread("VisualizerEngine").apply { start() }
        renderThread = thread
        // The first frame is posted at once, and each frame then posts the next.
        renderHandler = Handler(thread.looper).apply { post(frame) }
        if (!paused) setCapturing(true)
    }

    /** Stops drawing and the capture; the Visualizer stays open for another attach. */
    fun detach() {
        renderHandler?.removeCallbacks(frame)
        // The pending frame is removed first. The looper then finishes its queue, and the caller
        // waits up to four frame intervals (64 ms) for the thread to end before the layers are
        // stopped.
        renderThread?.quitSafely()
        renderThread?.join(FRAME_MS * 4)
        renderThread = null
        renderHandler = null
        setCapturing(false)
        // onStop runs only after the render thread has been asked to end, so layers are normally
        // not drawing when they stop.
        renderers.forEach { it.onStop() }
        renderers = emptyArray()
        surfaceView = null
    }

    fun pause() {
        paused = true
        setCapturing(false)
    }

    fun resume() {
        paused = false
        // Capture restarts only when the engine is attached. A resume before attach only clears
        // the flag, and attach starts capture later.
        if (renderThread != null) setCapturing(true)
    }

    /** Closes the Visualizer; frames already captured stay drawable. */
    fun release() {
        audioVisualizer?.let {
            // Any error from disabling is ignored, so release() still runs and the field is
            // cleared.
            runCatching { it.enabled = false }
            it.release()
        }
        audioVisualizer = null
    }

    private fun setCapturing(enabled: Boolean) {
        try {
            // The catch logs an IllegalStateException instead of throwing it, so pause, resume and
            // detach still finish their other steps.
            audioVisualizer?.enabled = enabled
        } catch (e: IllegalStateException) {
            Logger.logException(e)
        }
    }

    private fun drawFrame() {
        val holder = surfaceView?.holder ?: return
        val surface: android.view.Surface? = holder.surface
        // Skips the frame when paused, before configure, or while the surface is gone. No canvas
        // is locked in those cases.
        if (paused || captureSize == 0 || surface == null || !surface.isValid) return
        val canvas = holder.lockCanvas() ?: return
        try {
            // Clears the previous frame to fully transparent pixels before the layers draw.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawArea.set(0, 0, canvas.width, canvas.height)
            // The array is read into a local once, so every layer in one frame comes from the same
            // set even if attach or detach swaps it.
            val layers = renderers
            synchronized(data) {
                // Interpolation and every layer's update run under the lock, so capture callbacks
                // cannot change the buffers mid-read. The draw calls below run after the lock is
                // released.
                data.interpolate()
                for (layer in layers) {
                    val bytes = when (layer.getRenderType()) {
                        Visualizer.RenderType.FFT -> data.computedFftData
                        Visualizer.RenderType.WAVE -> data.computedWaveData
                    }
                    layer.update(drawArea, bytes)
                }
            }
            for (layer in layers) layer.draw(canvas)
        } finally {
            // The canvas is posted in finally, so the surface is unlocked even when a layer
            // throws.
            holder.unlockCanvasAndPost(canvas)
        }
    }

    private companion object {
        const val FRAME_MS = 16L
        const val CAPTURE_SIZE = 512
        const val CAPTURE_RATE = 20000
    }
}
