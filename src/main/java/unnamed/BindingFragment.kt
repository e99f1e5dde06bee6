/*
 * Supplies a player screen built from PlayerBinding2 to BaseBindingFragment: the getter overrides
 * hand the base class the layout's panel, art, seek bars, text and icon views, and initViews
 * attaches click handling, mostly through the inherited controls object. The drawables and
 * primaryViews lists gather the backgrounds and views the base class receives. The companion's
 * show creates the fragment, sets its controller, close listener, tag and media id, and then swaps
 * it into a container, so those values are in place before the fragment's lifecycle starts.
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
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt
import siva.nimmala.m7pro.ui.views.VerticalSeekbar
import siva.nimmala.m7pro.ui.views.VerticalText

class BindingFragment: BaseBindingFragment<PlayerBinding2>() {

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout
    override fun getArtView(): Img = binding.ivAlbumArt
    override fun getPanelArt(): Img = binding.ivArrow
    /**
     * Unlike the getters around it, this and playPauseView are plain properties, not overrides of
     * the base class.
     */
    val visualizationView: Img get() = binding.ivVisualization
    override fun getShuffleButton(): Img = binding.ivShuffle
    override fun getRepeatButton(): Img = binding.ivRepeat

    override fun getProgressBar(): AppCompatSeekBar = binding.sbProgress
    override fun getSeekBar(): VerticalSeekbar = binding.sbVolume

    override fun getTimeView(): Txt = binding.tvCurrentDuration
    override fun getDurationView(): Txt = binding.tvTotalDuration
    override fun getTitleView(): VerticalText = binding.tvTitle
    val playPauseView: Img get() = binding.ivPlayPause
    override fun getFavoriteIcon(): Img = binding.ivFavorite

    override fun createBinding(container: ViewGroup?): PlayerBinding2 {
        // Passing false leaves attaching the inflated view to the fragment manager rather than
        // adding it to the container here.
        return PlayerBinding2.inflate(inflater, container, false)
    }

    override fun initViews() {
        controls.bindSlideMenu(binding.ivSM)
        controls.bindSearch(binding.ivSearch)
        controls.bindPlayPause(binding.ivPlayPause)
        controls.bindOptionsToggle(binding.ivMore, binding.clActions)
        controls.bindRepeatButton(binding.ivRepeat)
        controls.bindShuffleButton(binding.ivShuffle)
        controls.bindOptionsButton(binding.ivOptions)
        controls.bindVisualizationButton(binding.ivVisualization)
        controls.bindInfoButton(binding.ivInfo)
        controls.bindFavoriteButton(binding.ivFavorite)

        binding.ivAlbumArt.setOnClickListener {
            // With no current song the click does nothing; otherwise the dialog gets the song and
            // the child fragment manager.
            AppContainer.getCurrentSong()?.let {
                AddToPlaylistDialog(fragmentContext, childFragmentManager , it)
            }
        }
        // Toggles between the action panel and the album art card
        binding.ivMore.setOnClickListener {
            // Each view's visibility flips on its own, so they alternate only if they start
            // opposite: actions GONE and art VISIBLE become VISIBLE and GONE after one click, then
            // swap back on the next.
            binding.clActions.visibility =
                if (binding.clActions.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.cvAlbumArt.visibility =
                if (binding.cvAlbumArt.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        binding.ivArrow.setOnClickListener {
            collapsePanel()
        }

        // Each icon is tied to one library type; the ten calls cover every category shortcut in
        // the layout.
        controls.bindCategory(binding.ivAllSongs, LibraryType.ALL_SONGS)
        controls.bindCategory(binding.ivAlbums, LibraryType.ALBUMS)
        controls.bindCategory(binding.ivArtists, LibraryType.ARTISTS)
        controls.bindCategory(binding.ivFavourites, LibraryType.FAVORITES)
        controls.bindCategory(binding.ivPlaylists, LibraryType.PLAYLISTS)
        controls.bindCategory(binding.ivNewSongs, LibraryType.NEW_SONGS)
        controls.bindCategory(binding.ivGenres, LibraryType.GENRES)
        controls.bindCategory(binding.ivRecent, LibraryType.RECENT)
        controls.bindCategory(binding.ivFolders, LibraryType.FOLDERS)
        controls.bindCategory(binding.ivHome, LibraryType.HOME)

        controls.bindNextButton(binding.ivNext)
        controls.bindPrevButton(binding.ivPrev)

        // Icon and label open the same library type, so either one can be tapped.
        binding.songsLayout.ivTypeQueue.setOnClickListener { openLibrary(LibraryType.QUEUE) }
        binding.songsLayout.tvTypeQueue.setOnClickListener { openLibrary(LibraryType.QUEUE) }

        binding.songsLayout.ivTypeAlbum.setOnClickListener { openLibrary(LibraryType.ALBUMS) }
        binding.songsLayout.tvTypeAlbum.setOnClickListener { openLibrary(LibraryType.ALBUMS) }

        binding.songsLayout.ivTypeArtist.setOnClickListener { openLibrary(LibraryType.ARTISTS) }
        binding.songsLayout.tvTypeArtist.setOnClickListener { openLibrary(LibraryType.ARTISTS) }
    }
    override fun getFastScroller(): FastScroller = binding.songsLayout.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.songsLayout.rvSongs


    /**
     * Both colours come straight from ResourceIds and may be null.
     */
    override fun getTintColor(): Int? = ResourceIds.primaryColor

    fun getSecondaryColor(): Int? = ResourceIds.secondaryColor

    override val drawables: List<Drawable> get() {
        // listOfNotNull drops any of the three views that has no background, so the list can hold
        // fewer than three entries.
        return listOfNotNull(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
    }

    override val primaryViews: List<View> get() {
        // A new list is built on every read, so callers may change it without touching the
        // binding.
        return mutableListOf(
            binding.ivSM, binding.tvTitle, binding.ivSearch, binding.tvCurrentDuration, binding.tvTotalDuration,
            binding.ivPlayPause, binding.ivVisualization, binding.ivOptions,
            binding.ivInfo, binding.ivRepeat, binding.ivMore, binding.ivShuffle, binding.ivFavorite,
            binding.ivVolumeDown, binding.ivNext, binding.ivPrev, binding.ivArrow, binding.songsLayout.ivTypeQueue,
            binding.songsLayout.ivTypeAlbum, binding.songsLayout.ivTypeArtist,
            binding.songsLayout.tvTypeQueue, binding.songsLayout.tvTypeAlbum,
            binding.songsLayout.tvTypeArtist, binding.ivHome, binding.ivAllSongs,
            binding.ivAlbums, binding.ivArtists, binding.ivGenres, binding.ivPlaylists,
            binding.ivFavourites, binding.ivNewSongs, binding.ivRecent, binding.ivFolders
        )
    }

    companion object {
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            controller: UiController?,
            function: (() -> Unit)? = null
        ) {
            // The values are set before the transaction is committed, so they exist when the
            // fragment's lifecycle methods run; mediaId stays null when the controller or its
            // callback is null.
            val f = BindingFragment().apply {
                uiController = controller
                setOnCloseListener(function)
                fragmentTag = getFragmentTag()
                mediaId = controller?.callback?.id
            }
            // replace removes whatever fragment is in the container, and commitAllowingStateLoss
            // lets this run after state is saved, at the cost of losing the transaction if state
            // is restored.
            fragmentManager.beginTransaction().replace(containerId, f).commitAllowingStateLoss()
        }

        /**
         * The tag is the class's fully qualified name, the same for every instance.
         */
        fun getFragmentTag(): String = BindingFragment::class.java.name
    }
}
