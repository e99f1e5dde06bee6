/*
 * Contract for pluggable visualizer layers. RenderType lets each layer ask for either waveform or
 * FFT bytes, and onStop closes the cycle that onStart opened.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect

/**
 * One layer drawn by [VisualizerEngine] on its surface. The engine calls [onStart] with the capture
 * size, then every frame [update] with the drawing area and the bytes of [getRenderType], then
 * [draw].
 */
interface Visualizer {

    enum class RenderType { WAVE, FFT }

    fun getRenderType(): RenderType

    fun onStart(size: Int)

    fun update(rect: Rect, bytes: ByteArray)

    fun draw(canvas: Canvas)

    fun onStop()
}
