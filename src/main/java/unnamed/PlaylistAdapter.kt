/*
 * The row count and each row's music are passed as lambdas that read rows every time they are
 * needed, so reordering rows changes what the list shows.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller

/** The songs of a playlist as a reorderable list; a drop goes to the listener, which reorders [rows]. */
class PlaylistAdapter(
    context: Context,
    recyclerView: RecyclerView,
    scroller: FastScroller?,
    rows: List<PlaylistSelection>,
    itemMoveListener: ItemMoveListener,
) : ReorderHelper(context, recyclerView, scroller, { rows.size }, { rows[it].music }, itemMoveListener) {
    val recyclerAdapter: DragAdapter
        get() = adapter
}
