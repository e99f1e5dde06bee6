/*
 * A platform ProgressBar fixed to indeterminate mode, so it never shows a progress value; the
 * default style attribute gives the standard spinner.
 */
package siva.app.music7pro.ui.views.indicators

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** Indeterminate spinner shown while content loads. */
class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }
}
