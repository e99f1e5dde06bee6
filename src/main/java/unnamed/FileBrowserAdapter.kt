/*
 * Generic RecyclerView adapter that hands row creation and binding to a Callbacks object and keeps
 * each row's ViewBinding in its holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list whose rows the owner makes and fills through [Callbacks]; the holder keeps the row's binding. */
class FileBrowserAdapter(private val callbacks: Callbacks) : RecyclerView.Adapter<FileBrowserAdapter.Holder>() {

    interface Callbacks {
        fun itemCount(): Int
        fun createBinding(parent: ViewGroup, i: Int): ViewBinding
        fun onBindViewHolder(o: Any, holder: RecyclerView.ViewHolder, i: Int)
        /**
         * Optional hook that does nothing unless overridden.
         */
        fun bindView(o: Any, i: Int) {}
    }

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = callbacks.itemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(callbacks.createBinding(parent, viewType))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * On every bind, bindView receives the binding first, and only then does onBindViewHolder
         * receive the binding together with the holder.
         */
        callbacks.bindView(holder.binding, position)
        callbacks.onBindViewHolder(holder.binding, holder, position)
    }
}
