/*
 * Opens the row-style sheet as soon as an instance is constructed. The init block builds the code
 * and label pairs and passes the labels to SortDialog. On a pick it stores the matching code and
 * calls onChanged.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * The song lists' menu: a sheet of the row styles SongListController can draw (the
 * ThemeManager.style values 30 to 36). Picking one stores it and runs onChanged so the open list
 * redraws in it.
 */
class CommonDialog(context: Context, fragmentManager: FragmentManager, onChanged: () -> Unit) {
    init {
        val styles = listOf(
            30 to R.string.row_style_plain,
            31 to R.string.row_style_round,
            32 to R.string.row_style_card,
            33 to R.string.row_style_banner,
            34 to R.string.row_style_circle,
            35 to R.string.row_style_square,
            36 to R.string.row_style_wide,
        )
        // The picked position indexes styles directly, so labels and codes must stay in the same
        // list order.
        SortDialog(styles.map { context.getString(it.second) }, context.getString(R.string.row_style_title), { position ->
            AppThemeSettings.getInstance(context).setSongItemType(styles[position].first)
            onChanged()
        }, {}).show { fragmentManager }
    }
}
