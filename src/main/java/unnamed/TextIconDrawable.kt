/*
 * Draws a filled shape with white text centred on it, sizing the text from the bounds on every
 * draw. The Builder collects the shape (rectangle unless round is called) and the border width,
 * and build hands them with the text and fill colour to the private constructor. When the width is
 * positive, an oval border is stroked in a colour that darker derives from the fill.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * A shape filled with one colour and a short text centred on it, such as the first letter of a
 * name. It has no intrinsic size and takes its bounds.
 */
class TextIconDrawable private constructor(
    private val text: String,
    color: Int,
    shape: Shape,
    private val borderWidth: Int,
) : ShapeDrawable(shape) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        // CENTER alignment makes the x passed to drawText the midpoint of the text.
        textAlign = Paint.Align.CENTER
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth.toFloat()
        this.color = darker(color)
    }

    init {
        // paint is ShapeDrawable's own fill paint, which super.draw uses to fill the shape.
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        if (borderWidth > 0) {
            // A stroke straddles its path, so insetting by half the width keeps it inside the
            // bounds: width 4 on bounds 0..100 places the oval at 2..98, and the stroke covers
            // 0..100.
            val inset = borderWidth / 2f
            canvas.drawOval(r.left + inset, r.top + inset, r.right - inset, r.bottom - inset, borderPaint)
        }
        // Half the shorter side: bounds of 100 by 60 give 30 px text.
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        // ascent is negative, so this drops the baseline below the centre by half the glyph box:
        // ascent -28 and descent 7 give centre + 10.5.
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), y, textPaint)
    }

    class Builder internal constructor() {
        private var borderWidth = 0
        private var shape: Shape = RectShape()

        /**
         * Both return the builder unchanged and set nothing.
         */
        fun beginConfig(): Builder = this

        fun endConfig(): Builder = this

        fun withBorder(thickness: Int): Builder = apply { borderWidth = thickness }

        fun round(): Builder = apply { shape = OvalShape() }

        fun build(text: String, color: Int): TextIconDrawable =
            TextIconDrawable(text, color, shape, borderWidth)
    }

    companion object {
        fun builder(): Builder = Builder()

        /**
         * Scales each channel by 0.9 and truncates, dropping alpha: (200, 100, 50) becomes (180,
         * 90, 45), fully opaque.
         */
        private fun darker(color: Int): Int = Color.rgb(
            (Color.red(color) * 0.9f).toInt(),
            (Color.green(color) * 0.9f).toInt(),
            (Color.blue(color) * 0.9f).toInt()
        )
    }
}
