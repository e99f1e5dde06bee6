/*
 * Shows songs as checkable rows in a RecyclerView, backed by the caller's list of
 * FavoriteSelection objects. Each bind reads that list by position. A tap flips isSelected on the
 * shared object itself, rebinds only that row and then reports the object, so the caller's own
 * list already holds the new state.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller

/**
 * A list of songs to tick on or off as favorites; each tap flips the row and tells [selectionListener].
 */
class FavoriteSelectionHelper(
    val context: Context,
    recyclerView: RecyclerView,
    scroller: FastScroller?,
    private val selections: List<FavoriteSelection>,
    private val selectionListener: (FavoriteSelection) -> Unit,
) {
    /**
     * Assigned in init; the click listener reaches the adapter through this property to refresh
     * one row.
     */
    var adapter: CarouselAdapter<RowPlainBinding>? = null
        private set

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = CarouselAdapter(object : CarouselAdapter.Callbacks<RowPlainBinding> {
            override fun getItemCount() = selections.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                RowPlainBinding.inflate(LayoutInflater.from(context), parent, false)

            override fun bindItem(binding: RowPlainBinding, position: Int) {
                val selection = selections[position]
                bindSongRow(binding, selection.music,
                    if (selection.isSelected) DrawableRes.checkedIcon else DrawableRes.uncheckedIcon)
            }

            override fun bindViewHolder(binding: RowPlainBinding, holder: RecyclerView.ViewHolder, position: Int) {
                binding.root.setOnClickListener {
                    // The position is read at click time rather than captured at bind. A negative
                    // value means the holder has no adapter position any more, and the tap is
                    // ignored.
                    val pos = holder.absoluteAdapterPosition
                    if (pos < 0) return@setOnClickListener
                    val clicked = selections[pos]
                    clicked.isSelected = !clicked.isSelected
                    adapter?.notifyItemChanged(pos)
                    selectionListener(clicked)
                }
            }
        })
        // With a null scroller no fast scroller is attached.
        scroller?.setRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }
}
