/*
 * Builds the now-playing screen on top of BaseBindingFragment and hands the base class its views
 * (title, times, art, progress and volume bars, carousel, list, fast scroller, sliding panel)
 * through overridden getters. initViews wires every button, partly through the shared controls
 * helpers and partly through local listeners. setControlsVisible and toggleVolumePanel switch the
 * bottom control bar between three layouts by changing its percent width, background and which
 * buttons show. onPlaybackSetup themes icons, text and button backgrounds for Day mode or any
 * other mode, then always ends in the collapsed bar layout. showLibraryDialog opens a full-screen
 * category picker inside childFragmentManager.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

/**
 * Every view it exposes comes from binding, so the getters and listeners below hold only while the
 * base class has a live binding.
 */
class NowPlayingFragment : BaseBindingFragment<NowPlayingBinding2>() {

    companion object {

        /**
         * The fully qualified class name serves as the fragment tag and also as the tag of the
         * library dialog added to childFragmentManager.
         */
        fun getFragmentTag(): String {
            return NowPlayingFragment::class.java.name
        }

        /**
         * Builds a new instance and sets its fields before the transaction is committed, so they
         * are in place before the fragment's lifecycle callbacks run; replace removes whatever
         * fragment currently sits in containerId.
         */
        fun showFragment(
            containerId: Int,
            fragmentManager: FragmentManager,
            controller: UiController?,
            onClose: (() -> Unit)? = null
        ) {

            val nowPlayingFragment = NowPlayingFragment()

            nowPlayingFragment.apply {
                this.uiController = controller
                this.onClose = onClose
                this.fragmentTag = getFragmentTag()
                // The safe-call chain yields a null title when controller or its callback is null.
                this.mediaTitle = controller?.callback?.title
            }

            // commitAllowingStateLoss does not throw when the host state is already saved, but
            // then the transaction is not part of the saved state.
            fragmentManager
                .beginTransaction()
                .replace(containerId, nowPlayingFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root to
     * container itself.
     */
    override fun createBinding(container: ViewGroup?): NowPlayingBinding2 {
        return NowPlayingBinding2.inflate(inflater, container, false)
    }
    /**
     * The list and fast scroller live in the included libraryTypes layout, not in the top-level
     * binding.
     */
    override fun getRecyclerView(): RecyclerView =
        binding.libraryTypes.rvSongs
    override fun getFastScroller(): FastScroller =
        binding.libraryTypes.fastscroll
    override fun getSlidingPanel(): SlidingUpPanelLayout =
        binding.slidingUpPanelLayout
    val titleRes: Int?
        get() = R.drawable.title
    val subtitleRes: Int?
        get() = R.drawable.subtitle

    fun onBindHook() {
    }

    override fun getTitleView(): Txt =
        binding.tvTitle
    override fun getAlbumView(): Txt =
        binding.tvAlbum
    override fun getTimeView(): Txt =
        binding.tvCurrentDuration
    override fun getDurationView(): Txt =
        binding.tvTotalDuration

    /**
     * Album art views here are the custom Img type, as are all the icon getters below.
     */
    override fun getArtView(): Img =
        binding.ivAlbumArt

    /**
     * getProgressBar returns the track-position bar sbProgress.
     */
    override fun getProgressBar(): AppCompatSeekBar =
        binding.sbProgress

    /**
     * Going by the code, getSeekBar returns the volume slider sbVolume, not the track-position
     * bar.
     */
    override fun getSeekBar(): AppCompatSeekBar =
        binding.sbVolume

    /**
     * The carousel also sits inside the libraryTypes include.
     */
    override fun getMainCarousel(): CarouselRecyclerview =
        binding.libraryTypes.carouselLibrary

    /**
     * Plain property, not an override; the same view is wired to play/pause by
     * controls.bindPlayPause in initViews.
     */
    val playPauseButton: Img
        get() = binding.ivPlayPause

    /**
     * Panel art is the ivToggle view inside the libraryTypes include.
     */
    override fun getPanelArt(): Img =
        binding.libraryTypes.ivToggle

    override fun getShuffleButton(): Img =
        binding.ivShuffle

    override fun getRepeatButton(): Img =
        binding.ivRepeat

    val visualizationButton: Img
        get() = binding.ivVisualization

    override fun getFavoriteIcon(): Img =
        binding.ivFavorite

    /**
     * Each label in the library-type row forwards its click to its icon through callOnClick, so
     * one handler serves both; changing an icon's listener also changes what its label does.
     */
    override fun initViews() {

        controls.bindSlideMenu(
            binding.ivSM
        )

        controls.bindSearch(
            binding.ivSearch
        )

        controls.bindPlayPause(
            binding.ivPlayPause
        )

        // The current state is read from ivEqualizer: if it is visible the bar is expanded and a
        // click collapses it. After onPlaybackSetup it is gone, so the first click calls
        // setControlsVisible(true).
        binding.ivEqualizerToggle.setOnClickListener {

            setControlsVisible(
                binding.ivEqualizer.visibility != View.VISIBLE
            )
        }

        binding.ivCategories.setOnClickListener {
            showLibraryDialog()
        }

        binding.ivVolume.setOnClickListener {
            toggleVolumePanel()
        }

        // Builds an AddToPlaylistDialog for the current song; with no current song the click does
        // nothing.
        binding.ivAlbumArt.setOnClickListener {

            val currentSong = SongsManager.getCurrentSong()

            if (currentSong != null) {

                AddToPlaylistDialog(
                    ctx,
                    childFragmentManager,
                    currentSong
                )
            }
        }

        controls.bindRepeatButton(
            binding.ivRepeat
        )

        controls.bindShuffleButton(
            binding.ivShuffle
        )

        controls.bindEqualizerButton(
            binding.ivEqualizer
        )

        controls.bindThemeButton(
            binding.ivTheme
        )

        controls.bindOptionsButton(
            binding.ivOptions
        )

        controls.bindVisualizationButton(
            binding.ivVisualization
        )

        controls.bindInfoButton(
            binding.ivInfo
        )

        controls.bindFavoriteButton(
            binding.ivFavorite
        )

        // Close only collapses the sliding panel; the fragment stays in place.
        binding.ivClose.setOnClickListener {
            collapsePanel()
        }

        controls.bindNextButton(
            binding.ivNext
        )

        controls.bindPrevButton(
            binding.ivPrev
        )

        binding.libraryTypes.ivTypeQueue.setOnClickListener {
            openLibrary(LibraryType.QUEUE)
        }

        // Label clicks go through callOnClick to the icon's listener.
        binding.libraryTypes.tvTypeQueue.setOnClickListener {
            binding.libraryTypes.ivTypeQueue.callOnClick()
        }

        binding.libraryTypes.ivTypeAlbum.setOnClickListener {
            openLibrary(LibraryType.ALBUMS)
        }

        binding.libraryTypes.tvTypeAlbum.setOnClickListener {
            binding.libraryTypes.ivTypeAlbum.callOnClick()
        }

        binding.libraryTypes.ivTypeArtist.setOnClickListener {
            openLibrary(LibraryType.ARTISTS)
        }

        binding.libraryTypes.tvTypeArtist.setOnClickListener {
            binding.libraryTypes.ivTypeArtist.callOnClick()
        }
    }

    /**
     * Expanded: the bar takes 0.9 of its constrained width, the volume panel is hidden, shuffle
     * and favorite are shown, and ivElement02 becomes invisible so it keeps its space. Collapsed:
     * 0.23 width, no background, ivElement02 shown; shuffle and favorite are left as they were.
     */
    fun setControlsVisible(visible: Boolean) {

        Logger.logControls(
            visible
        )

        // The params are edited in place and then assigned back, because setting layoutParams is
        // what makes the view request a new layout.
        val layoutParams = binding.rlControls.layoutParams as ConstraintLayout.LayoutParams

        if (visible) {
            layoutParams.matchConstraintPercentWidth = 0.9f
            binding.rlControls.layoutParams = layoutParams
            binding.rlVolume.isVisible = false
            binding.ivElement02.isInvisible = true
            binding.ivShuffle.isVisible = true
            binding.ivFavorite.isVisible = true
        } else {
            layoutParams.matchConstraintPercentWidth = 0.23f
            binding.rlControls.layoutParams = layoutParams
            binding.rlControls.setBackgroundResource(0)
            binding.ivElement02.isVisible = true
        }

        // These six secondary buttons follow the flag in both branches; isVisible false sets GONE,
        // so they give up their space when collapsed.
        binding.ivEqualizer.isVisible = visible
        binding.ivVisualization.isVisible = visible
        binding.ivOptions.isVisible = visible
        binding.ivRepeat.isVisible = visible
        binding.ivTheme.isVisible = visible
        binding.ivInfo.isVisible = visible

        // In Day mode bg_controls is decoded, color-inverted and wrapped as a new drawable on
        // every call; other modes use the resource as is.
        if (visible) {
            if (ThemeManager.getInstance().themeMode == ThemeMode.Day) {
                binding.rlControls.background = AppUtils.toDrawable(
                    ctx,
                    AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.bg_controls))
                )
            } else {
                binding.rlControls.setBackgroundResource(R.drawable.bg_controls)
            }
        } else {
            binding.rlControls.setBackgroundResource(0)
        }
    }

    /**
     * rlVolume's visibility is the state. Opening widens the bar to 0.9 with the themed
     * background, makes ivElement02, shuffle and favorite invisible while keeping their slots, and
     * removes the six secondary buttons. Closing returns to 0.23 with no background and shows
     * ivElement02, shuffle and favorite. The six buttons stay gone, so the result matches the
     * collapsed layout of setControlsVisible(false).
     */
    fun toggleVolumePanel() {

        val layoutParams = binding.rlControls.layoutParams as ConstraintLayout.LayoutParams

        if (!binding.rlVolume.isVisible) {

            layoutParams.matchConstraintPercentWidth = 0.9f
            binding.rlControls.layoutParams = layoutParams
            if (ThemeManager.getInstance().themeMode == ThemeMode.Day) {
                binding.rlControls.background = AppUtils.toDrawable(
                    ctx,
                    AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.bg_controls))
                )
            } else {
                binding.rlControls.setBackgroundResource(R.drawable.bg_controls)
            }
            binding.ivElement02.isInvisible = true
            binding.ivShuffle.isInvisible = true
            binding.ivFavorite.isInvisible = true
            binding.rlVolume.isVisible = true
            binding.ivEqualizer.isGone = true
            binding.ivVisualization.isGone = true
            binding.ivOptions.isGone = true
            binding.ivRepeat.isGone = true
            binding.ivTheme.isGone = true
            binding.ivInfo.isGone = true

        } else {

            layoutParams.matchConstraintPercentWidth = 0.23f
            binding.rlControls.layoutParams = layoutParams
            binding.rlControls.setBackgroundResource(0)
            binding.ivElement02.isVisible = true
            binding.ivShuffle.isVisible = true
            binding.ivFavorite.isVisible = true
            binding.rlVolume.isGone = true
        }
    }

    /**
     * createView inflates the layout with no parent, and bindView binds that same view again to
     * get typed references. Each category is wired twice, icon and label, to the same LibraryType.
     */
    fun showLibraryDialog() {

        FullScreenDialog
            .create(
                FullScreenDialog.DEFAULT_STYLE,
                object : FullScreenDialog.Builder {

                    override fun createView(): ConstraintLayout {

                        return LibraryDialogBinding.inflate(
                            LayoutInflater.from(
                                ctx
                            ),
                            null,
                            false
                        ).root
                    }

                    override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {

                        // This local binding shadows the fragment's binding, so binding inside
                        // bindView refers to the dialog's views.
                        val binding = LibraryDialogBinding.bind(view)

                        binding.closeButton.setOnClickListener {
                            // Dismisses without throwing if the host state has already been saved.
                            dialogFragFullScreen.dismissAllowingStateLoss()
                        }

                        // Only Day mode restyles the dialog with a white root, an inverted
                        // bg_library bitmap and applyColors; other modes keep the layout's own
                        // look.
                        if (ThemeManager.getInstance().themeMode == ThemeMode.Day) {

                            binding.root.setBackgroundColor(
                                Color.WHITE
                            )

                            binding.backgroundImage.setImageBitmap(
                                AppUtils.invertColors(
                                    AppUtils.resourceToBitmap(
                                        ctx,
                                        R.drawable.bg_library
                                    )
                                )
                            )

                            ThemeManager.getInstance().applyColors(
                                binding.closeButton,
                                binding.ivAllSongs,
                                binding.ivAlbums,
                                binding.ivArtists,
                                binding.ivFavourites,
                                binding.ivPlaylists,
                                binding.ivGenres,
                                binding.ivNewSongs,
                                binding.ivRecent,
                                binding.ivFolders,
                                binding.tvAllSongs,
                                binding.tvAlbums,
                                binding.tvArtists,
                                binding.tvPlaylists,
                                binding.tvFavorites,
                                binding.tvNewSongs,
                                binding.tvGenres,
                                binding.tvRecent,
                                binding.tvFolders
                            )
                        }

                        // Nine icons, then below the nine labels in the same category order, each
                        // through controls.bindCategoryClick.
                        controls.bindCategoryClick(
                            binding.ivAllSongs,
                            LibraryType.ALL_SONGS
                        )

                        controls.bindCategoryClick(
                            binding.ivAlbums,
                            LibraryType.ALBUMS
                        )

                        controls.bindCategoryClick(
                            binding.ivArtists,
                            LibraryType.ARTISTS
                        )

                        controls.bindCategoryClick(
                            binding.ivFavourites,
                            LibraryType.FAVORITES
                        )

                        controls.bindCategoryClick(
                            binding.ivPlaylists,
                            LibraryType.PLAYLISTS
                        )

                        controls.bindCategoryClick(
                            binding.ivNewSongs,
                            LibraryType.NEW_SONGS
                        )

                        controls.bindCategoryClick(
                            binding.ivGenres,
                            LibraryType.GENRES
                        )

                        controls.bindCategoryClick(
                            binding.ivRecent,
                            LibraryType.RECENT
                        )

                        controls.bindCategoryClick(
                            binding.ivFolders,
                            LibraryType.FOLDERS
                        )

                        controls.bindCategoryClick(
                            binding.tvAllSongs,
                            LibraryType.ALL_SONGS
                        )

                        controls.bindCategoryClick(
                            binding.tvAlbums,
                            LibraryType.ALBUMS
                        )

                        controls.bindCategoryClick(
                            binding.tvArtists,
                            LibraryType.ARTISTS
                        )

                        controls.bindCategoryClick(
                            binding.tvFavorites,
                            LibraryType.FAVORITES
                        )

                        controls.bindCategoryClick(
                            binding.tvPlaylists,
                            LibraryType.PLAYLISTS
                        )

                        controls.bindCategoryClick(
                            binding.tvNewSongs,
                            LibraryType.NEW_SONGS
                        )

                        controls.bindCategoryClick(
                            binding.tvGenres,
                            LibraryType.GENRES
                        )

                        controls.bindCategoryClick(
                            binding.tvRecent,
                            LibraryType.RECENT
                        )

                        controls.bindCategoryClick(
                            binding.tvFolders,
                            LibraryType.FOLDERS
                        )
                    }
                }
            )
            .show(
                childFragmentManager,
                getFragmentTag()
            )
    }

    /**
     * A new list is built on every read from the current binding: the four track text views plus
     * the three icons and three labels of the library-type row.
     */
    override val primaryViews: List<View> get() {

        return mutableListOf(
            binding.tvTitle,
            binding.tvAlbum,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.libraryTypes.ivTypeQueue,
            binding.libraryTypes.ivTypeAlbum,
            binding.libraryTypes.ivTypeArtist,
            binding.libraryTypes.tvTypeQueue,
            binding.libraryTypes.tvTypeAlbum,
            binding.libraryTypes.tvTypeArtist,
        )
    }

    /**
     * Background drawables of the visualization, repeat and shuffle buttons. These are the same
     * three backgrounds applyTheme tints. A button with no background is left out.
     */
    override val drawables: List<Drawable> get() {

        return listOfNotNull(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
    }

    /**
     * Both branches follow the same order: load the icons, tint the action and transport buttons,
     * theme the text, then tint the repeat, shuffle and visualization backgrounds, which are the
     * three items in drawables.
     */
    override fun onPlaybackSetup() {

        Logger.log()

        if (ThemeManager.getInstance().themeMode == ThemeMode.Day) {

            // Day mode shows the icons as inverted bitmaps, except the categories icon
            binding.ivSM.load(AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.ic_slide_menu)))
            binding.ivSearch.load(AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.ic_search)))
            binding.ivElement02.load(AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.ic_element_02)))
            binding.ivElement9.load(AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.ic_element_9)))
            binding.ivElement10.load(AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.ic_element_10)))
            binding.ivElement11.load(AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.ic_element_11)))
            binding.ivElement12.load(AppUtils.invertColors(AppUtils.resourceToBitmap(ctx, R.drawable.ic_element_12)))
            binding.ivCategories.load(R.drawable.ic_categories)

            // ivFavorite is passed to applyColors here and again to applyTint(BLACK) below; the
            // applyTint call runs second.
            ThemeManager.getInstance().applyColors(
                binding.ivTrackAction,
                binding.ivQueueAction,
                binding.ivSettingsAction,
                binding.ivNext,
                binding.ivPrev,
                binding.ivSleepAction,
                binding.ivClose,
                binding.ivFavorite
            )

            ThemeManager.getInstance().applyTint(
                Color.BLACK,
                binding.ivEqualizerToggle,
                binding.ivVolume,
                binding.ivLyrics,
                binding.ivAirplay,
                binding.ivShuffle,
                binding.ivFavorite,
                binding.ivEqualizer,
                binding.ivVisualization,
                binding.ivOptions,
                binding.ivRepeat,
                binding.ivTheme,
                binding.ivInfo,
                binding.ivPlayPause
            )

            // In Day mode only the library-type labels go through applyColors; in other modes the
            // icons and labels of that row do.
            ThemeManager.getInstance().applyColors(
                binding.tvTitle,
                binding.tvAlbum,
                binding.tvCurrentDuration,
                binding.tvTotalDuration,
                binding.libraryTypes.tvTypeQueue,
                binding.libraryTypes.tvTypeAlbum,
                binding.libraryTypes.tvTypeArtist
            )

            // These three calls tint each button's background drawable in place, not the icon.
            ThemeManager.getInstance().applyDrawableTint(
                Color.BLACK,
                binding.ivRepeat.background
            )

            ThemeManager.getInstance().applyDrawableTint(
                Color.BLACK,
                binding.ivShuffle.background
            )

            ThemeManager.getInstance().applyDrawableTint(
                Color.BLACK,
                binding.ivVisualization.background
            )

        } else {

            binding.ivSM.load(R.drawable.ic_slide_menu)
            binding.ivSearch.load(R.drawable.ic_search)
            binding.ivElement02.load(R.drawable.ic_element_02)
            binding.ivElement9.load(R.drawable.ic_element_9)
            binding.ivElement10.load(R.drawable.ic_element_10)
            binding.ivElement11.load(R.drawable.ic_element_11)
            binding.ivElement12.load(R.drawable.ic_element_12)
            // Other modes reverse Day mode for the categories icon: every other icon loads from
            // its resource, while this one is inverted.
            binding.ivCategories.load(
                AppUtils.invertColors(
                    AppUtils.resourceToBitmap(
                        ctx,
                        R.drawable.ic_categories
                    )
                )
            )

            ThemeManager.getInstance().applyTint(
                Color.WHITE,
                binding.ivTrackAction,
                binding.ivQueueAction,
                binding.ivSettingsAction,
                binding.ivNext,
                binding.ivPrev,
                binding.ivSleepAction,
                binding.ivClose,
                binding.ivFavorite
            )

            // In other modes the track text views get a fixed white tint instead of applyColors.
            ThemeManager.getInstance().applyTint(
                Color.WHITE,
                binding.tvTitle,
                binding.tvAlbum,
                binding.tvCurrentDuration,
                binding.tvTotalDuration
            )

            ThemeManager.getInstance().applyTint(
                Color.WHITE,
                binding.ivEqualizerToggle,
                binding.ivVolume,
                binding.ivLyrics,
                binding.ivAirplay,
                binding.ivShuffle,
                binding.ivFavorite,
                binding.ivEqualizer,
                binding.ivVisualization,
                binding.ivOptions,
                binding.ivRepeat,
                binding.ivTheme,
                binding.ivInfo,
                binding.ivPlayPause
            )

            ThemeManager.getInstance().applyColors(
                binding.libraryTypes.ivTypeQueue,
                binding.libraryTypes.ivTypeAlbum,
                binding.libraryTypes.ivTypeArtist,
                binding.libraryTypes.tvTypeQueue,
                binding.libraryTypes.tvTypeAlbum,
                binding.libraryTypes.tvTypeArtist
            )

            ThemeManager.getInstance().applyDrawableTint(
                Color.WHITE,
                binding.ivRepeat.background
            )

            ThemeManager.getInstance().applyDrawableTint(
                Color.WHITE,
                binding.ivShuffle.background
            )

            ThemeManager.getInstance().applyDrawableTint(
                Color.WHITE,
                binding.ivVisualization.background
            )
        }

        // Setup always finishes in the collapsed layout: 0.23 width, no bar background and the six
        // secondary buttons gone, whatever the bar showed before.
        setControlsVisible(
            false
        )
    }
}
