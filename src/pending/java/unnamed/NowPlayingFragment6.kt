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

/**
 * Now-playing screen variant that hands its binding's views to the shared base fragment.
 */
public class NowPlayingFragment6 : BaseBindingFragment<FragmentNowPlaying6Binding>() {

    override fun getSlidingUpPanelLayout(): SlidingUpPanelLayout? {
        return requireBinding().slidingUpPanelLayout
    }

    override fun getArrowImage(): Img? {
        return requireBinding().ivArrow
    }

    override fun inflateBinding(container: ViewGroup?): FragmentNowPlaying6Binding {

        return FragmentNowPlaying6Binding.inflate(
            getInflater(), container, false
        )
    }

    override fun getAlbumArtView(): ImageViewRoundedCorners? {
        return requireBinding().ivAlbumArt
    }

    override fun getAlbumArtistView(): Txt? {
        return requireBinding().tvAlbumArtist
    }

    override fun getCurrentDurationView(): Txt? {
        return requireBinding().tvCurrentDuration
    }

    override fun getTitleView(): Txt? {
        return requireBinding().tvTitle
    }

    override fun getTotalDurationView(): Txt? {
        return requireBinding().tvTotalDuration
    }

    override fun getProgressSeekBar(): AppCompatSeekBar? {
        return requireBinding().sbProgress
    }

    override fun getPlayPauseImage(): Img {
        return requireBinding().ivPlayPause
    }

    override fun getRepeatImage(): Img? {
        return requireBinding().ivRepeat
    }

    override fun getShuffleImage(): Img? {
        return requireBinding().ivShuffle
    }

    override fun getVisualizationImage(): Img? {
        return requireBinding().ivVisualization
    }

    override fun getFavoriteImage(): Img {
        return requireBinding().ivFavorite
    }

    override fun getVolumeSeekBar(): AppCompatSeekBar {
        return requireBinding().sbVolume
    }

    override fun getFastScroller(): FastScroller? {
        // The fast scroller and the song list both come from the nested songs layout, not the root
        // binding.
        return requireBinding().layoutSongs.fastscroll
    }

    override fun getRecyclerView(): RecyclerView? {
        return requireBinding().layoutSongs.rvSongs
    }

    /**
     * A fresh list is built on each call. The order is queue, album, artist icons, then their
     * labels, then the arrow. Callers that index into it depend on this order.
     */
    override fun getTypeViews(): MutableList<View?>? {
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

    override fun getPrimaryColor(): Int? {
        // Both colors come from ThemeColors2 rather than the binding, so they can be read before
        // the views exist.
        return ThemeColors2.primaryColor
    }

    override fun getSecondaryColor(): Int? {
        return ThemeColors2.secondaryColor
    }

    /**
     * Only the visualization, repeat and shuffle backgrounds are listed. Other button backgrounds
     * are themed elsewhere.
     */
    override fun getBackgroundDrawables(): MutableList<Drawable>? {
        return mutableListOf(
            requireBinding().ivVisualization.background,
            requireBinding().ivRepeat.background,
            requireBinding().ivShuffle.background
        )
    }

    override fun shouldShowMiniPlayer(): Boolean {
        // Always true for this layout.
        return true
    }

    override fun bindControls() {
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

        // When no song is playing, the tap does nothing. Otherwise the dialog is built for the
        // current song, with the child fragment manager as its host.
        requireBinding().ivAlbumArt.setOnClickListener {
            SongsManager.getCurrentSong()?.let { currentSong ->
                AddToPlaylistDialog(
                    getHostContext(),
                    childFragmentManager,
                    currentSong
                )
            }
        }

        requireBinding().ivArrow.setOnClickListener {
            collapsePanel()
        }

        requireBinding().ivShortcut.setOnClickListener {
            // Does nothing when no UI controller is attached.
            getUiController()?.open(
                ShortcutRoutes.route.target()
            )
        }

        // Opens the repeat route in the same way as the shortcut button above, and is skipped when
        // there is no controller.
        requireBinding().ivRoute.setOnClickListener {
            getUiController()?.open(
                RepeatRoutes.route.target()
            )
        }

        // 2. Categorias principais
        playerControls.bindCategoryClick(
            requireBinding().tvAllSongs,
            LibraryType.ALL_SONGS
        )
        // Each category label opens its own library type. The label and type pairs must stay
        // matched when views are added.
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

    override fun applyThemeColors() {
        // Every themed view is passed in one call. A new control that should follow the theme has
        // to be added here.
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

        // Each background layer is themed on its own. This needs the view to have a background
        // drawable set in the layout.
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
         * The tag is the fully qualified class name, so it stays unique among fragment classes.
         */
        val fragmentTag: String
            get() = NowPlayingFragment6::class.java.name


        /**
         * Builds a new instance on every call and replaces whatever fragment is in the container.
         */
        fun showFragment(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            onDismiss: (() -> Unit)? = null,
        ) {
            val fragment = NowPlayingFragment6()
            // The controller, dismiss callback and tag are set before the transaction so they are
            // in place when the fragment attaches.
            fragment.setUiController(
                uiController
            )
            fragment.setOnDismiss(onDismiss)
            fragment.setFragmentTag(
                fragmentTag
            )
            // The title is null when there is no controller or no callback.
            fragment.setMediaTitle(
                uiController?.getCallback()?.getTitle()
            )
            // commitAllowingStateLoss lets this run after the host has saved its state. The
            // transaction may then be lost if state is restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment).commitAllowingStateLoss()
        }
    }
}
