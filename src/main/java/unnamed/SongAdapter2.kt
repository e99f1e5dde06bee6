/*
 * Drives a RecyclerView of font samples, where each cell is a TextView built in code whose
 * typeface is loaded on every bind. setSelectedPosition moves the highlight and redraws only the
 * two cells it affects, and clicks reach the listener with the cell's current position.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The font grid: each cell shows a sample in its font; the chosen one is drawn in full, the rest dimmed.
 */
class SongAdapter2(
    private val fonts: List<Font>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Nothing is highlighted until this is called, because the field starts at NO_POSITION.
     * Indices outside the list, such as NO_POSITION itself, are stored but trigger no redraw.
     */
    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous in fonts.indices) notifyItemChanged(previous)
        if (position in fonts.indices) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Converts 72 density-independent pixels to device pixels, for example 216 at density 3.
        val height = (parent.resources.displayMetrics.density * 72).toInt()
        val cell = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            gravity = Gravity.CENTER
            textSize = 22f
            setTextColor(Color.WHITE)
        }
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun getItemCount() = fonts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder.itemView as TextView
        cell.typeface = AppUtils.loadFont(cell.context, fonts[position].resName)
        cell.text = fonts[position].name
        cell.alpha = if (position == selectedPosition) 1f else 0.5f
        cell.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onItemClick(pos, view)
        }
    }
}
