/*
 * Functional interface, so a lambda taking the item position and the clicked View can implement
 * it.
 */
package unnamed

import android.view.View

fun interface OnItemClickListener {
    fun onItemClick(position: Int, view: View)
}
