package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import siva.nimmala.fastscroll.FastScroller

/**
 * The favorites as a list whose rows are dragged into a new order; a drop goes to [itemMoveListener],
 * which reorders [favoriteList].
 */
class ReorderHelper(
    val context: Context,
    recyclerView: RecyclerView,
    scroller: FastScroller?,
    private val favoriteList: List<FavoriteSelection>,
    itemMoveListener: ItemMoveListener,
) {
    val adapter: DragAdapter = DragAdapter(object : AdapterCallbacks {
        override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding =
            RowPlainBinding.inflate(LayoutInflater.from(context), parent, false)

        override fun itemCount() = favoriteList.size

        override fun bindItem(rvBinding: ViewBinding, position: Int) =
            bindSongRow(rvBinding as RowPlainBinding, favoriteList[position].music, null)
    }, object : ItemMoveListener {
        override fun onMove(fromPosition: Int, toPosition: Int) {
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
