/*
 * Takes 12 samples spread over the frame, places them around the centre and joins them with
 * quadratic curves into a smooth, closed outline filled with the paint.
 */
package siva.nimmala.audiovisualizer.visualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import siva.nimmala.audiovisualizer.base.BaseVisualizer
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** A round blob whose outline follows a few widely spaced samples through smooth curves. */
class BlobVisualizer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVisualizer(context, attrs, defStyleAttr) {

    private val points = 12
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = bytes ?: return
        val step = frame.size / points
        if (step == 0) return
        val radius = min(width, height) * 0.3f
        val xs = FloatArray(points)
        val ys = FloatArray(points)
        for (i in 0 until points) {
            val angle = 2 * PI * i / points
            // The sample is signed, so bytes below 128 pull the point inward: the radius ranges
            // from 0.5 to 1.5 times the base.
            val r = radius * (1f + 0.5f * sample(frame, i * step))
            xs[i] = width / 2f + r * cos(angle).toFloat()
            ys[i] = height / 2f + r * sin(angle).toFloat()
        }
        path.reset()
        // Starts at the midpoint between the last and first points, so the outline closes without
        // a corner.
        path.moveTo((xs[points - 1] + xs[0]) / 2, (ys[points - 1] + ys[0]) / 2)
        for (i in 0 until points) {
            val next = (i + 1) % points
            // Each point is a control point, and the curve passes through the midpoints between
            // neighbours, which keeps the outline smooth.
            path.quadTo(xs[i], ys[i], (xs[i] + xs[next]) / 2, (ys[i] + ys[next]) / 2)
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
