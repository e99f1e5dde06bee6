/*
 * Samples 120 evenly spaced points of the frame and joins them into a closed, filled polygon
 * around the view centre. Louder samples push their point further out from a base radius of a
 * fifth of the smaller view side.
 */
package siva.nimmala.audiovisualizer.visualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import siva.nimmala.audiovisualizer.base.BaseVisualizer
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** A filled burst around the centre whose edge reaches out with the samples. */
class BlastVisualizer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVisualizer(context, attrs, defStyleAttr) {

    private val points = 120
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = bytes ?: return
        val step = frame.size / points
        // Frames under 120 bytes draw nothing.
        if (step == 0) return
        val radius = min(width, height) * 0.2f
        path.reset()
        for (i in 0 until points) {
            val angle = 2 * PI * i / points
            // The radius runs from the base at silence to 2.2 times it at full scale; e.g. a 500
            // px side gives a base of 100 px, growing to 220 px.
            val r = radius * (1f + 1.2f * abs(sample(frame, i * step)))
            val x = width / 2f + r * cos(angle).toFloat()
            val y = height / 2f + r * sin(angle).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
