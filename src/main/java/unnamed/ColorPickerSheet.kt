/*
 * Shows theme swatches in a three-column RecyclerView inside this fragment's themes_grid layout.
 * The companion show puts a new instance, carrying the theme list and callback, into a container.
 * Those values live only in fields, so a fragment re-created by the system has no themes and shows
 * an empty grid. Each cell is a rounded top-left to bottom-right gradient of its theme's colours.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The colour tab: one swatch per theme gradient; a tap reports the position in the list it was given.
 */
class ColorPickerSheet : Fragment() {

    private var themes: List<ThemeData> = emptyList()
    private var onThemePicked: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.themes_grid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val grid: RecyclerView = view.requireViewById(R.id.themesGrid)
        grid.layoutManager = GridLayoutManager(view.context, 3)
        grid.adapter = SwatchAdapter()
    }

    private inner class SwatchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 96 dp tall, e.g. 288 px at density 3, with a margin of a twelfth, 24 px, on every
            // side; the width fills the column.
            val size = (parent.resources.displayMetrics.density * 96).toInt()
            val swatch = ImageView(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size).apply {
                    setMargins(size / 12, size / 12, size / 12, size / 12)
                }
            }
            return object : RecyclerView.ViewHolder(swatch) {}
        }

        override fun getItemCount() = themes.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val colors = themes[position].colors
            // With fewer than two colours the list is padded to two equal entries: one colour
            // gives a flat fill, and none gives 0, which is fully transparent.
            holder.itemView.background = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                if (colors.size > 1) colors.toIntArray() else IntArray(2) { colors.firstOrNull() ?: 0 }
            ).apply { cornerRadius = holder.itemView.resources.displayMetrics.density * 12 }
            holder.itemView.setOnClickListener {
                // Read at click time rather than captured at bind, so the reported index follows
                // the holder. NO_POSITION, for a holder no longer bound, reports nothing.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onThemePicked?.invoke(pos)
            }
        }
    }

    companion object {
        val tag: String
            get() = ColorPickerSheet::class.java.name

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            themes: List<ThemeData>,
            onThemePicked: (Int) -> Unit,
        ) {
            val fragment = ColorPickerSheet().apply {
                this.themes = themes
                this.onThemePicked = onThemePicked
            }
            // replace drops any fragment already in the container, and commitAllowingStateLoss
            // lets this run even after the activity's state is saved.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss()
        }
    }
}
