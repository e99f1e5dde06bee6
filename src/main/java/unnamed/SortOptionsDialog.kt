/*
 * Opens the sheet as soon as the object is constructed. A pick saves the order in AppSettings,
 * dismisses the sheet and then runs onChanged.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * A sheet of song orders: the chosen one becomes the library's song order, then [onChanged] runs.
 */
class SortOptionsDialog(
    context: Context,
    fragmentManager: FragmentManager,
    private val onChanged: () -> Unit,
) {
    init {
        val orders = SongSelectionDialog.orders
        // The variable is declared before it is assigned so that the pick lambda can refer to the
        // sheet; the lambda only runs after construction, when sheet is already set.
        var sheet: ListBottomSheet? = null
        sheet = ListBottomSheet(orders.map { context.getString(it.second) }, { position ->
            AppSettings.get().setSortOrder(orders[position].first)
            sheet?.dismiss()
            onChanged()
        }, context.getString(R.string.sortBy))
        sheet.setFragmentManagerProvider { fragmentManager }
        sheet.show()
    }
}
