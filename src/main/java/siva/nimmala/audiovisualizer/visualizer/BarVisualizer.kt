/*
 * Splits each frame into 48 equal slices and draws one bar per slice, as tall as the slice's
 * loudest absolute sample times the view height.
 */
package siva.nimmala.audiovisualizer.visualizer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import siva.nimmala.audiovisualizer.base.BaseVisualizer
import kotlin.math.abs

/** Bars rising from the bottom, each as tall as the loudest sample of its slice of the frame. */
class BarVisualizer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVisualizer(context, attrs, defStyleAttr) {

    private val bars = 48

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = bytes ?: return
        // Example: a 512-byte frame gives slices of 10 samples, so the last 32 samples are not
        // drawn; a frame under 48 bytes draws nothing.
        val slice = frame.size / bars
        if (slice == 0) return
        val pitch = width / bars.toFloat()
        for (bar in 0 until bars) {
            var peak = 0f
            for (i in bar * slice until (bar + 1) * slice) peak = maxOf(peak, abs(sample(frame, i)))
            // At least 2 px tall, so silent slices still show a stub.
            val top = height - maxOf(peak * height, 2f)
            // Each bar leaves 15% of its pitch empty on each side, a 30% gap between bars.
            canvas.drawRect(bar * pitch + pitch * 0.15f, top, (bar + 1) * pitch - pitch * 0.15f, height.toFloat(), paint)
        }
    }
}
