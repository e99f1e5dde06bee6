/*
 * Styles the button once, at construction. It reads the theme accent, tints the background with it
 * and picks black or white text from the accent's luminance, skipping each step when the XML
 * already sets that property. Text is shown as written, not in capitals.
 */
package siva.nimmala.m7pro.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.ColorUtils

/**
 * A button tinted with the current theme's accent colour, with black or white text, whichever
 * reads better on it. A background tint or text colour given in XML is kept.
 */
class Btn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        isAllCaps = false
        val accent = accentColor()
        // When attrs is null both checks see null, so the tint and the text colour are always
        // applied.
        if (attrs?.getAttributeValue(ANDROID_NS, "backgroundTint") == null &&
            attrs?.getAttributeValue(APP_NS, "backgroundTint") == null
        ) {
            supportBackgroundTintList = ColorStateList.valueOf(accent)
        }
        if (attrs?.getAttributeValue(ANDROID_NS, "textColor") == null) {
            // Relative luminance above 0.5 gives black text: a white accent (1.0) gets black, pure
            // blue (about 0.07) gets white.
            setTextColor(if (ColorUtils.calculateLuminance(accent) > 0.5) Color.BLACK else Color.WHITE)
        }
    }

    private fun accentColor(): Int {
        val value = TypedValue()
        // resolveRefs follows references; an unset attribute or anything that does not end in a
        // colour int falls back to dark grey.
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data else Color.DKGRAY
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val APP_NS = "http://schemas.android.com/apk/res-auto"
    }
}
