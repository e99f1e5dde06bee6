/*
 * Shows a colour picker as a DialogFragment. show copies the selected colour, the callback and a
 * 48 dp swatch size into a new PickerFragment, then shows it under the fragment's class name as
 * tag. onCreateDialog builds a five-column GridLayout of round swatches from the fixed palette,
 * rings the one equal to the selected colour, and makes each tap report its colour and dismiss.
 * These settings live only in fields, so a re-created fragment starts with defaults.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A grid of colour swatches; tapping one reports its colour and closes the dialog. The current
 * colour is drawn with a ring.
 */
class ColorPickerDialog(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val selectedColor: Int,
    private val onColorPicked: (Int) -> Unit,
) {

    fun show() {
        val fragment = PickerFragment()
        fragment.selectedColor = selectedColor
        fragment.onColorPicked = onColorPicked
        // 48 dp in pixels, e.g. 96 at density 2. The fragment falls back to the same value when
        // this field is 0.
        fragment.swatchSize = (context.resources.displayMetrics.density * 48).toInt()
        fragment.show(fragmentManager, PickerFragment::class.java.name)
    }

    class PickerFragment : DialogFragment() {
        var selectedColor: Int = Color.WHITE
        var onColorPicked: ((Int) -> Unit)? = null
        var swatchSize: Int = 0

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The callback does not survive a re-creation, so a restored dialog closes at once.
            if (onColorPicked == null) dismissAllowingStateLoss()
            val size = if (swatchSize > 0) swatchSize else (resources.displayMetrics.density * 48).toInt()
            val grid = GridLayout(requireContext()).apply {
                columnCount = COLUMNS
                // Padding is a quarter swatch, margins an eighth and the ring a twelfth: at 96 px
                // that is 24, 12 and 8 px.
                setPadding(size / 4, size / 4, size / 4, size / 4)
            }
            PALETTE.forEach { color ->
                grid.addView(ImageView(requireContext()).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(size, size).let { GridLayout.LayoutParams(it) }.apply {
                        setMargins(size / 8, size / 8, size / 8, size / 8)
                    }
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(color)
                        // Only an exact ARGB match gets the ring, so a selected colour not in the
                        // palette leaves every swatch plain.
                        if (color == selectedColor) setStroke(size / 12, Color.GRAY)
                    }
                    setOnClickListener {
                        onColorPicked?.invoke(color)
                        dismissAllowingStateLoss()
                    }
                })
            }
            return AlertDialog.Builder(requireContext()).setView(grid).create()
        }
    }

    companion object {
        private const val COLUMNS = 5

        /**
         * Twenty colours, parsed once, filling four rows of five.
         */
        private val PALETTE = listOf(
            "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#673AB7",
            "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688",
            "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#000000",
        ).map { Color.parseColor(it) }
    }
}
