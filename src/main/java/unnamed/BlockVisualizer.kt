/*
 * update stores the target rect and refills one level per block from the FFT frame. draw reads
 * both, together with the animator's current angle, every time it paints. onStart clears the
 * levels and starts the animator, and onStop resets the animator.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.animation.LinearInterpolator
import kotlin.math.max
import kotlin.math.min

/**
 * [count] blocks on an orbit around the centre, turned by [angleAnimator] and drawn at [opacity].
 * TYPE_A draws squares that grow with their band; TYPE_B draws blocks reaching outwards from the
 * orbit as long as their band is loud. [scale] sizes the orbit and the blocks.
 */
class BlockVisualizer(
    paint: Paint,
    count: Int = 12,
    private val type: Type = Type.TYPE_A,
    opacity: Float = 1f,
    private val scale: Float = 1f,
    private val angleAnimator: StepAnimator =
        StepAnimator(LinearInterpolator(), 20000, floatArrayOf(0f, 360f)),
) : Visualizer {

    enum class Type { TYPE_A, TYPE_B }

    /**
     * The paint is copied, so changing style and alpha leaves the caller's paint untouched. For
     * example, alpha 200 at opacity 0.5 becomes 100.
     */
    private val blockPaint = Paint(paint).apply {
        style = Paint.Style.FILL
        alpha = (paint.alpha * opacity.coerceIn(0f, 1f)).toInt()
    }
    /**
     * There is always at least one level, so a count of 0 or less still draws one block.
     */
    private val levels = FloatArray(max(count, 1))
    private val bounds = Rect()

    override fun getRenderType() = Visualizer.RenderType.FFT

    override fun onStart(size: Int) {
        levels.fill(0f)
        angleAnimator.startAnimation()
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        bounds.set(rect)
        AudioBands.fill(bytes, levels)
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        val half = min(bounds.width(), bounds.height()) / 2f
        // For example, a 400 by 300 rect gives half 150 and, at scale 1, an orbit 90 px from the
        // centre.
        val orbit = half * 0.6f * scale
        canvas.save()
        // The whole ring is turned by the animated angle first, then each block by its own share
        // of the circle. Because of this, every block can be drawn at the top of the orbit.
        canvas.rotate(angleAnimator.value, cx, cy)
        for (i in levels.indices) {
            canvas.save()
            canvas.rotate(360f * i / levels.size, cx, cy)
            if (type == Type.TYPE_A) {
                // The 0.3 keeps silent squares visible. With half 150 at scale 1, level 0 gives a
                // side of 6.75 and level 1 gives 29.25.
                val side = half * 0.15f * scale * (0.3f + levels[i])
                canvas.drawRect(cx - side / 2, cy - orbit - side / 2, cx + side / 2, cy - orbit + side / 2, blockPaint)
            } else {
                val width = max(blockPaint.strokeWidth, 4f) * scale
                // Blocks grow outward from the orbit and are never shorter than they are wide.
                // Level 1 with half 150 at scale 1 reaches 52.5.
                val length = max(half * 0.35f * scale * levels[i], width)
                canvas.drawRect(cx - width / 2, cy - orbit - length, cx + width / 2, cy - orbit, blockPaint)
            }
            // Each save is matched by a restore, so every block's rotation starts from the ring's
            // angle instead of adding to the previous block's.
            canvas.restore()
        }
        canvas.restore()
    }

    override fun onStop() {
        angleAnimator.reset()
    }
}
