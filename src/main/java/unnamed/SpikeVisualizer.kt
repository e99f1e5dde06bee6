/*
 * Draws 60 FFT levels as radial lines around the rect's centre. onStart zeroes the state, update
 * fills levels through AudioBands and rebuilds the endpoints of every line, and draw renders them
 * all in one drawLines call with a round-capped copy of the given paint.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The spectrum as spikes standing out of a circle; with [bothSides] each spike also reaches half
 * as far inwards.
 */
class SpikeVisualizer(paint: Paint, private val bothSides: Boolean) : Visualizer {

    private val spikePaint = Paint(paint).apply { strokeCap = Paint.Cap.ROUND }
    private val levels = FloatArray(60)
    /**
     * Holds four floats per spike, start x and y then end x and y, which is the layout drawLines
     * expects.
     */
    private val lines = FloatArray(levels.size * 4)

    override fun getRenderType() = Visualizer.RenderType.FFT

    override fun onStart(size: Int) {
        levels.fill(0f)
        lines.fill(0f)
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        AudioBands.fill(bytes, levels)
        val radius = min(rect.width(), rect.height()) * 0.3f
        val reach = min(rect.width(), rect.height()) * 0.18f
        for (i in levels.indices) {
            // Spike 0 points straight up, since screen y grows downwards, and the rest follow
            // clockwise. In a 1000 by 600 rect the circle has radius 180, and a level of 1 reaches
            // 108 beyond it.
            val angle = 2 * PI * i / levels.size - PI / 2
            val dx = cos(angle).toFloat()
            val dy = sin(angle).toFloat()
            val length = reach * levels[i]
            val inner = if (bothSides) radius - length / 2 else radius
            lines[i * 4] = rect.exactCenterX() + inner * dx
            lines[i * 4 + 1] = rect.exactCenterY() + inner * dy
            lines[i * 4 + 2] = rect.exactCenterX() + (radius + length) * dx
            lines[i * 4 + 3] = rect.exactCenterY() + (radius + length) * dy
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawLines(lines, spikePaint)
    }

    override fun onStop() {}
}
