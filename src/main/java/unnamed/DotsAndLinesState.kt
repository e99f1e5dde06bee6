/*
 * Each function takes a state and returns a new copy, so the caller must keep the result: one
 * appends a dot, one folds the pending gesture into the dot positions, and one moves every dot
 * through elapsed time. Adding and moving dots do nothing while the size is still zero.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import unnamed.Dot.Companion.next

/**
 * The dots of a dots-and-lines field of the given size, with the dot the user is drawing
 * (availableDot) and the scale and rotation (degrees) of the last gesture.
 */
data class DotsAndLinesState(
    val dots: List<Dot> = emptyList(),
    val size: IntSize = IntSize.Zero,
    val availableDot: Dot? = null,
    val scale: Float = 1f,
    val rotation: Float = 0f,
    val speed: Float = 1f,
) {
    companion object {
        /** Adds the dot being drawn (else one at a random place) moving in a direction drawn from seed. */
        fun addDot(state: DotsAndLinesState, seed: Long): DotsAndLinesState {
            if (state.size == IntSize.Zero) return state
            // The same seed always gives the same dot; when availableDot is set no position is
            // drawn, so the vector takes the first two random values instead.
            val random = Random(seed)
            val position = state.availableDot?.position ?: Offset(
                random.nextFloat() * state.size.width,
                random.nextFloat() * state.size.height,
            )
            // Each speed component lies within a tenth of the field either way: on a 1000 px wide
            // field, x is between -100 and 100.
            val vector = Offset(
                (random.nextFloat() * 2f - 1f) * state.size.width / 10f,
                (random.nextFloat() * 2f - 1f) * state.size.height / 10f,
            )
            return state.copy(dots = state.dots + Dot(position, vector))
        }

        /**
         * Scales and rotates every dot about the centre by the state's scale and rotation, then
         * shifts it panPx to the right; the gesture is then spent (scale 1, rotation 0).
         */
        fun applyTransform(state: DotsAndLinesState, panPx: Float): DotsAndLinesState {
            val center = Offset(state.size.width / 2f, state.size.height / 2f)
            val radians = Math.toRadians(state.rotation.toDouble())
            val cos = cos(radians).toFloat()
            val sin = sin(radians).toFloat()
            val dots = state.dots.map { dot ->
                val d = (dot.position - center) * state.scale
                // The pan is added after scaling and rotating, so it is never scaled or turned.
                // With scale 2 and rotation 90, a dot 10 px right of centre ends 20 px below it,
                // since y grows downward.
                dot.copy(position = center + Offset(d.x * cos - d.y * sin + panPx, d.x * sin + d.y * cos))
            }
            return state.copy(dots = dots, scale = 1f, rotation = 0f)
        }

        /** Moves every dot on by span ms, bouncing at radiusPx from the edges. */
        fun updateDot(state: DotsAndLinesState, span: Long, radiusPx: Float): DotsAndLinesState {
            if (state.size == IntSize.Zero) return state
            return state.copy(dots = state.dots.map { it.next(state.size, span, radiusPx, state.speed) })
        }
    }
}
