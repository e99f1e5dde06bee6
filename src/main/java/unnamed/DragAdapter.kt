/*
 * Leaves item count, view creation and binding to the callbacks; the adapter itself only wraps
 * bindings in holders and forwards moves.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list whose rows come from [callbacks] and can be dragged to another place; a drop is handed to
 * [moveListener].
 */
class DragAdapter(
    private val callbacks: AdapterCallbacks,
    private val moveListener: ItemMoveListener,
) : RecyclerView.Adapter<DragAdapter.Holder>() {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(callbacks.createBinding(parent, viewType))

    override fun getItemCount() = callbacks.itemCount()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        callbacks.bindItem(holder.binding, position)
        /**
         * Both callbacks run on every bind, the one that receives the holder second.
         */
        callbacks.bindItemWithHolder(holder.binding, holder, position)
    }

    /**
     * Only forwards the positions; this method neither reorders data nor calls notifyItemMoved.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) = moveListener.onMove(fromPosition, toPosition)
}
