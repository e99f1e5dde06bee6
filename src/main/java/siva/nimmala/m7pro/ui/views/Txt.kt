/*
 * Text view that takes its size from a resource or default dimension shifted by the theme's
 * text-size step, its colour from an XML colour or a style mode, and its typeface from a theme
 * listener. If animation is enabled in AppSettings at construction, a GradientAnimator installs a
 * moving rainbow LinearGradient as the paint shader. onDraw then re-applies it and schedules
 * another redraw 100 ms later, so the gradient shifts each frame. init reads the attributes, then
 * registers the listener, sets the size and colour, and installs the gradient last.
 */
package siva.nimmala.m7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference
import unnamed.AppSettings
import unnamed.AppUtils
import unnamed.CoroutineRunner
import unnamed.DimenRes
import unnamed.RainbowColors
import unnamed.Styleables
import unnamed.ThemeManager
import unnamed.ThemeMode
import unnamed.pxToSp

class Txt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read once at construction; later changes to the setting do not start or stop animation for
     * this view.
     */
    private var animated: Boolean = AppSettings.instance().isAnimated()
    /**
     * -1 means XML gave no resource reference for android:textColor; applyTheme acts only while it
     * is -1.
     */
    private var textColorRes: Int = -1
    private var textStyleMode: Int = 1
    /**
     * -1 unless android:textSize is a resource reference; a literal size in XML also leaves -1, so
     * the default dimension is used.
     */
    private var textSizeRes: Int = -1
    private var gradientEffect: GradientAnimator? = null


    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, Styleables.TxtStyleable)
            textStyleMode = typedArray.getInt(Styleables.TextStyleModeAttr, textStyleMode)

            textColorRes = it.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android",
                "textColor",
                textColorRes
            );

            textSizeRes = it.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android",
                "textSize",
                textSizeRes
            );

            typedArray.recycle()
        }

        registerThemeListener()
        applyTextSize()
        applyTheme();

        if (animated) {
            if (gradientEffect == null) {
                gradientEffect = GradientAnimator()
            }
            gradientEffect?.applyToPaint(paint)
        }
    }

    fun applyTheme() {
        // An explicit XML colour resource wins over every mode; setTheme resets it to -1 so a mode
        // can apply.
        if (textColorRes == -1) {
            when (textStyleMode) {
                1 -> ThemeManager.instance().applyTo(this)
                2 -> ThemeManager.instance().applyTo(this)
                3 -> setTextColor(Color.BLACK)
                4 -> setTextColor(Color.WHITE)
                5 -> if (ThemeManager.instance().themeMode() == ThemeMode.Night) {
                    setTextColor(Color.BLACK)
                } else {
                    setTextColor(Color.WHITE)
                }
            }
        }
    }

    private fun registerThemeListener() {
        val viewRef = WeakReference(this)
        ThemeManager.instance().addListener { data ->
            data?.let {
                val fontName = data.resName
                CoroutineRunner.execute {
                    runCatching {
                        // The view is resolved inside the task, so a view collected before the
                        // font loads is skipped; errors from loading or assigning the font are
                        // swallowed.
                        viewRef.get()?.let { view ->
                            view.typeface = AppUtils.loadFont(view.context, fontName)
                        }
                    }
                }
            }
        }
    }

    private fun applyTextSize() {
        var sizeInSp = if (textSizeRes == -1) {
            pxToSp(resources.getDimension(DimenRes.defaultTextSize))
        } else {
            pxToSp(resources.getDimension(textSizeRes))
        }

        // step 1 is the default size; the others shift it in sp
        val currentThemeSize = ThemeManager.instance().textSizeStep()
        // Example: a 14sp base with step 2 gives 20sp, step 3 gives 23sp and step 0 gives 11sp;
        // step 1 and any other step keep 14sp.
        val increaseStep = when (currentThemeSize) {
            0 -> -3
            2 -> 6
            3 -> 9
            else -> 0
        }

        if (currentThemeSize != 1) {
            sizeInSp += increaseStep
        }

        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSp)
    }

    fun getInputText(): String = text.toString().trim()

    fun setInputText(value: String) {
        setText(value);
    }

    override fun onDraw(canvas: Canvas) {
        // Each animated draw shifts the gradient and posts another invalidate, so redrawing
        // repeats every 100 ms without outside calls.
        if (animated) {
            gradientEffect?.applyToPaint(paint)
            super.onDraw(canvas)
            postInvalidateDelayed(100)
        } else {
            super.onDraw(canvas)
        }
    }

    fun setTheme(attr: Int) {
        textColorRes = -1
        textStyleMode = attr
        applyTheme()
    }

    /**
     * Keeps the offset, matrix and gradient between calls, so each frame continues from the
     * previous translation.
     */
    class GradientAnimator() {
        private var offset = 0f
        private var width = AppSettings.instance().gradientWidth()
        private var step = AppSettings.instance().gradientStep()
        private var matrix: Matrix? = null
        private var gradient: LinearGradient? = null

        fun applyToPaint(paint: TextPaint) {
            if (matrix == null) {
                matrix = Matrix()
            }

            if (gradient == null) {
                // The gradient spans 100 × width pixels horizontally and MIRROR tiling reflects it
                // beyond that, so any translation still covers the text with colour.
                gradient = LinearGradient(
                    0f,
                    0f,
                    100 * width,
                    0f,
                    RainbowColors.colors(),
                    null,
                    Shader.TileMode.MIRROR
                )
            }

            if (offset == Float.MAX_VALUE) {
                offset = 0f
            }

            try {
                // The offset grows by step squared each frame; with step 2 the gradient moves 4 px
                // further per draw.
                offset += step * step
            } catch (e: Exception) {
                offset = 0f
            }

            // Only the x translation changes, and the same matrix and gradient objects are reused,
            // so no new shader is created per frame.
            matrix?.setTranslate(offset, 0F)
            gradient?.setLocalMatrix(matrix)
            paint.shader = gradient
        }
    }
}
