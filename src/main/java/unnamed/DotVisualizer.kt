/*
 * Turns each FFT capture into 24 band levels and draws every band as a column of dots rising from
 * the bottom of the rect last passed to update. draw shows nothing until update has stored a
 * non-empty rect.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.min
import kotlin.math.roundToInt

/** The spectrum as columns of dots, like a level meter: louder bands light more dots. */
class DotVisualizer(private val paint: Paint) : Visualizer {

    private val levels = FloatArray(24)
    private val rows = 16
    private val lit = IntArray(levels.size)
    private val bounds = Rect()

    override fun getRenderType() = Visualizer.RenderType.FFT

    override fun onStart(size: Int) {
        levels.fill(0f)
        lit.fill(0)
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        bounds.set(rect)
        AudioBands.fill(bytes, levels)
        // A band lights round(level × 16) dots, kept within 1 to 16: level 0.5 lights 8, and a
        // silent band still lights one.
        for (i in levels.indices) lit[i] = (levels[i] * rows).roundToInt().coerceIn(1, rows)
    }

    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty) return
        val pitchX = bounds.width() / levels.size.toFloat()
        val pitchY = bounds.height() * 0.9f / rows
        val radius = min(pitchX, pitchY) * 0.35f
        for (column in levels.indices) {
            val x = bounds.left + (column + 0.5f) * pitchX
            for (row in 0 until lit[column]) {
                canvas.drawCircle(x, bounds.bottom - (row + 0.5f) * pitchY, radius, paint)
            }
        }
    }

    override fun onStop() {}
}
