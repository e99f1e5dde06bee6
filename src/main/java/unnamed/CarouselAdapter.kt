/*
 * Adapts a RecyclerView to a Callbacks object, so a screen can describe a list without its own
 * adapter class. The adapter keeps no data: it asks the callbacks for the count and for each row.
 * A row's binding is made once per holder and refilled on every bind.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over view bindings: the callbacks give the count, make a binding per row and fill
 * it; bindViewHolder runs after bindItem, for listeners that need the holder.
 */
class CarouselAdapter<VB : ViewBinding>(private val callbacks: Callbacks<VB>) :
    RecyclerView.Adapter<CarouselAdapter.BindingHolder<VB>>() {

    interface Callbacks<VB : ViewBinding> {
        fun getItemCount(): Int
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VB
        fun bindItem(binding: VB, position: Int)
        /**
         * Empty by default. It gets the holder so listeners can read the holder's live position
         * instead of the one it was bound at.
         */
        fun bindViewHolder(binding: VB, holder: RecyclerView.ViewHolder, position: Int) {}
    }

    /**
     * The holder keeps the binding, so later binds reuse it instead of looking views up again.
     */
    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = callbacks.getItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(callbacks.onCreateViewHolder(parent, viewType))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        /**
         * bindItem fills the row before bindViewHolder wires it, so listeners can rely on the
         * views already being filled.
         */
        callbacks.bindItem(holder.binding, position)
        callbacks.bindViewHolder(holder.binding, holder, position)
    }
}
