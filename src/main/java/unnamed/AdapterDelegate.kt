/*
 * RecyclerView asks the adapter for a count, a view type, a new holder and a bind, and each
 * request is forwarded to DelegateCallbacks. The holder only keeps the binding, so a later bind
 * can reach its views.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings made and filled by its callbacks. Each row's view
 * type is its position, so createBinding can pick the layout from the item at that position.
 */
class AdapterDelegate(private val callbacks: DelegateCallbacks) :
    RecyclerView.Adapter<AdapterDelegate.Holder>() {

    interface DelegateCallbacks {
        fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding
        fun itemCount(): Int
        fun bindData(binding: ViewBinding, position: Int)
        fun bindClicks(binding: ViewBinding, holder: RecyclerView.ViewHolder, position: Int)
    }

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Since the type is the position, the recycled view pool only hands a holder back to the same
     * position, so no row is ever bound with another position's layout.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = callbacks.itemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(callbacks.createBinding(parent, viewType))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        callbacks.bindData(holder.binding, position)
        // Runs after bindData on every bind, so click handling is set up on a row whose data is
        // already filled.
        callbacks.bindClicks(holder.binding, holder, position)
    }
}
