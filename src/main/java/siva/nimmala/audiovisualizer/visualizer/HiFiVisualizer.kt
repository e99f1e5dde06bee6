/*
 * Draws 180 thin radial strokes around a circle 0.3 times the smaller view side in radius. The
 * strokes alternate outward and inward, each reaching up to 0.4 of the radius with its sample. All
 * of them are drawn in one drawLines call from a reused array.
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

/** Thin lines around a circle reaching both outwards and inwards with the samples. */
class HiFiVisualizer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVisualizer(context, attrs, defStyleAttr) {

    private val lines = 180
    /**
     * Start and end coordinates of each line, four floats apiece.
     */
    private val points = FloatArray(lines * 4)

    init {
        paint.strokeWidth = 2f
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = bytes ?: return
        val step = frame.size / lines
        if (step == 0) return
        val radius = min(width, height) * 0.3f
        for (i in 0 until lines) {
            val angle = 2 * PI * i / lines
            // Example: radius 150 and a full-scale sample give a reach of 61 px, so an inward line
            // never reaches the centre.
            val reach = radius * 0.4f * abs(sample(frame, i * step)) + 1f
            // Even indices reach out and odd ones reach in, so neighbours alternate.
            val outward = i % 2 == 0
            val end = if (outward) radius + reach else radius - reach
            points[i * 4] = width / 2f + radius * cos(angle).toFloat()
            points[i * 4 + 1] = height / 2f + radius * sin(angle).toFloat()
            points[i * 4 + 2] = width / 2f + end * cos(angle).toFloat()
            points[i * 4 + 3] = height / 2f + end * sin(angle).toFloat()
        }
        canvas.drawLines(points, paint)
    }
}
