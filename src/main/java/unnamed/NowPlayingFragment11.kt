/*
 * Supplies the base binding fragment with the now-playing screen's views from the inflated layout,
 * and wires their click handling in initViews. Most overrides return a binding view, and
 * playerControls does most of the button binding. The More button shows or hides a group of views,
 * and the type selector switches the library list. The companion's show places a new instance in a
 * container and sets its controller, close callback, tag and title before the commit.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt
import siva.nimmala.m7pro.ui.views.VerticalSeekbar
import siva.nimmala.m7pro.ui.views.VerticalText

class NowPlayingFragment11: BaseBindingFragment<NowPlayingBinding>(){

    override fun getSlidingPanel(): SlidingUpPanelLayout {
        return binding.slidingUpPanelLayout
    }

    override fun getPanelArt(): Img {
        return binding.ivArrow
    }

    override fun getRepeatButton(): Img {
        return binding.ivRepeat
    }

    override fun getShuffleButton(): Img {
        return binding.ivShuffle
    }

    fun getVisualizationView(): Img {
        return binding.ivVisualization
    }

    /**
     * Built anew on each read; listOfNotNull drops any of the three views whose background is
     * null, so the list may hold fewer than three drawables.
     */
    override val drawables: List<Drawable> get() {
        return listOfNotNull(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
    }

    /**
     * A new list is built on each read, so changes to it do not persist between reads. It includes
     * the type selector's icons and labels, and overlaps with the views behind drawables.
     */
    override val primaryViews: List<View> get() {
        return mutableListOf(
            binding.ivSM,
            binding.tvTitle,
            binding.ivSearch,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.tvAlbumArtist,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivMore,
            binding.ivShuffle,
            binding.ivFavorite,
            binding.ivVolumeUp,
            binding.ivNext,
            binding.ivPrev,
            binding.ivArrow,
            binding.typeSelector.ivTypeQueue,
            binding.typeSelector.ivTypeAlbum,
            binding.typeSelector.ivTypeArtist,
            binding.typeSelector.tvTypeQueue,
            binding.typeSelector.tvTypeAlbum,
            binding.typeSelector.tvTypeArtist,
        )
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun createBinding(container: ViewGroup?): NowPlayingBinding {
        return NowPlayingBinding.inflate(layoutInflater, container, false)
    }

    override fun getArtView(): Img {
        return binding.ivAlbumArt
    }

    override fun getArtistView(): Txt {
        return binding.tvAlbumArtist
    }

    override fun getTimeView(): Txt {
        return binding.tvCurrentDuration
    }

    override fun getTitleView(): Txt {
        return binding.tvTitle
    }

    override fun getDurationView(): Txt {
        return binding.tvTotalDuration
    }

    override fun getFavoriteIcon(): Img {
        return binding.ivFavorite
    }

    override fun getProgressBar(): AppCompatSeekBar {
        return binding.sbProgress
    }

    override fun getSeekBar(): VerticalSeekbar {
        return binding.sbVolume
    }

    override fun getMainCarousel(): CarouselRecyclerview {
        return binding.carouselLibrary
    }


    /**
     * Every button is bound once here, to playerControls or to a local listener, so this must run
     * after binding has been created.
     */
    override fun initViews() {
        playerControls.bindSlideMenu(binding.ivSM)
        playerControls.bindSearch(binding.ivSearch)
        playerControls.bindPlayButton(binding.ivPlayPause)
        playerControls.bindOptionsToggle(binding.ivMore, binding.clActions)
        playerControls.bindRepeatButton(binding.ivRepeat)
        playerControls.bindShuffleButton(binding.ivShuffle)
        playerControls.bindEqualizerButton(binding.ivEqualizer)
        playerControls.bindThemeButton(binding.ivTheme)
        playerControls.bindOptionsButton(binding.ivOptions)
        playerControls.bindVisualizationButton(binding.ivVisualization)
        playerControls.bindInfoButton(binding.ivInfo)
        playerControls.bindFavoriteButton(binding.ivFavorite)

        // Opens AddToPlaylistDialog for the song SongsManager reports as current; when it returns
        // null, the tap does nothing.
        binding.ivAlbumArt.setOnClickListener { v: View? ->
            val song: Song? = SongsManager.getCurrentSong()
            song?.let {
                AddToPlaylistDialog(fragmentContext,
                    childFragmentManager, song)
            }
        }
        // Each view flips its own visibility rather than all following one shared flag, so their
        // relative states persist. For example, if clActions is GONE and the progress bar is
        // VISIBLE, one tap makes clActions VISIBLE and the progress bar GONE, and a second tap
        // restores both.
        binding.ivMore.setOnClickListener { v: View? ->
            binding.clActions.visibility =
                if (binding.clActions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.sbProgress.visibility =
                if (binding.sbProgress.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.tvCurrentDuration.visibility =
                if (binding.tvCurrentDuration.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.tvTotalDuration.visibility =
                if (binding.tvTotalDuration.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.carouselLibrary.visibility =
                if (binding.carouselLibrary.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.ivSM.visibility =
                if (binding.ivSM.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.ivSearch.visibility =
                if (binding.ivSearch.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            binding.ivArrow.visibility =
                if (binding.ivArrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // The arrow, which is also what getPanelArt returns, expands or collapses the sliding
        // panel.
        binding.ivArrow.setOnClickListener { v: View? ->
            togglePanel()
        }
        playerControls.bindNextButton(binding.ivNext)
        playerControls.bindPrevButton(binding.ivPrev)

        // Switches the library list between queue, albums and artists
        binding.typeSelector.ivTypeQueue.setOnClickListener{
            // The icon and the label of each type both open the same library type, so either can
            // be tapped.
            openLibrary(LibraryType.QUEUE)
        }
        binding.typeSelector.tvTypeQueue.setOnClickListener{
            openLibrary(LibraryType.QUEUE)
        }
        binding.typeSelector.ivTypeAlbum.setOnClickListener {
            openLibrary(LibraryType.ALBUMS)
        }
        binding.typeSelector.tvTypeAlbum.setOnClickListener {
            openLibrary(LibraryType.ALBUMS)
        }
        binding.typeSelector.ivTypeArtist.setOnClickListener {
            openLibrary(LibraryType.ARTISTS)
        }
        binding.typeSelector.tvTypeArtist.setOnClickListener {
            openLibrary(LibraryType.ARTISTS)
        }
    }

    /**
     * May be null, in which case no tint resource is given to the caller.
     */
    override fun getTintColor(): Int? {
        return ThemeColors2.accentColorRes
    }

    fun getSecondaryColorRes(): Int? {
        return ThemeColors2.secondaryColorRes
    }

    fun getPlayPauseView(): Img? {
        return binding.ivPlayPause
    }

    override fun getFastScroller(): FastScroller? {
        return binding.typeSelector.fastscroll
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding.typeSelector.rvSongs
    }

    companion object {

        /**
         * replace removes whatever fragment is in containerId before adding the new one.
         * commitAllowingStateLoss also commits after the activity state is saved, though such a
         * commit can be lost if that state is later restored. function is stored as onClose and
         * defaults to null.
         */
        fun show(containerId: Int, fragmentManager: FragmentManager, uiController: UiController?, function: (() -> Unit)? = null) {
            fragmentManager.beginTransaction()
                .replace(containerId, NowPlayingFragment11().apply {
                    this.uiController = uiController
                    this.onClose = function
                    this.fragmentTag = fragmentClassName
                    // Null when uiController or its callback is null; this@apply names the new
                    // fragment as the target of the assignment.
                    this@apply.mediaTitle = uiController?.callback?.title
                })
                .commitAllowingStateLoss()
        }

        /**
         * The fully qualified class name, which show stores as the new fragment's fragmentTag.
         */
        val fragmentClassName: String
            get() = NowPlayingFragment11::class.java.name
    }
}
