/*
 * Draws 90 radial line segments that start on a circle a quarter of the smaller view side in
 * radius. Each segment is that radius times the absolute value of its sample, plus 2 px. All
 * segments go to the canvas in a single drawLines call from a reused array.
 */
package siva.nimmala.audiovisualizer.visualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import siva.nimmala.audiovisualizer.base.BaseVisualizer
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Lines radiating from a circle in the centre, as long as the samples are loud. */
class CircleLineVisualizer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVisualizer(context, attrs, defStyleAttr) {

    private val lines = 90
    /**
     * Four floats per line (start x, start y, end x, end y), reused every frame.
     */
    private val points = FloatArray(lines * 4)

    init {
        paint.strokeWidth = 4f
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = bytes ?: return
        val step = frame.size / lines
        if (step == 0) return
        val radius = min(width, height) * 0.25f
        for (i in 0 until lines) {
            val angle = 2 * PI * i / lines
            // The 2 px minimum keeps a short tick visible at silence.
            val length = radius * abs(sample(frame, i * step)) + 2f
            points[i * 4] = width / 2f + radius * cos(angle).toFloat()
            points[i * 4 + 1] = height / 2f + radius * sin(angle).toFloat()
            points[i * 4 + 2] = width / 2f + (radius + length) * cos(angle).toFloat()
            points[i * 4 + 3] = height / 2f + (radius + length) * sin(angle).toFloat()
        }
        canvas.drawLines(points, paint)
    }
}
