/*
 * Sets a RecyclerView up for drag reordering. Rows are bound through count and songAt, and
 * TouchHelperWrapper wraps the DragAdapter and attaches the drag handling. A move first updates
 * the adapter and then tells itemMoveListener, which must reorder the data that count and songAt
 * read, or rebinding will show the old order.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import siva.nimmala.fastscroll.FastScroller

/**
 * Songs as a list whose rows are dragged into a new order; a drop goes to [itemMoveListener], which
 * reorders the rows that [count] and [songAt] read.
 */
open class ReorderHelper(
    val context: Context,
    recyclerView: RecyclerView,
    scroller: FastScroller?,
    private val count: () -> Int,
    private val songAt: (Int) -> MusicTrack?,
    itemMoveListener: ItemMoveListener,
) {
    /** The favorites, reordered in [favoriteList]. */
    constructor(
        context: Context,
        recyclerView: RecyclerView,
        scroller: FastScroller?,
        favoriteList: List<FavoriteSelection>,
        itemMoveListener: ItemMoveListener,
    ) : this(context, recyclerView, scroller, { favoriteList.size }, { favoriteList[it].music }, itemMoveListener)

    /**
     * Declared before the init block, so it exists when init wraps it and hands it to the
     * RecyclerView.
     */
    val adapter: DragAdapter = DragAdapter(object : AdapterCallbacks {
        override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding =
            RowPlainBinding.inflate(LayoutInflater.from(context), parent, false)

        // Calls count each time, so the row count always matches the data's current size.
        override fun itemCount() = count()

        override fun bindItem(rvBinding: ViewBinding, position: Int) =
            bindSongRow(rvBinding as RowPlainBinding, songAt(position), null)
    }, object : ItemMoveListener {
        override fun onMove(fromPosition: Int, toPosition: Int) {
            // notifyItemMoved only moves the row on screen; the data itself changes in
            // itemMoveListener.
            adapter.notifyItemMoved(fromPosition, toPosition)
            itemMoveListener.onMove(fromPosition, toPosition)
        }
    })

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val touchHelper = TouchHelperWrapper()
        recyclerView.adapter = touchHelper.createWrappedAdapter(adapter)
        touchHelper.attachTo(recyclerView)
        scroller?.setRecyclerView(recyclerView)
    }
}
