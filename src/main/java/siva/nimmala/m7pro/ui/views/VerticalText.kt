/*
 * A TextView that draws its text turned a quarter turn, with its measured width and height swapped
 * to fit, and can tint the text with a rainbow gradient that scrolls on each frame. Construction
 * reads the colour resource and the left-display flag from the layout attributes. It also
 * subscribes to font changes through a weak reference, and registers with the theme manager when
 * no colour resource was given. Drawing picks a rotation from displayLeft and topDown; when
 * animation is on, it then shifts the gradient and schedules the next frame.
 */
package siva.nimmala.m7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference

import unnamed.AppSettings
import unnamed.CoroutineRunner
import unnamed.Font
import unnamed.RainbowColors
import unnamed.ThemeManager
import unnamed.AppUtils
import unnamed.Styleable

class VerticalText
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    // Stays -1 when the layout gives no textColor resource, and only then does the theme manager
    // take control of the view.
    var textColorRes = -1
    var topDown = false
    var displayLeft = false
    private var gradient: ScrollingGradient? = null
    // Read once at construction, so later changes to the setting do not affect a view that already
    // exists.
    private var animateGradient = AppSettings.getInstance().isGradientAnimationEnabled()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.VerticalText)
            // Read the textColor resource from the attribute set
            textColorRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", textColorRes)
            displayLeft = typedArray.getBoolean(Styleable.VerticalText_displayLeft, false)
            typedArray.recycle()
        }
        subscribeFontChanges()
        registerView()

        if (animateGradient) {
            if (gradient == null)
                gradient = ScrollingGradient()

            gradient?.apply {
                this.applyToPaint(paint)
            }
        }
        val orientation = android.R.attr.gravity
        Gravity.isVertical(orientation)
        // Set unconditionally here, so the bottom-to-top branch of onDraw only runs if a caller
        // sets topDown to false afterwards.
        topDown = true
    }

    fun registerView() {
        if (textColorRes == -1) {
            ThemeManager.getInstance().registerThemedView(this)
        }
    }

    inner class FontChangeListener : (Font?) -> Unit {
        override fun invoke(p1: Font?) {
            onFontChanged(p1)
        }

        /**
         * A null font is ignored, and a load failure is swallowed by runCatching, leaving the
         * current typeface in place.
         */
        private fun onFontChanged(font: Font?) {
            if (font != null) {
                val fontId = font.resName
                CoroutineRunner.execute {
                    runCatching { typeface = AppUtils.loadFont(context, fontId) }
                }
            }
        }
    }

    fun subscribeFontChanges() {
        // The weak reference keeps the theme manager's listener from holding the view alive; once
        // the view is collected, get() returns null and the update is skipped.
        val viewRef = WeakReference(this)
        ThemeManager.getInstance().addFontListener { font -> viewRef.get()?.FontChangeListener()?.invoke(font) }
    }

    var inputText: String
        get() = this.text.toString().trim()
        set(value) {
            text = value
        }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor

        paint.drawableState = drawableState

        canvas.save()
        if (displayLeft) {
            val h = height / 2
            // Moves the pivot below the middle: a height of 200 gives h = 100 and bbh = 125.
            val bbh = h + h / 4
            canvas.translate(0F, bbh.toFloat())
            canvas.rotate(270F)
        } else if (topDown) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()

        if (animateGradient) {
            gradient?.apply {
                this.applyToPaint(paint)
            }
            super.onDraw(canvas)
            // Asks for a redraw after 100 ms, so each frame moves the gradient offset again.
            postInvalidateDelayed(100)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Swaps the dimensions so the box fits the rotated text: a measured 300 by 40 becomes 40
        // by 300.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    class ScrollingGradient {
        private var matrix: Matrix? = null
        private var gradientShader: LinearGradient? = null
        private var offset = 0f
        private var width = 0F
        private var speed = 0F

        init {
            width = AppSettings.getInstance().getGradientWidth()
            speed = AppSettings.getInstance().getGradientSpeed()
        }

        fun applyToPaint(paint: TextPaint) {
            if (matrix == null)
                matrix = Matrix()
            if (gradientShader == null)
                // Built once and then reused; the gradient spans width times 100 pixels and
                // mirrors beyond that span.
                gradientShader = LinearGradient(
                    0f,
                    0f,
                    width * 100,
                    0f,
                    RainbowColors.colors(),
                    null,
                    Shader.TileMode.MIRROR
                )

            if (offset == Float.MAX_VALUE) {
                offset = 0f
            }

            try {
                // Each call adds speed squared, so a speed of 2 moves the gradient 4 pixels per
                // frame.
                offset += (speed * speed)
            } catch (e: Exception) {
                offset = 0F
            }
            // shift the gradient by the accumulated offset
            matrix?.setTranslate(offset, 0f)
            gradientShader?.setLocalMatrix(matrix)
            paint.shader = gradientShader
        }
    }
}
