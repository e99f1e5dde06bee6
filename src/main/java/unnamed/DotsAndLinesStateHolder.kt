/*
 * Keeps one DotsAndLinesState inside a Compose mutable state, so replacing the value lets Compose
 * readers of it recompose. Each method builds a new state value and writes it back. It either
 * copies the current state or passes it to a companion helper on DotsAndLinesState.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * Holds the state and provides methods to update it.
 */
class DotsAndLinesStateHolder(initialDotsAndLinesState: DotsAndLinesState) {

    private val state = mutableStateOf(initialDotsAndLinesState)

    var dotsAndLinesState: DotsAndLinesState
        get() = state.value
        set(value) {
            state.value = value
        }

    fun addDot(onCpuTimeBits: Long) {
        state.value = DotsAndLinesState.addDot(dotsAndLinesState, onCpuTimeBits)
    }

    fun startLine(positionPx: Offset) {
        state.value = dotsAndLinesState.copy(
            availableDot = Dot(positionPx, Offset.Zero)
        )
    }

    fun moveLine(positionPx: Offset) {
        // With no started line (availableDot is null), the move is ignored. Otherwise the dot's
        // position shifts by positionPx, e.g. (10,10) plus (5,0) gives (15,10), and its second
        // argument is reset to Offset.Zero.
        val dot = dotsAndLinesState.availableDot ?: return
        state.value = dotsAndLinesState.copy(
            availableDot = dotsAndLinesState.availableDot?.copy(dot.position + positionPx, Offset.Zero)
        )
    }

    fun clear() {
        state.value = dotsAndLinesState.copy(
            availableDot = null
        )
    }

    fun applyTransform(scale: Float, rotation: Float, panPx: Float) {
        // Scale and rotation are set on the copy first, so the companion applyTransform receives
        // the updated state together with panPx.
        state.value = DotsAndLinesState.applyTransform(
            dotsAndLinesState.copy(scale = scale, rotation = rotation),
            panPx
        )
    }

    fun updateDot(span: Long, positionPx: Float) {
        state.value = DotsAndLinesState.updateDot(dotsAndLinesState, span, positionPx)
    }
}
