/*
 * Each update turns an FFT frame into 32 band levels and lays out one rectangle per band inside
 * the given rect. draw only paints those rectangles, so it always shows the last update.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

/** The spectrum as bars standing on the bottom edge, low frequencies on the left. */
class BarVisualizer(private val paint: Paint) : Visualizer {

    private val levels = FloatArray(32)
    private val bars = Array(levels.size) { RectF() }

    override fun getRenderType() = Visualizer.RenderType.FFT

    override fun onStart(size: Int) {
        levels.fill(0f)
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        AudioBands.fill(bytes, levels)
        val pitch = rect.width() / levels.size.toFloat()
        for (i in levels.indices) {
            // A bar takes at most 90% of the rect's height and never less than 4 px, so silent
            // bands still show. For example, level 0.5 in a rect 200 px tall gives a bar 90 px
            // tall.
            val height = maxOf(levels[i] * rect.height() * 0.9f, 4f)
            // 15% of the pitch is trimmed from each side of the bar, which leaves a gap between
            // neighbouring bars.
            bars[i].set(
                rect.left + i * pitch + pitch * 0.15f,
                rect.bottom - height,
                rect.left + (i + 1) * pitch - pitch * 0.15f,
                rect.bottom.toFloat()
            )
        }
    }

    override fun draw(canvas: Canvas) {
        for (bar in bars) canvas.drawRect(bar, paint)
    }

    override fun onStop() {}
}
