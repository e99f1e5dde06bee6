/*
 * Draws the waveform as joined line segments. onStart sizes the point buffer from the capture
 * size, update fills it from the wave bytes, and draw strokes all the segments at once.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.max
import kotlin.math.min

/** The waveform as one line across the width, centred vertically. */
class WaveVisualizer(paint: Paint) : Visualizer {

    private val linePaint = Paint(paint).apply {
        style = Paint.Style.STROKE
        strokeWidth = max(paint.strokeWidth, 4f)
    }
    private var points = FloatArray(0)

    override fun getRenderType() = Visualizer.RenderType.WAVE

    override fun onStart(size: Int) {
        val count = min(size, 256)
        // Uses up to 256 samples, giving count-1 segments of four floats each. For example, size
        // 512 gives 255 segments and 1020 floats; size 0 or 1 gives none.
        points = FloatArray(max(count - 1, 0) * 4)
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        val count = points.size / 4 + 1
        // Skips the update when there are no segments or too few bytes, which leaves the previous
        // points in place.
        if (count < 2 || bytes.size < count) return
        // Spreads the samples evenly across the bytes. With 512 bytes and 256 samples the step is
        // 2.
        val step = bytes.size / count
        val dx = rect.width() / (count - 1f)
        val centerY = rect.exactCenterY()
        // Each sample is scaled by 0.45 of the height and added to the centre line.
        val amplitude = rect.height() * 0.45f
        for (i in 0 until count - 1) {
            points[i * 4] = rect.left + i * dx
            points[i * 4 + 1] = centerY + AudioBands.sample(bytes, i * step) * amplitude
            points[i * 4 + 2] = rect.left + (i + 1) * dx
            points[i * 4 + 3] = centerY + AudioBands.sample(bytes, (i + 1) * step) * amplitude
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawLines(points, linePaint)
    }

    override fun onStop() {}
}
