/*
 * Image view whose tint is chosen by an integer mode, read from XML or set later through setTheme.
 * applyTheme maps the mode either to the theme manager or to a fixed black or white colour filter.
 */
package siva.nimmala.m7pro.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.Styleables
import unnamed.ThemeManager
import unnamed.ThemeMode

class Img @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The default 1 matches no branch in applyTheme, so the image is left untinted.
     */
    private var tintMode: Int = 1
    private var tintAttr: Int = 0
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, Styleables.ImgStyleable)
            tintMode = typedArray.getInt(Styleables.TintMode, tintMode)
            tintAttr = typedArray.getInt(Styleables.TintAttr, tintAttr)
            typedArray.recycle()
        }
        applyTheme()
    }

    fun applyTheme() {
        when (tintMode) {
            2 -> ThemeManager.instance().applyTo(this)
            3 -> setColorFilter(Color.BLACK)
            4 -> setColorFilter(Color.WHITE)
            // Mode 5 is checked against the theme mode only when applyTheme runs, so it follows
            // later theme changes only if applyTheme is called again.
            5 -> if (ThemeManager.instance().themeMode() == ThemeMode.Night) {
                setColorFilter(Color.BLACK)
            } else {
                setColorFilter(Color.WHITE)
            }
        }
    }

    /**
     * Switching to a mode with no branch leaves any filter set earlier in place.
     */
    fun setTheme(attr: Int) {
        tintMode = attr
        applyTheme()
    }
}
