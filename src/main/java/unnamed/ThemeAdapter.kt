/*
 * Adapter for the theme tabs. It binds each TabItem's icon and label, dims every row except
 * selectedPosition, and reports clicks to the listener. A click does not change the selection by
 * itself; the owner calls setSelectedPosition, which rebinds only the old and the new row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The tab row of the themes screen; the selected tab is drawn fully opaque, the others dimmed.
 */
class ThemeAdapter(
    private val tabs: List<TabItem>,
    private val listener: ThemeAdapterListener,
) : RecyclerView.Adapter<ThemeAdapter.TabHolder>() {

    interface ThemeAdapterListener {
        fun onTabSelected(tabItem: TabItem?, pos: Int)
    }

    class TabHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.requireViewById(R.id.themesTabIcon)
        val label: TextView = view.requireViewById(R.id.themesTabLabel)
    }

    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Notifies just the two affected rows. The old one is skipped while nothing is selected, so
     * the first call rebinds one row; choosing the same row again notifies it twice.
     */
    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabHolder(LayoutInflater.from(parent.context).inflate(R.layout.themes_tab, parent, false))

    override fun getItemCount() = tabs.size

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tab = tabs[position]
        holder.icon.setImageResource(tab.icon)
        holder.label.text = tab.label
        // Alpha applies to the whole row, icon and label alike.
        holder.itemView.alpha = if (position == selectedPosition) 1f else 0.5f
        holder.itemView.setOnClickListener {
            // Read at click time rather than captured at bind, so a row that has moved reports its
            // current index; NO_POSITION while updates are pending drops the click.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onTabSelected(tabs[pos], pos)
        }
    }
}
