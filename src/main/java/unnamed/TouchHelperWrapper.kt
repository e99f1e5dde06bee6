/*
 * Sets up an ItemTouchHelper whose callback allows only up and down drags and no swipe, and
 * forwards each move to the adapter stored by createWrappedAdapter. That call must come before the
 * first drag for moves to reach the adapter; attachTo then hooks the helper to the list.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of a [DragAdapter] be dragged up and down by a long press.
 */
class TouchHelperWrapper {
    private var dragAdapter: DragAdapter? = null

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // A holder in the middle of an update has no adapter position; returning false tells
            // ItemTouchHelper the move did not happen.
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            dragAdapter?.onItemMove(from, to)
            // true tells ItemTouchHelper the swap happened, so the drag continues from the new
            // slot.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    /**
     * Returns the same adapter, not a wrapper; it only stores it for onMove.
     */
    fun createWrappedAdapter(adapter: DragAdapter): RecyclerView.Adapter<*> {
        dragAdapter = adapter
        return adapter
    }

    fun attachTo(recyclerView: RecyclerView) = touchHelper.attachToRecyclerView(recyclerView)
}
