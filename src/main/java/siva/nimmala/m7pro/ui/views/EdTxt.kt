/*
 * Text input whose text and hint colours are chosen once, at construction, from a style value,
 * whether XML set android:textColor, and the current theme mode. Both constructors go through
 * applyAttributes, which always ends by registering a theme listener, so each instance adds one
 * listener. The listener holds the view only weakly and reloads its typeface whenever it is called
 * with data.
 */
package siva.nimmala.m7pro.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import java.lang.ref.WeakReference
import com.google.android.material.textfield.TextInputEditText
import unnamed.AppUtils
import unnamed.CoroutineRunner
import unnamed.Styleables
import unnamed.ThemeManager
import unnamed.ThemeMode

class EdTxt : TextInputEditText {

    /**
     * Values 3, 4 and 5 select fixed colour rules in applyAttributes; any other value falls
     * through to the theme-mode default.
     */
    private var textStyle: Int = 0
    private var textColorAttr: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, Styleables.EdTxtStyleable)
            textStyle = typedArray.getInt(Styleables.TextStyleAttr, 0)

            // 7 means no textColor resource was given in XML
            textColorAttr = it.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android",
                "textColor",
                7
            )

            typedArray.recycle()

            // Branch order matters: style 5 applies only when XML gave no textColor, while styles
            // 3 and 4 override even an explicit textColor, e.g. style 4 with a textColor resource
            // still ends with white text and hint.
            if (textColorAttr == 7 && textStyle == 5) {
                if (ThemeManager.instance().themeMode() == ThemeMode.Night) {
                    setTextColor(Color.BLACK)
                } else {
                    setTextColor(Color.WHITE)
                }
            } else if (textStyle == 3) {
                setHintTextColor(Color.BLACK)
                setTextColor(Color.BLACK)
            } else if (textStyle == 4) {
                setHintTextColor(Color.WHITE)
                setTextColor(Color.WHITE)
            } else if (textColorAttr == 7) {
                // Reached only when no textColor was given and the style is not 3 or 4; a theme
                // mode outside these four leaves the inherited colour.
                when (ThemeManager.instance().themeMode()) {
                    ThemeMode.Auto -> setTextColor(ThemeManager.instance().wallpaperTextColor())
                    ThemeMode.Day -> setTextColor(Color.BLACK)
                    ThemeMode.Night -> setTextColor(Color.WHITE)
                    ThemeMode.Wallpaper -> setTextColor(ThemeManager.instance().wallpaperTextColor())
                    else -> {}
                }
            }
        }
        // Runs even when attrs is null, so every instance listens for theme changes.
        registerThemeListener()
    }

    private fun registerThemeListener() {
        val viewRef = WeakReference(this)
        ThemeManager.instance().addListener {
            it?.let {
                // Once the view has been collected, the callback does nothing.
                val view = viewRef.get() ?: return@let
                val fontName = it.resName
                CoroutineRunner.execute {
                    // Any failure from loading or assigning the font is swallowed, leaving the
                    // current typeface.
                    runCatching {
                        view.typeface = AppUtils.loadFont(view.context, fontName)
                    }
                }
            }
        }
    }

    /**
     * Trims before converting; a null Editable gives the string "null", since toString is called
     * on a nullable receiver.
     */
    fun getInputText(): String = text?.trim().toString()
}
