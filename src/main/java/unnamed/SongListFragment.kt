/*
 * Shows the fonts from MusicUtils.FONTS in a three-column grid and keeps the highlighted entry in
 * step with ThemeManager's current font. The font observer is added in setupViews and removed in
 * onDestroyView. Keeping it in a field lets the same lambda instance be passed to both calls. Taps
 * go through ItemClickListener, which sets the font and removes this fragment.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

class SongListFragment : BaseFragment<SongListBinding>() {

    private var adapter: SongAdapter2? = null

    /**
     * A null font is ignored. A non-null font has its position selected in the adapter through
     * MainThread.execute.
     */
    private val fontListener: (Font?) -> Unit = { font ->
        if (font != null) {
            MainThread.execute {
                adapter?.setSelectedPosition(font.position)
            }
        }
    }

    override fun createBinding(container: ViewGroup?): SongListBinding {
        return SongListBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.tvNote.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = GridLayoutManager(hostContext, 3)
        val fontList = MusicUtils.FONTS.toMutableList()
        adapter = SongAdapter2(fontList, ItemClickListener(fontList, this))
        binding.recyclerView.adapter = adapter


        ThemeManager.getInstance().observeFont(fontListener)
    }

    override fun onDestroyView() {
        ThemeManager.getInstance().removeListener(fontListener)
        super.onDestroyView()
    }

    companion object {
        /**
         * The class name is the tag that ItemClickListener passes to removeFragment.
         */
        val tag: String
            get() = SongListFragment::class.java.name

        fun show(
            containerId: Int, fragmentManager: FragmentManager,
            function: (() -> Unit)? = null,
        ) {
            val fragment = SongListFragment().apply {
                setCallback(function)
                setParentTag(FragmentRoutes.tag)
            }

            // commitAllowingStateLoss lets show run after state is saved without throwing, but the
            // transaction may then be lost.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }
}
