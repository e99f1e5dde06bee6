/*
 * Supplies a now-playing screen to a shared binding-based fragment by returning specific views
 * from the inflated NowPlayingBinding, then wires those views to player actions. Each getter and
 * list property reads binding when it is called, so it returns whatever views the current binding
 * holds. initViews sends most clicks through playerControls(), while the panel's list-type toggles
 * call openLibrary directly. The companion's show builds an instance, hands it the controller,
 * close callback, tag and title, and swaps it into a container.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

/**
 * Most members override base-class hooks; getPlayPauseIcon and getVisualizationIcon are plain
 * public accessors with no override.
 */
class NowPlayingFragment2 : BaseBindingFragment<NowPlayingBinding>() {
    override fun createBinding(container: ViewGroup?): NowPlayingBinding {
        // Passing false leaves attaching the returned root to the container to the fragment
        // framework, so the view is not added twice.
        return NowPlayingBinding.inflate(inflater, container, false)
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout {
        return binding.slidingUpPanelLayout
    }

    override fun getArtView(): Img {
        return binding.ivAlbumArt
    }

    override fun getArtistView(): Txt {
        // The artist label lives in the sliding panel content, while the title comes from the
        // toolbar, so the two are reached through different nested bindings.
        return binding.panelContent.tvArtist
    }

    override fun getTimeView(): Txt {
        return binding.tvCurrentDuration
    }

    override fun getTitleView(): Txt {
        return binding.toolbar.tvTitle
    }

    override fun getDurationView(): Txt {
        return binding.tvTotalDuration
    }

    /**
     * Not an override, so nothing in the base contract requires it; callers reach the play/pause
     * view through this accessor.
     */
    fun getPlayPauseIcon(): Img {
        return binding.ivPlayPause
    }

    override fun getFavoriteIcon(): Img {
        return binding.ivFavorite
    }

    override fun getShuffleButton(): Img {
        return binding.ivShuffle
    }

    override fun getRepeatButton(): Img {
        return binding.ivRepeat
    }

    override fun getPanelArt(): Img {
        return binding.panelContent.ivToggle
    }

    fun getVisualizationIcon(): Img {
        return binding.ivVisualization
    }

    override fun getCircularSeekBar(): CircularSeekBar {
        return binding.circularSeekBar
    }

    override fun getSeekBar(): AppCompatSeekBar {
        return binding.sbVolume
    }

    override fun getQueueCarousel(): CarouselRecyclerview {
        return binding.carousel
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.panelContent.rvSongs
    }

    override fun getFastScroller(): FastScroller {
        return binding.panelContent.fastscroll
    }

    /**
     * Reading this property has a side effect: every read builds a new oval ShapeDrawable and
     * installs it as the play/pause background, replacing the previous one. The oval's paint is
     * the theme accent color passed through ApplyEffects.withAlpha with 0.4f. The returned list
     * does not include that oval; it holds the existing backgrounds of the visualization, repeat
     * and shuffle buttons, in that order.
     */
    override val drawables: List<Drawable> get() {
        // Translucent oval behind the play/pause button, tinted with the theme color
        val view = binding.ivPlayPause
        val drawable = ShapeDrawable(OvalShape())
        drawable.paint.color = ApplyEffects.withAlpha(0.4f, Color.valueOf(ThemeManager.get().getAccentColor()))
        view.background = drawable
        return mutableListOf<Drawable>(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)
    }

    /**
     * Builds a new list on each read, covering toolbar items, both duration labels, the control
     * icons, nine category icons, their nine labels, and the panel's navigation and list-type
     * views.
     */
    override val primaryViews: List<View> get() {
        return mutableListOf<View>(
            binding.toolbar.ivSM, binding.toolbar.tvTitle, binding.toolbar.ivSearch,
            binding.tvCurrentDuration, binding.tvTotalDuration,
            binding.ivPlayPause, binding.ivEqualizer, binding.ivTheme, binding.ivVisualization, binding.ivOptions, binding.ivInfo,
            binding.ivRepeat, binding.ivMore,
            binding.ivShuffle, binding.ivVolume, binding.ivFavorite,
            binding.acivVolDown, binding.acivVolUp,
            binding.ivAllSongs, binding.ivAlbums, binding.ivArtists, binding.ivFavourites, binding.ivPlaylists, binding.ivNewSongs, binding.ivRecent, binding.ivGenres, binding.ivFolders,
            binding.tvAllSongs, binding.tvAlbums, binding.tvArtists, binding.tvFavorites, binding.tvPlaylists, binding.tvNewSongs, binding.tvRecent, binding.tvGenres, binding.tvFolders,
            binding.panelContent.tvArtist, binding.panelContent.acibNext, binding.panelContent.acibPrevious, binding.panelContent.ivToggle, binding.panelContent.ivTypeQueue, binding.panelContent.ivTypeAlbum, binding.panelContent.ivTypeArtist, binding.panelContent.tvTypeQueue, binding.panelContent.tvTypeAlbum, binding.panelContent.tvTypeArtist
        )
    }

    /**
     * Groups one to five and seven to eight bind through playerControls(), while group six
     * attaches local click listeners.
     */
    override fun initViews() {
        // 1. Menus
        playerControls().bindSlideMenu(binding.toolbar.ivSM)
        playerControls().bindSearch(binding.toolbar.ivSearch)

        // 2. Main Controls
        playerControls().bindPlayButton(binding.ivPlayPause)
        playerControls().bindVolumeToggle(binding.ivVolume, binding.rlVolume)
        playerControls().bindOptionsToggle(binding.ivMore, binding.clActions)

        // 3. Modes
        playerControls().bindRepeatButton(binding.ivRepeat)
        playerControls().bindShuffleButton(binding.ivShuffle)

        // 4. Side Actions / Buttons
        playerControls().bindEqualizerButton(binding.ivEqualizer)
        playerControls().bindThemeButton(binding.ivTheme)
        playerControls().bindOptionsButton(binding.ivOptions)
        playerControls().bindVisualizationButton(binding.ivVisualization)
        playerControls().bindInfoButton(binding.ivInfo)
        playerControls().bindFavoriteButton(binding.ivFavorite)

        // 5. Track navigation
        playerControls().bindNextButton(binding.panelContent.acibNext)
        playerControls().bindPrevButton(binding.panelContent.acibPrevious)

        // 6. List type toggles
        binding.panelContent.ivTypeQueue.setOnClickListener { onQueueIconClick() }
        binding.panelContent.tvTypeQueue.setOnClickListener { onQueueTextClick() }
        binding.panelContent.ivTypeAlbum.setOnClickListener { onAlbumsIconClick() }
        binding.panelContent.tvTypeAlbum.setOnClickListener { onAlbumsTextClick() }
        binding.panelContent.ivTypeArtist.setOnClickListener { onArtistsIconClick() }
        binding.panelContent.tvTypeArtist.setOnClickListener { onArtistsTextClick() }

        // 7. Category icons
        playerControls().bindCategoryClick(binding.ivAllSongs, LibraryType.ALL_SONGS)
        playerControls().bindCategoryClick(binding.ivAlbums, LibraryType.ALBUMS)
        playerControls().bindCategoryClick(binding.ivArtists, LibraryType.ARTISTS)
        playerControls().bindCategoryClick(binding.ivFavourites, LibraryType.FAVORITES)
        playerControls().bindCategoryClick(binding.ivPlaylists, LibraryType.PLAYLISTS)
        playerControls().bindCategoryClick(binding.ivNewSongs, LibraryType.NEW_SONGS)
        playerControls().bindCategoryClick(binding.ivGenres, LibraryType.GENRES)
        playerControls().bindCategoryClick(binding.ivRecent, LibraryType.RECENT)
        playerControls().bindCategoryClick(binding.ivFolders, LibraryType.FOLDERS)

        // 8. Category labels
        playerControls().bindCategoryClick(binding.tvAllSongs, LibraryType.ALL_SONGS)
        playerControls().bindCategoryClick(binding.tvAlbums, LibraryType.ALBUMS)
        playerControls().bindCategoryClick(binding.tvArtists, LibraryType.ARTISTS)
        playerControls().bindCategoryClick(binding.tvFavorites, LibraryType.FAVORITES)
        playerControls().bindCategoryClick(binding.tvPlaylists, LibraryType.PLAYLISTS)
        playerControls().bindCategoryClick(binding.tvNewSongs, LibraryType.NEW_SONGS)
        playerControls().bindCategoryClick(binding.tvGenres, LibraryType.GENRES)
        playerControls().bindCategoryClick(binding.tvRecent, LibraryType.RECENT)
        playerControls().bindCategoryClick(binding.tvFolders, LibraryType.FOLDERS)
    }

    /**
     * The six handlers below pair up as icon and text for queue, albums and artists, and each pair
     * passes the same LibraryType to openLibrary; changing one member of a pair without the other
     * would make icon and label disagree.
     */
    private fun onQueueIconClick() {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onQueueTextClick() {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onAlbumsIconClick() {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onAlbumsTextClick() {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onArtistsIconClick() {
        openLibrary(LibraryType.ARTISTS)
    }

    private fun onArtistsTextClick() {
        openLibrary(LibraryType.ARTISTS)
    }

    companion object {
        /**
         * The optional executeAfterTransaction callback is invoked from the fragment's close
         * listener, not when the transaction commits. A null uiController leaves mediaTitle null
         * as well.
         */
        fun show(
            containerId: Int, fragmentManager: FragmentManager, uiController: UiController?, executeAfterTransaction: (() -> Unit?)? = null
        ) {
            val fragment = NowPlayingFragment2()
            fragment.uiController = uiController
            fragment.setOnCloseListener { executeAfterTransaction?.invoke() }
            fragment.fragmentTag = getTag()
            // Both safe calls yield null when uiController or its callback is null.
            fragment.mediaTitle = uiController?.callback?.name
            // replace removes any fragments already in containerId before adding this one.
            // commitAllowingStateLoss lets the commit go ahead even after the host's state has
            // been saved, but that change can then be lost if the state is restored.
            fragmentManager
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * The tag is the fully qualified class name, so every instance shows shares one tag and a
         * lookup by tag cannot tell two instances apart.
         */
        fun getTag(): String {
            return NowPlayingFragment2::class.java.name
        }
    }
}
