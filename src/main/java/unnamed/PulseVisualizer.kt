/*
 * Draws spectrum-driven rings and a star for the FFT render path. update copies the rect, turns
 * the FFT bytes into one level per band through AudioBands, and rebuilds the star path. draw only
 * reads that stored state, so it needs at least one update before it shows anything. onStart
 * zeroes the levels between sessions.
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

/**
 * Shapes around the centre that swell with the spectrum: each of the [count] bands scales its
 * shape between [minScale] and [maxScale]. TYPE_A draws concentric rings, TYPE_B a star whose
 * points follow the bands, TYPE_A_AND_TYPE_B both.
 */
class PulseVisualizer(
    paint: Paint,
    private val count: Int = 6,
    private val type: Type = Type.TYPE_A,
    private val minScale: Float = 0.5f,
    private val maxScale: Float = 1.5f,
) : Visualizer {

    enum class Type { TYPE_A, TYPE_B, TYPE_A_AND_TYPE_B }

    private val strokePaint = Paint(paint).apply {
        style = Paint.Style.STROKE
        strokeWidth = max(paint.strokeWidth, 3f)
    }
    /**
     * At least one band even when count is zero or negative.
     */
    private val levels = FloatArray(max(count, 1))
    private val star = Path()
    private val bounds = Rect()
    private var baseRadius = 0f

    override fun getRenderType() = Visualizer.RenderType.FFT

    override fun onStart(size: Int) {
        levels.fill(0f)
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        bounds.set(rect)
        AudioBands.fill(bytes, levels)
        // A quarter of the shorter side: a 400 by 300 rect gives 75.
        baseRadius = min(rect.width(), rect.height()) * 0.25f
        star.reset()
        val points = levels.size * 2
        for (i in 0 until points) {
            // Points alternate between band tips and valleys. With 6 bands there are 12 points, 30
            // degrees apart, starting straight above the centre because screen y grows downward.
            val angle = 2 * PI * i / points - PI / 2
            val r = if (i % 2 == 0) baseRadius * scale(levels[i / 2]) else baseRadius * minScale
            val x = rect.exactCenterX() + r * cos(angle).toFloat()
            val y = rect.exactCenterY() + r * sin(angle).toFloat()
            if (i == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    override fun draw(canvas: Canvas) {
        if (type != Type.TYPE_B) {
            for (i in levels.indices) {
                // Rings widen with their index: with 6 bands and baseRadius 75, ring 6 at level 0
                // has radius 75 × 6/6 × 0.5 = 37.5.
                val radius = baseRadius * (i + 1) / levels.size * scale(levels[i])
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, strokePaint)
            }
        }
        if (type != Type.TYPE_A) canvas.drawPath(star, strokePaint)
    }

    override fun onStop() {}

    /**
     * Linear in the level: with the defaults, level 0 gives 0.5, level 0.5 gives 1.0 and level 1
     * gives 1.5.
     */
    private fun scale(level: Float) = minScale + (maxScale - minScale) * level
}
