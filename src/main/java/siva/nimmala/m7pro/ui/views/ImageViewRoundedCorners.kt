/*
 * Image view that clips everything it draws to a rounded rectangle covering its full bounds. The
 * corner radius is read from XML, defaulting to 40, and can be changed at runtime.
 */
package siva.nimmala.m7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.Styleables

class ImageViewRoundedCorners @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : AppCompatImageView(context!!, attrs, defStyle) {

    var radius = 40f // default radius
    /**
     * Holds the canvas from the most recent onDraw call.
     */
    var canvas: Canvas? = null

    init {
        attrs?.let {
            val typedArray = getContext().obtainStyledAttributes(it, Styleables.ImageViewRoundedCornersStyleable)
            radius = typedArray.getFloat(Styleables.CornerRadiusAttr, 40f)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        this.canvas = canvas
        // The path is rebuilt on each draw, so new sizes and radii apply without extra state;
        // clipping must come before super.onDraw for the image to be cut.
        val path = Path()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * The view is invalidated, so the new radius shows on the next frame.
     */
    fun setCornerRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }
}
