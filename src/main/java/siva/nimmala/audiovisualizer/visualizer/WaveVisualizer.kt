/*
 * Takes 64 evenly spaced samples and fills the area from the bottom edge up to a polyline through
 * them, across the full width.
 */
package siva.nimmala.audiovisualizer.visualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import siva.nimmala.audiovisualizer.base.BaseVisualizer

/** The waveform filled from the bottom edge up to a smooth line through the samples. */
class WaveVisualizer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVisualizer(context, attrs, defStyleAttr) {

    private val points = 64
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = bytes ?: return
        if (frame.size < points) return
        val step = frame.size / points
        // There are points - 1 gaps, so the last sample lands on the right edge.
        val dx = width / (points - 1f)
        path.reset()
        path.moveTo(0f, height.toFloat())
        for (i in 0 until points) {
            // Silence sits at 60% of the height from the top; full scale moves the line between
            // 20% and 100% of it.
            path.lineTo(i * dx, height * (0.6f - 0.4f * sample(frame, i * step)))
        }
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
