/*
 * Builds a bare RecyclerView for a Context, usable as a factory reference.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewFactory {
    fun createRecyclerView(x: Context) = RecyclerView(x)
}
