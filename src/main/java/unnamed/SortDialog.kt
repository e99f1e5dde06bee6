/*
 * Wraps a ListBottomSheet that is built once at construction. The sheet calls onSelected, which
 * dismisses it before passing the index on, and show installs the FragmentManager provider and
 * then shows the sheet.
 */
package unnamed

import androidx.fragment.app.FragmentManager

/**
 * A sheet listing sort options under a title. Picking one closes the sheet and hands its index to
 * selectListener; closeListener runs whenever the sheet goes away.
 */
class SortDialog(
    items: List<String>,
    title: String?,
    private val selectListener: (Int) -> Unit,
    closeListener: () -> Unit
) {
    private val sheet: ListBottomSheet = ListBottomSheet(items, ::onSelected, title, closeListener)

    private fun onSelected(position: Int) {
        sheet.dismiss()
        selectListener(position)
    }

    fun show(fragmentManager: () -> FragmentManager) {
        sheet.setFragmentManagerProvider(fragmentManager)
        sheet.show()
    }
}
