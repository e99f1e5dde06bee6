/*
 * Handles a tap on a font: it flags a theme change, makes that font current, then closes the font
 * list fragment by its tag.
 */
package unnamed

import android.view.View

class ItemClickListener(
    private val list: List<Font>,
    private val fragment: SongListFragment
) : OnItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        PlaybackState.setThemeChanged(true)
        ThemeManager.getInstance().setFont(list[position])
        fragment.removeFragment(SongListFragment.tag)
    }
}
