/*
 * Draws one centred circle per frame: update stores the bounds and radius that draw then uses, and
 * onStart resets the radius to zero.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.min

/**
 * A filled circle in the centre whose radius, [radiusScale] of the half side at full level,
 * follows the loudness of the waveform.
 */
class CircleVisualizer(private val paint: Paint, private val radiusScale: Float) : Visualizer {

    private val bounds = Rect()
    private var radius = 0f

    override fun getRenderType() = Visualizer.RenderType.WAVE

    override fun onStart(size: Int) {
        radius = 0f
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        bounds.set(rect)
        val level = min(AudioBands.level(bytes) * 2f, 1f)
        // The level is doubled and capped at 1, so the radius runs from 0.6 to 1.0 of the scaled
        // half side. For example, a 200×100 rect with scale 1 and a level of 0.25 gives 50 × (0.6
        // + 0.4 × 0.5) = 40.
        radius = min(rect.width(), rect.height()) / 2f * radiusScale * (0.6f + 0.4f * level)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
    }

    override fun onStop() {}
}
