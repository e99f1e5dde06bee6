/*
 * Turns FFT data into mirrored bars. update folds the bytes into 32 band levels through
 * AudioBands, lays out one rectangle per bar and keeps the bounds. draw only paints those
 * rectangles and the centre line, so nothing meaningful shows until update has run.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

/**
 * The spectrum as bars reflected above and below a centre line drawn with [linePaint]. When
 * [centered], the low bands sit in the middle and the spectrum is mirrored to both sides.
 */
class MirrorVisualizer(
    private val paint: Paint,
    private val linePaint: Paint,
    private val centered: Boolean,
) : Visualizer {

    private val levels = FloatArray(32)
    /**
     * Centered mode needs two bars per band, so there are 64 bars instead of 32.
     */
    private val bars = Array(if (centered) levels.size * 2 else levels.size) { RectF() }
    private val bounds = Rect()

    override fun getRenderType() = Visualizer.RenderType.FFT

    override fun onStart(size: Int) {
        levels.fill(0f)
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        bounds.set(rect)
        AudioBands.fill(bytes, levels)
        // With a width of 640 and 64 bars, the pitch is 10; each bar is inset 2 on both sides,
        // which leaves it 6 wide.
        val pitch = rect.width() / bars.size.toFloat()
        val centerY = rect.exactCenterY()
        for (i in bars.indices) {
            // When centered, bar 0 shows band 31 and bar 31 shows band 0, then bar 32 starts again
            // at band 0, so the low bands meet in the middle.
            val band = when {
                !centered -> i
                i < levels.size -> levels.size - 1 - i
                else -> i - levels.size
            }
            // The half height is 45% of the view height per unit of level and never drops below
            // 2px. For example, a level of 0.5 in a 200px view gives 45px on each side of the
            // centre.
            val half = maxOf(levels[band] * rect.height() * 0.45f, 2f)
            bars[i].set(
                rect.left + i * pitch + pitch * 0.2f,
                centerY - half,
                rect.left + (i + 1) * pitch - pitch * 0.2f,
                centerY + half
            )
        }
    }

    override fun draw(canvas: Canvas) {
        for (bar in bars) canvas.drawRect(bar, paint)
        val centerY = bounds.exactCenterY()
        canvas.drawLine(bounds.left.toFloat(), centerY, bounds.right.toFloat(), centerY, linePaint)
    }

    override fun onStop() {}
}
