/*
 * Lets an owner supply a list's rows: it makes each binding, gives the row count and fills a row
 * by position.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * What a [DragAdapter] asks of its owner: the row bindings, the row count and the binding of a row.
 */
interface AdapterCallbacks {
    fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding

    fun itemCount(): Int

    fun bindItem(rvBinding: ViewBinding, position: Int)

    /**
     * Empty by default, so only owners that need the holder override it.
     */
    fun bindItemWithHolder(rvBinding: ViewBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {}
}
