/*
 * Turns each waveform buffer into a closed 128-point polygon around the centre of the drawing rect
 * and strokes it. update rebuilds the path from scratch on every call, and draw only strokes what
 * the last update left. If draw runs before any update, or after an empty buffer, it draws an
 * empty path.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/** The waveform wrapped around a circle: a ring whose radius follows the samples. */
class RingVisualizer(paint: Paint) : Visualizer {

    /**
     * Works on a copy so that the forced stroke style and the 4px minimum width leave the caller's
     * paint unchanged.
     */
    private val ringPaint = Paint(paint).apply {
        style = Paint.Style.STROKE
        strokeWidth = max(paint.strokeWidth, 4f)
    }
    private val points = 128
    private val path = Path()

    override fun getRenderType() = Visualizer.RenderType.WAVE

    override fun onStart(size: Int) {
        path.reset()
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        path.reset()
        if (bytes.isEmpty()) return
        val radius = min(rect.width(), rect.height()) * 0.25f
        // Spreads the 128 points over the buffer: 1024 bytes give step 8. Fewer than 128 bytes
        // give step 1, and the index clamp repeats the last byte.
        val step = max(bytes.size / points, 1)
        for (i in 0 until points) {
            val angle = 2 * PI * i / points
            // Example: a 400x300 rect gives radius 75, and a sample of 0.5 pushes that point out
            // to 75 × 1.3 = 97.5.
            val r = radius * (1f + 0.6f * AudioBands.sample(bytes, min(i * step, bytes.size - 1)))
            val x = rect.exactCenterX() + r * cos(angle).toFloat()
            val y = rect.exactCenterY() + r * sin(angle).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, ringPaint)
    }

    override fun onStop() {}
}
