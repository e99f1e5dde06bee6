/*
 * Builds a now-playing screen from an inflated NowPlayingBinding3 and hands its views to
 * BaseBindingFragment through the overriding getters. The static show creates a fresh instance,
 * sets its controller, close callback, tag and media id, then replaces the container's content
 * with it. initViews wires the header, playback, volume and option buttons through
 * playerControls(). Taps on album art open the add-to-playlist dialog for the current song, and
 * the library panel's icons and labels open the queue, albums or artists library.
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
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.CircleImageView
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

class NowPlayingFragment5 : BaseBindingFragment<NowPlayingBinding3>() {

    companion object {

        /**
         * Sets the fields before the transaction, so they are already in place when the fragment
         * attaches. commitAllowingStateLoss lets the replace go through even after the host has
         * saved its state, but such a commit can be lost on restore.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            onClose: (() -> Unit)? = null
        ) {
            val fragment = NowPlayingFragment5()

            fragment.uiController = uiController
            fragment.onClose = onClose
            fragment.fragmentTag = getTag()
            // Null when uiController or its callback is null.
            fragment.mediaId = uiController?.callback?.id

            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * Returns the fully qualified class name, "unnamed.NowPlayingFragment5". Inside the
         * companion, show resolves getTag() to this function, not to Fragment.getTag.
         */
        fun getTag(): String {
            return NowPlayingFragment5::class.java.name
        }

        /**
         * These private extensions live in the companion but take the fragment as receiver, so
         * initViews can call them as members. When there is no current song, no dialog is built.
         */
        private fun NowPlayingFragment5.onAddToPlaylistClick(view: View) {
            SongsManager.getCurrentSong()?.let { AddToPlaylistDialog(fragmentContext, childFragmentManager, it) }
        }

        /**
         * Each library type has an icon and a label that map to the same LibraryType, so both tap
         * targets behave alike.
         */
        private fun NowPlayingFragment5.onQueueTypeClick(view: View) = openLibrary(LibraryType.QUEUE)

        private fun NowPlayingFragment5.onQueueLabelClick(view: View) = openLibrary(LibraryType.QUEUE)

        private fun NowPlayingFragment5.onAlbumTypeClick(view: View) = openLibrary(LibraryType.ALBUMS)

        private fun NowPlayingFragment5.onAlbumLabelClick(view: View) = openLibrary(LibraryType.ALBUMS)

        private fun NowPlayingFragment5.onArtistTypeClick(view: View) = openLibrary(LibraryType.ARTISTS)

        private fun NowPlayingFragment5.onArtistLabelClick(view: View) = openLibrary(LibraryType.ARTISTS)
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout
    override fun getPanelArt(): Img = binding.libraryPanel.ivToggle
    override fun getRepeatButton(): Img = binding.ivRepeat
    override fun getShuffleButton(): Img = binding.ivShuffle
    fun getVisualizationButton(): Img = binding.ivVisualization
    /**
     * Gives the base the volume bar sbVolume as its seek bar. The circular playback bar is
     * supplied separately by getCircularSeekBar.
     */
    override fun getSeekBar(): AppCompatSeekBar = binding.sbVolume
    /**
     * A new list on each call, in the order visualization, repeat, shuffle; a button with no
     * background is left out.
     */
    override val drawables: List<Drawable> get() = listOfNotNull(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )
    /**
     * Builds a new list on every read. Album art and the circular seek bar are not in it, so
     * adding a view to the layout does not include it here unless it is listed.
     */
    override val primaryViews: List<View> get() = mutableListOf(
        binding.header.ivSM,
        binding.header.tvTitle,
        binding.header.ivSearch,
        binding.tvCurrentDuration,
        binding.tvTotalDuration,
        binding.ivPlayPause,
        binding.tvAlbum,
        binding.tvArtist,
        binding.ivEqualizer,
        binding.ivTheme,
        binding.ivVisualization,
        binding.ivOptions,
        binding.ivInfo,
        binding.ivRepeat,
        binding.ivMore,
        binding.ivShuffle,
        binding.ivFavorite,
        binding.acivVolDown,
        binding.acivVolUp,
        binding.ivNext,
        binding.ivPrev,
        binding.libraryPanel.ivToggle,
        binding.libraryPanel.ivTypeQueue,
        binding.libraryPanel.ivTypeAlbum,
        binding.libraryPanel.ivTypeArtist,
        binding.libraryPanel.tvTypeQueue,
        binding.libraryPanel.tvTypeAlbum,
        binding.libraryPanel.tvTypeArtist
    )

    /**
     * attachToParent is false because the fragment returns the root view and the framework
     * attaches it to the container.
     */
    override fun createBinding(container: ViewGroup?): NowPlayingBinding3 = NowPlayingBinding3.inflate(inflater, container, false)

    /**
     * Reads ThemeColors2 on every call, so callers get the current theme value, which may be null.
     */
    override fun getTintColor(): Int? = ThemeColors2.primaryColor
    fun getSecondaryColorRes(): Int? = ThemeColors2.secondaryColor
    override fun getAlbumView(): Txt = binding.tvAlbum
    override fun getArtistView(): Txt = binding.tvArtist
    override fun getTimeView(): Txt = binding.tvCurrentDuration
    override fun getFastScroller(): FastScroller = binding.libraryPanel.fastscroll
    fun getPlayPauseButton(): Img = binding.ivPlayPause
    override fun getRecyclerView(): RecyclerView = binding.libraryPanel.rvSongs
    override fun getTitleView(): Txt = binding.header.tvTitle
    override fun getDurationView(): Txt = binding.tvTotalDuration
    override fun getFavoriteIcon(): Img = binding.ivFavorite
    override fun getCircleArtView(): CircleImageView = binding.ivAlbumArt
    override fun getCircularSeekBar(): CircularSeekBar = binding.circularSeekBar
    override fun getMainCarousel(): CarouselRecyclerview = binding.libraryPanel.carouselLibrary

    /**
     * All wiring reads binding, so it belongs here and not in show, where the views do not exist
     * yet. bindOptionsToggle links ivMore with the clActions container it controls.
     */
    override fun initViews() {
        playerControls().bindSlideMenu(binding.header.ivSM)
        playerControls().bindSearch(binding.header.ivSearch)
        playerControls().bindPlayButton(binding.ivPlayPause)
        playerControls().bindOptionsToggle(binding.ivMore, binding.clActions)
        playerControls().bindRepeatButton(binding.ivRepeat)
        playerControls().bindShuffleButton(binding.ivShuffle)
        playerControls().bindEqualizerButton(binding.ivEqualizer)
        playerControls().bindThemeButton(binding.ivTheme)
        playerControls().bindOptionsButton(binding.ivOptions)
        playerControls().bindVisualizationButton(binding.ivVisualization)
        playerControls().bindInfoButton(binding.ivInfo)
        playerControls().bindFavoriteButton(binding.ivFavorite)
        binding.ivAlbumArt.setOnClickListener { this.onAddToPlaylistClick(it) }
        playerControls().bindNextButton(binding.ivNext)
        playerControls().bindPrevButton(binding.ivPrev)
        binding.libraryPanel.ivTypeQueue.setOnClickListener { this.onQueueTypeClick(it) }
        binding.libraryPanel.tvTypeQueue.setOnClickListener { this.onQueueLabelClick(it) }
        binding.libraryPanel.ivTypeAlbum.setOnClickListener { this.onAlbumTypeClick(it) }
        binding.libraryPanel.tvTypeAlbum.setOnClickListener { this.onAlbumLabelClick(it) }
        binding.libraryPanel.ivTypeArtist.setOnClickListener { this.onArtistTypeClick(it) }
        binding.libraryPanel.tvTypeArtist.setOnClickListener { this.onArtistLabelClick(it) }
    }

}
