/*
 * Builds the player list once per view from ThemeRepository and hands it to PlayerGrid with a tap
 * callback that indexes the same list, so positions must follow that list's order. show puts the
 * sheet into a container, replacing whatever fragment was there.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The art tab: the grid of player layouts. A tap makes a free or owned layout the player's and shows it full screen.
 */
class ImagePickerSheet : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.themes_grid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val players = ThemeRepository.buildThemes(view.context)
        // Declared before the grid is made so the tap callback can refresh the grid holding it; it
        // is null only until the constructor returns.
        var grid: PlayerGrid? = null
        grid = PlayerGrid(players, view.requireViewById<RecyclerView>(R.id.themesGrid), view.context) { position ->
            val player = players[position]
            // A paid layout is only shown until its product is owned.
            if (player.isFree || LanguageConfig.instance.languageMap[player.productId] == true) {
                themeManager().setThemeId(player.id)
                PlaybackState.setThemeChanged(true)
                grid?.refreshItem(position)
            }
            // Runs on every tap, so a layout that is not made current still opens full screen.
            FullScreenDialogLauncher(view.context, childFragmentManager, player).show()
        }
    }

    companion object {
        val tag: String
            get() = ImagePickerSheet::class.java.name

        fun show(containerId: Int, fragmentManager: FragmentManager) {
            // commitAllowingStateLoss lets the swap go through even after state is saved, though
            // it is then lost if the activity is restored.
            fragmentManager.beginTransaction()
                .replace(containerId, ImagePickerSheet(), tag)
                .commitAllowingStateLoss()
        }
    }
}
