/*
 * Fragment for a now-playing screen that hands its inflated layout's views to the hooks a base
 * binding fragment asks for, and wires taps either to player controls or to local visibility
 * toggles. onReady hides the category grid, action row and volume row, shows the small art and
 * loads circle-masked album art (or default art) into both art views, recording success in
 * artLoaded. The category toggle swaps the grid with the small art, and the more button flips the
 * theme button, action row and volume row. The companion show sets up a new instance and swaps it
 * into a container.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.commit451.coiltransformations.MaskTransformation
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

class NowPlayingFragment3 : BaseBindingFragment<NowPlayingBinding>() {

    /**
     * Written by the load listeners of both art views and read only by showSmallArtDialog. It
     * starts false, so taps on the small art do nothing until a load has succeeded.
     */
    private var artLoaded = false

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getRepeatButton(): Img = binding.ivRepeat

    override fun getShuffleButton(): Img = binding.ivShuffle

    fun getVisualizationView(): Img = binding.ivVisualization

    override fun getProgressBar(): AppCompatSeekBar? = binding.sbProgress

    override fun getSeekBar(): AppCompatSeekBar? = binding.sbVolume

    /**
     * listOfNotNull drops any view whose background is null, so the list can hold fewer than three
     * drawables. The getter builds a new list on every read.
     */
    override val drawables: List<Drawable> get() = listOfNotNull(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

    /**
     * The getter builds a fresh list from the binding on every read instead of caching one.
     */
    override val primaryViews: List<View> get() = mutableListOf(
        binding.ivSM,
        binding.tvTitle,
        binding.ivSearch,
        binding.tvArtists,
        binding.tvAlbumArtist,
        binding.tvCurrentDuration,
        binding.tvTotalDuration,
        binding.ivEqualizer,
        binding.ivTheme,
        binding.ivVisualization,
        binding.ivOptions,
        binding.ivInfo,
        binding.ivRepeat,
        binding.ivMore,
        binding.ivShuffle,
        binding.ivVolumeDown,
        binding.ivVolumeUp,
        binding.ivFavorite,

        binding.ivLibrary,
        binding.ivNext,
        binding.ivPrevious,
        binding.ivPlayPause,

        binding.ivAllSongs,
        binding.ivAlbums,
        binding.ivArtists,
        binding.ivFavourites,
        binding.ivPlaylists,
        binding.ivNewSongs,
        binding.ivRecent,
        binding.ivGenres,
        binding.ivFolders,
        binding.tvAllSongs,
        binding.tvAlbums,
        binding.tvArtists,
        binding.tvFavorites,
        binding.tvPlaylists,
        binding.tvNewSongs,
        binding.tvRecent,
        binding.tvGenres,
        binding.tvFolders,

        binding.songsLayout.ivTypeQueue,
        binding.songsLayout.ivTypeAlbum,
        binding.songsLayout.ivTypeArtist,
        binding.songsLayout.tvTypeQueue,
        binding.songsLayout.tvTypeAlbum,
        binding.songsLayout.tvTypeArtist
    )

    /**
     * Also called from toggleCategories each time the category grid is shown, so those backgrounds
     * are re-themed then too.
     */
    override fun onPlaybackSetup() {
        ThemeManager.get().applyTo(binding.ivAlbumArt2.background)
        ThemeManager.get().applyTo(binding.ivAlbumArt.background)
        ThemeManager.get().applyTo(binding.paletteBackground.background)
    }

    /**
     * The grid, actions and volume rows start hidden here, which sets the state toggleCategories
     * and toggleControls later flip. Coil's load only enqueues a request, so the theming at the
     * end runs before either listener fires.
     */
    override fun onReady() {
        binding.clCategories.visibility = View.GONE
        binding.clActions.visibility = View.GONE
        binding.rlVolume.visibility = View.GONE
        binding.ivAlbumArt2.visibility = View.VISIBLE

        // With the default-art setting on, the resource id is loaded. Otherwise the current song's
        // album art URI is loaded, and the data is null when there is no current song.
        binding.ivAlbumArt2.load(
            if (AppSettings.get().showDefaultArt()) ResourceIds.defaultArt else AppContainer.getCurrentSong()?.let {
                MediaUtils.albumArtUri(
                    it.albumId
                )
            },
        ) {
            // The circle mask shapes the loaded image. The listeners keep artLoaded in step with
            // the outcome, and on error the small art's background is themed instead.
            transformations(MaskTransformation(ctx, Drawables.maskCircle))
            listener(
                onError = { _, _ ->
                    artLoaded = false
                    ThemeManager.get().applyTo(binding.ivAlbumArt2.background)
                },
                onSuccess = { _, _ ->
                    artLoaded = true
                })

        }

        // Same request for the large art view. Its listeners write the same artLoaded flag, so
        // whichever of the two requests finishes last decides its value.
        binding.ivAlbumArt.load(
            if (AppSettings.get().showDefaultArt()) ResourceIds.defaultArt else AppContainer.getCurrentSong()?.let {
                MediaUtils.albumArtUri(
                    it.albumId
                )
            },
        ) {
            transformations(MaskTransformation(ctx, Drawables.maskCircle))
            listener(
                onError = { _, _ ->
                    artLoaded = false
                    ThemeManager.get().applyTo(binding.ivAlbumArt2.background)
                },
                onSuccess = { _, _ ->
                    artLoaded = true
                })

        }
        ThemeManager.get().applyTo(binding.ivAlbumArt2.background)
        ThemeManager.get().applyTo(binding.ivAlbumArt.background)
        ThemeManager.get().applyTo(binding.paletteBackground.background)

    }

    /**
     * Passes false for attachToParent, so the fragment machinery adds the returned root to the
     * container.
     */
    override fun createBinding(container: ViewGroup?): NowPlayingBinding =
        NowPlayingBinding.inflate(inflater, container, false)

    override fun getArtistView(): Txt = binding.tvAlbumArtist

    override fun getArtView(): Img = binding.ivAlbumArt

    override fun getTimeView(): Txt = binding.tvCurrentDuration

    override fun getTitleView(): Txt = binding.tvTitle

    override fun getFavoriteIcon(): Img = binding.ivFavorite

    override fun getDurationView(): Txt = binding.tvTotalDuration
    /**
     * Controls that talk to playback go through playerControls(). Purely visual toggles and the
     * category-type rows use local handlers.
     */
    override fun initViews() {
        playerControls().bindSlideMenu(binding.ivSM)
        playerControls().bindSearch(binding.ivSearch)
        playerControls().bindPlayButton(binding.ivPlayPause)
        binding.ivMore.setOnClickListener { toggleControls() }

        playerControls().bindRepeatButton(binding.ivRepeat)
        playerControls().bindShuffleButton(binding.ivShuffle)
        playerControls().bindEqualizerButton(binding.ivEqualizer)
        playerControls().bindThemeButton(binding.ivTheme)
        playerControls().bindMenuClick(binding.ivOptions)
        playerControls().bindVisualizationButton(binding.ivVisualization)
        playerControls().bindInfoButton(binding.ivInfo)
        playerControls().bindFavoriteButton(binding.ivFavorite)
        // The large art opens the dialog whenever a song is current. The small art also requires
        // artLoaded.
        binding.ivAlbumArt.setOnClickListener { showArtDialog() }
        binding.ivLibrary.setOnClickListener { toggleCategories() }
        binding.ivAlbumArt2.setOnClickListener { showSmallArtDialog() }
        playerControls().bindNextButton(binding.ivNext)
        playerControls().bindPrevButton(binding.ivPrevious)

        // Each label forwards to its icon through callOnClick, so icon and label reach the library
        // by one path.
        binding.songsLayout.ivTypeQueue.setOnClickListener { onQueueClick() }
        binding.songsLayout.tvTypeQueue.setOnClickListener { clickQueueType() }
        binding.songsLayout.ivTypeAlbum.setOnClickListener { onAlbumsClick() }
        binding.songsLayout.tvTypeAlbum.setOnClickListener { clickAlbumType() }
        binding.songsLayout.ivTypeArtist.setOnClickListener { onArtistsClick() }
        binding.songsLayout.tvTypeArtist.setOnClickListener { clickArtistType() }

        // Every category is bound twice, once on its icon and once on its label, and both use the
        // same LibraryType.
        playerControls().bindCategoryClick(binding.ivAllSongs, LibraryType.ALL_SONGS)
        playerControls().bindCategoryClick(binding.ivAlbums, LibraryType.ALBUMS)
        playerControls().bindCategoryClick(binding.ivArtists, LibraryType.ARTISTS)
        playerControls().bindCategoryClick(binding.ivFavourites, LibraryType.FAVORITES)
        playerControls().bindCategoryClick(binding.ivPlaylists, LibraryType.PLAYLISTS)
        playerControls().bindCategoryClick(binding.ivNewSongs, LibraryType.NEW_SONGS)
        playerControls().bindCategoryClick(binding.ivGenres, LibraryType.GENRES)
        playerControls().bindCategoryClick(binding.ivRecent, LibraryType.RECENT)
        playerControls().bindCategoryClick(binding.ivFolders, LibraryType.FOLDERS)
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

    fun getTitleRes(): Int? = ResourceIds.title

    fun getSubtitleRes(): Int? = ResourceIds.subtitle

    fun getPlayPauseView(): Img? = binding.ivPlayPause

    override fun getQueueCarousel(): CarouselRecyclerview = binding.carousel

    override fun getFastScroller(): FastScroller = binding.songsLayout.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.songsLayout.rvSongs

    companion object {
        /**
         * The class's full name is used as the tag, so every instance shares one tag.
         */
        val fragmentTag: String
            get() = NowPlayingFragment3::class.java.name

        /**
         * commitAllowingStateLoss lets the replace go through even after state was saved, at the
         * cost of the change not surviving a restore. mediaTitle is null when ig or its callback
         * is null.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            ig: UiController?,
            function: (() -> Unit)? = null
        ) {
            val fragment = NowPlayingFragment3()
            fragment.uiController = ig
            fragment.onClose = function
            fragment.fragmentTag = fragmentTag
            fragment.mediaTitle = ig?.callback?.title
            fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Does nothing when no song is current. Otherwise it only constructs the dialog with the child
     * fragment manager.
     */
    private fun showArtDialog() {
        val song = AppContainer.getCurrentSong()
        if (song != null) {
            AddToPlaylistDialog(ctx, childFragmentManager, song)
        }
    }

    // Only reacts once the small album art has loaded successfully.
    private fun showSmallArtDialog() {
        // For example, if both art loads failed, artLoaded is false and the tap is ignored even
        // when a song is playing.
        if (artLoaded) {
            val song = AppContainer.getCurrentSong()
            if (song != null) {
                AddToPlaylistDialog(ctx, childFragmentManager, song)
            }
        }
    }

    /**
     * The grid and the small art are kept mutually exclusive. After onReady the grid is GONE, so
     * the first tap shows it, hides the art and re-themes the backgrounds. The next tap reverses
     * this without re-theming.
     */
    private fun toggleCategories() {
        if (binding.clCategories.visibility != View.VISIBLE) {
            binding.clCategories.visibility = View.VISIBLE
            binding.ivAlbumArt2.visibility = View.GONE
            onPlaybackSetup()
        } else {
            binding.clCategories.visibility = View.GONE
            binding.ivAlbumArt2.visibility = View.VISIBLE
        }
    }

    /**
     * Each view flips from its own current state. After onReady the action and volume rows are
     * GONE, so the first tap shows them, while the theme button flips from whatever visibility the
     * layout gave it.
     */
    private fun toggleControls() {
        binding.ivTheme.visibility =
            if (binding.ivTheme.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        binding.clActions.visibility =
            if (binding.clActions.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        binding.rlVolume.visibility =
            if (binding.rlVolume.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Delegates to the icon's listener, which opens the artist library and collapses the panel.
     */
    private fun clickArtistType() {
        binding.songsLayout.ivTypeArtist.callOnClick()
    }

    /**
     * Opens the library first, then collapses the sliding panel so the library is what remains
     * visible.
     */
    private fun onArtistsClick() {
        openLibrary(LibraryType.ARTISTS)
        collapsePanel()
    }

    /**
     * Delegates to the album icon's listener, onAlbumsClick.
     */
    private fun clickAlbumType() {
        binding.songsLayout.ivTypeAlbum.callOnClick()
    }

    /**
     * Same two steps as onArtistsClick, but for albums.
     */
    private fun onAlbumsClick() {
        openLibrary(LibraryType.ALBUMS)
        collapsePanel()
    }

    /**
     * Delegates to the queue icon's listener, onQueueClick.
     */
    private fun clickQueueType() {
        binding.songsLayout.ivTypeQueue.callOnClick()
    }

    /**
     * Opens the queue view and then collapses the panel, in the same order as the other type
     * handlers.
     */
    private fun onQueueClick() {
        openLibrary(LibraryType.QUEUE)
        collapsePanel()
    }
}
