/*
 * Draws a rotating wedge-shaped arc with a transparent hole at its centre, sized from the view
 * bounds. update caches the centre, the hole radius and the arc rectangle whenever the bounds
 * change. draw rotates the canvas by the rotator's current value, paints the arc and then clears
 * its middle, while onStart and onStop start and reset that rotator. Unless they are passed in,
 * the paint and rotator are built fresh for each instance by the nested Defaults factory.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.animation.LinearInterpolator
import kotlin.math.min

class FftVisualizer(
    private val arcPaint: Paint = defaultPaint(),
    private val arcScale: Float = 1f,
    private val radiusScale: Float = 1f,
    private val startAngle: Float = -135f,
    private val sweepAngle: Float = 270f,
    private val rotator: StepAnimator = defaultRotator(),
) : Visualizer {

    /**
     * CLEAR mode erases whatever pixels the circle covers instead of painting a colour, which is
     * what leaves the hole in the arc.
     */
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f
    private val arcBounds = RectF()
    private val bounds = Rect()

    override fun getRenderType(): Visualizer.RenderType {
        return Visualizer.RenderType.FFT
    }

    override fun onStart(samplingRateHz: Int) {
        rotator.startAnimation()
    }

    override fun update(bounds: Rect, data: ByteArray) {
        // The geometry depends only on the bounds, so it is recomputed just when they change.
        if (this.bounds == bounds) return
        this.bounds.set(bounds)
        centerX = (bounds.left + bounds.right) / 2f
        centerY = (bounds.top + bounds.bottom) / 2f
        // Example: bounds 0,0,1000,800 give a smaller side of 800, a hole radius of 216 and an arc
        // diameter of 616, and the arc square is moved to 192,92 so it stays centred.
        radius = min(bounds.width(), bounds.height()) * 0.27f * radiusScale
        val maxDiameter = min(bounds.width(), bounds.height()) * 0.77f * arcScale
        arcBounds.set(0f, 0f, maxDiameter, maxDiameter)
        arcBounds.offsetTo(
            (bounds.left + bounds.right - maxDiameter) / 2,
            (bounds.top + bounds.bottom - maxDiameter) / 2
        )
    }

    override fun draw(canvas: Canvas) {
        // save and restore limit the rotation to this draw call, so later drawing on the same
        // canvas is not rotated.
        canvas.save()
        val rotate = rotator.value
        canvas.rotate(rotate, centerX, centerY)
        // useCenter is true, so the arc is filled as a pie wedge from the centre, which the
        // cleared circle then hollows out.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, arcPaint)
        // Punch a transparent hole in the middle of the arc
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        canvas.restore()
    }

    override fun onStop() {
        rotator.reset()
    }

    class Defaults {

        companion object {
            fun defaultRotator(defaults: Defaults): StepAnimator {
                return defaults.createRotator()
            }

            fun defaultPaint(defaults: Defaults): Paint {
                return defaults.createPaint()
            }
        }

        fun createRotator(): StepAnimator {
            return StepAnimator(LinearInterpolator(), 20000, floatArrayOf(0f, 360f))
        }

        fun createPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.strokeWidth = 4f
                this.color = 0xff00ffff.toInt()
            }
        }
    }

    companion object {
        private val defaults = Defaults()
        private fun defaultRotator(): StepAnimator {
            return Defaults.defaultRotator(defaults)
        }

        private fun defaultPaint(): Paint {
            return Defaults.defaultPaint(defaults)
        }
    }
}
