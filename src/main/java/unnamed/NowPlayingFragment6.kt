/*
 * Provides a now-playing screen variant that hands its bound views to the inherited
 * binding-fragment base and wires their clicks. Each getter reads one view from the binding
 * produced by createBinding, so the overrides only work once that binding exists. initViews
 * attaches player controls, library categories and list-type selectors, and onPlaybackSetup pushes
 * theme colors and backgrounds onto the views. The companion's showFragment builds an instance,
 * assigns its controller, close listener, tag and title, and swaps it into a container.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

public class NowPlayingFragment6 : BaseBindingFragment<FragmentNowPlaying6Binding>() {

    override fun getSlidingPanel(): SlidingUpPanelLayout? {
        return requireBinding().slidingUpPanelLayout
    }

    /**
     * Returns the arrow image, not album art; the same view also collapses the panel on click and
     * appears in primaryViews.
     */
    override fun getPanelArt(): Img? {
        return requireBinding().ivArrow
    }

    override fun createBinding(container: ViewGroup?): FragmentNowPlaying6Binding {

        // attachToParent is false, so the root is returned unattached and container only supplies
        // layout params.
        return FragmentNowPlaying6Binding.inflate(
            inflater, container, false
        )
    }

    override fun getArtView(): ImageViewRoundedCorners? {
        return requireBinding().ivAlbumArt
    }

    override fun getArtistView(): Txt? {
        return requireBinding().tvAlbumArtist
    }

    override fun getTimeView(): Txt? {
        return requireBinding().tvCurrentDuration
    }

    override fun getTitleView(): Txt? {
        return requireBinding().tvTitle
    }

    override fun getDurationView(): Txt? {
        return requireBinding().tvTotalDuration
    }

    /**
     * Playback position bar; the volume bar is exposed separately through getSeekBar.
     */
    override fun getProgressBar(): AppCompatSeekBar? {
        return requireBinding().sbProgress
    }

    fun getPlayPauseImage(): Img {
        return requireBinding().ivPlayPause
    }

    override fun getRepeatButton(): Img? {
        return requireBinding().ivRepeat
    }

    override fun getShuffleButton(): Img? {
        return requireBinding().ivShuffle
    }

    fun getVisualizationImage(): Img? {
        return requireBinding().ivVisualization
    }

    override fun getFavoriteIcon(): Img {
        return requireBinding().ivFavorite
    }

    /**
     * Returns the volume bar despite the generic name; the playback bar comes from getProgressBar.
     */
    override fun getSeekBar(): AppCompatSeekBar {
        return requireBinding().sbVolume
    }

    override fun getFastScroller(): FastScroller? {
        return requireBinding().layoutSongs.fastscroll
    }

    override fun getRecyclerView(): RecyclerView? {
        return requireBinding().layoutSongs.rvSongs
    }

    /**
     * Rebuilt on every read: the three list-type icons, their three labels and the arrow, seven
     * views in all.
     */
    override val primaryViews: List<View> get() {
        return mutableListOf(
            requireBinding().layoutSongs.ivTypeQueue,
            requireBinding().layoutSongs.ivTypeAlbum,
            requireBinding().layoutSongs.ivTypeArtist,
            requireBinding().layoutSongs.tvTypeQueue,
            requireBinding().layoutSongs.tvTypeAlbum,
            requireBinding().layoutSongs.tvTypeArtist,
            requireBinding().ivArrow
        )
    }

    /**
     * Nullable theme color read from ThemeColors2 on each call rather than cached.
     */
    override fun getTintColor(): Int? {
        return ThemeColors2.primaryColor
    }

    fun getSecondaryColor(): Int? {
        return ThemeColors2.secondaryColor
    }

    /**
     * listOfNotNull drops any of the three backgrounds that are null, so the list holds between
     * zero and three drawables.
     */
    override val drawables: List<Drawable> get() {
        return listOfNotNull(
            requireBinding().ivVisualization.background,
            requireBinding().ivRepeat.background,
            requireBinding().ivShuffle.background
        )
    }

    /**
     * Constant true; nothing here varies it by state.
     */
    fun shouldShowMiniPlayer(): Boolean {
        return true
    }

    override fun initViews() {
        // 1. Controles principais
        playerControls.bindSlideMenu(requireBinding().ivSM)
        playerControls.bindSearch(requireBinding().ivSearch)
        playerControls.bindPlayButton(requireBinding().ivPlayPause)
        playerControls.bindRepeatButton(requireBinding().ivRepeat)
        playerControls.bindShuffleButton(requireBinding().ivShuffle)
        playerControls.bindEqualizerButton(requireBinding().ivEqualizer)
        playerControls.bindThemeButton(requireBinding().ivTheme)
        playerControls.bindMenuClick(requireBinding().ivOptions)
        playerControls.bindVisualizationButton(requireBinding().ivVisualization)
        playerControls.bindInfoButton(requireBinding().ivInfo)
        playerControls.bindFavoriteButton(requireBinding().ivFavorite)

        // Looks up the current song at click time; when there is none the click does nothing,
        // otherwise an AddToPlaylistDialog is constructed with that song and the child fragment
        // manager.
        requireBinding().ivAlbumArt.setOnClickListener {
            SongsManager.getCurrentSong()?.let { currentSong ->
                AddToPlaylistDialog(
                    hostContext,
                    childFragmentManager,
                    currentSong
                )
            }
        }

        requireBinding().ivArrow.setOnClickListener {
            collapsePanel()
        }

        // controller() may be null, in which case the tap is ignored; otherwise it opens the
        // shortcut route target.
        requireBinding().ivShortcut.setOnClickListener {
            controller()?.open(
                ShortcutRoutes.route.target()
            )
        }

        // Same pattern as the shortcut icon, opening the repeat route target instead.
        requireBinding().ivRoute.setOnClickListener {
            controller()?.open(
                RepeatRoutes.route.target()
            )
        }

        // 2. Categorias principais
        playerControls.bindCategoryClick(
            requireBinding().tvAllSongs,
            LibraryType.ALL_SONGS
        )
        playerControls.bindCategoryClick(
            requireBinding().tvAlbums,
            LibraryType.ALBUMS
        )
        playerControls.bindCategoryClick(
            requireBinding().tvArtists,
            LibraryType.ARTISTS
        )
        playerControls.bindCategoryClick(
            requireBinding().tvFavorites,
            LibraryType.FAVORITES
        )

        // 3. Categorias adicionais
        playerControls.bindCategoryClick(
            requireBinding().tvPlaylists,
            LibraryType.PLAYLISTS
        )
        playerControls.bindCategoryClick(
            requireBinding().tvNewSongs,
            LibraryType.NEW_SONGS
        )
        playerControls.bindCategoryClick(
            requireBinding().tvGenres,
            LibraryType.GENRES
        )
        playerControls.bindCategoryClick(
            requireBinding().tvRecent,
            LibraryType.RECENT
        )
        playerControls.bindCategoryClick(
            requireBinding().tvFolders,
            LibraryType.FOLDERS
        )

        // 4. Controles adicionais
        playerControls.bindNextButton(requireBinding().ivNext)
        playerControls.bindPrevButton(requireBinding().ivPrev)

        // 5. Seletores de tipo da lista
        requireBinding().layoutSongs.ivTypeQueue.setOnClickListener {
           // Icon and label of each selector are bound to the same LibraryType, so tapping either
           // has the same effect; queue, album and artist map to QUEUE, ALBUMS and ARTISTS.
           openLibrary(LibraryType.QUEUE)
        }
        requireBinding().layoutSongs.tvTypeQueue.setOnClickListener {
           openLibrary(LibraryType.QUEUE)
        }
        requireBinding().layoutSongs.ivTypeAlbum.setOnClickListener {
           openLibrary(LibraryType.ALBUMS)
        }
        requireBinding().layoutSongs.tvTypeAlbum.setOnClickListener {
           openLibrary(LibraryType.ALBUMS)
        }
        requireBinding().layoutSongs.ivTypeArtist.setOnClickListener {
           openLibrary(LibraryType.ARTISTS)
        }
        requireBinding().layoutSongs.tvTypeArtist.setOnClickListener {
           openLibrary(LibraryType.ARTISTS)
        }
    }

    /**
     * Hands every themed control, button and category label to applyThemeColors in one call, then
     * passes the background drawable of each of the seven bg views, rather than the views
     * themselves, to applyBackground.
     */
    override fun onPlaybackSetup() {
        ThemeManager.getInstance().applyThemeColors(
            requireBinding().ivSM,
            requireBinding().tvTitle,
            requireBinding().ivSearch,
            requireBinding().tvCurrentDuration,
            requireBinding().tvTotalDuration,
            requireBinding().ivPlayPause,
            requireBinding().tvAlbumArtist,
            requireBinding().ivEqualizer,
            requireBinding().ivTheme,
            requireBinding().ivVisualization,
            requireBinding().ivOptions,
            requireBinding().ivInfo,
            requireBinding().ivRepeat,
            requireBinding().ivShuffle,
            requireBinding().ivAccent,
            requireBinding().ivFavorite,
            requireBinding().ivAccentAlt,
            requireBinding().ivShortcut,
            requireBinding().ivRoute,
            requireBinding().tvAllSongs,
            requireBinding().tvAlbums,
            requireBinding().tvArtists,
            requireBinding().tvFavorites,
            requireBinding().tvPlaylists,
            requireBinding().tvNewSongs,
            requireBinding().tvRecent,
            requireBinding().tvGenres,
            requireBinding().tvFolders,
            requireBinding().ivNext,
            requireBinding().ivPrev
        )

        ThemeManager.getInstance().applyBackground(requireBinding().bgPanel.background)
        ThemeManager.getInstance().applyBackground(requireBinding().bgBar.background)
        ThemeManager.getInstance().applyBackground(requireBinding().bgStrip.background)
        ThemeManager.getInstance().applyBackground(requireBinding().bgBase.background)
        ThemeManager.getInstance().applyBackground(requireBinding().bgCard.background)
        ThemeManager.getInstance().applyBackground(requireBinding().bgBox.background)
        ThemeManager.getInstance().applyBackground(requireBinding().bgFrame.background)
    }

    companion object {


        /**
         * Fully qualified class name, unnamed.NowPlayingFragment6, so every access yields the same
         * tag.
         */
        val fragmentTag: String
            get() = NowPlayingFragment6::class.java.name


        /**
         * Every setter runs before the transaction so the new instance carries its controller,
         * listener, tag and title when it is added; mediaTitle stays null if uiController or its
         * callback is null. replace removes whatever fragment occupies containerId, and
         * commitAllowingStateLoss lets the commit go through even after state is saved, accepting
         * that the change may not be restored.
         */
        fun showFragment(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            onDismiss: (() -> Unit)? = null,
        ) {
            val fragment = NowPlayingFragment6()
            fragment.uiController = uiController
            fragment.setOnCloseListener(onDismiss)
            fragment.fragmentTag = fragmentTag
            fragment.mediaTitle = uiController?.getCallback()?.title
            fragmentManager.beginTransaction()
                .replace(containerId, fragment).commitAllowingStateLoss()
        }
    }
}
