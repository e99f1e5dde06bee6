/*
 * A library screen fragment that gives its base class the views it needs through overrides, and
 * fills rows of songs (all, new, favorite, recent) plus an album carousel from the repositories in
 * SongsManager. show() builds the fragment, sets its controller, close listener, tag and title,
 * then commits it into a container. Once onReady runs, each row gets its own SongsAdapter. A plain
 * tap goes to playMusic, which saves the row's category and then starts playback with that row's
 * list. The sheet path opens a PlaybackSheet whose callback removes the track from the row and
 * refreshes the player if that track was playing.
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

class LibraryFragment : BaseBindingFragment<LibraryBinding2>() {
    /** A library screen, not the player, though it shows player controls. */
    override fun getPlayerController(): PlaybackListener? = null


    /**
     * Passing false inflates the layout without attaching it to container, so the caller decides
     * where the root view goes.
     */
    override fun createBinding(container: ViewGroup?): LibraryBinding2 {
        val binding = LibraryBinding2.inflate(inflater, container, false)
        return binding
    }

    companion object {
        /**
         * Uses the fully qualified class name, so every instance shares one tag and show() always
         * sets that same value.
         */
        fun getTag(): String {
            return LibraryFragment::class.java.name
        }

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            controller: UiController?,
            onClose: (() -> Unit)? = null
        ) {
            // All fields are set before the transaction is committed. mediaTitle stays null when
            // the controller or its callback is null.
            val frag = LibraryFragment()
            frag.uiController = controller
            frag.setOnCloseListener(onClose)
            frag.fragmentTag = getTag()
            frag.mediaTitle = controller?.callback?.title
            // replace drops whatever fragment the container held. commitAllowingStateLoss lets
            // this run even after the host has saved its state, but the transaction can then be
            // lost on restore.
            fragmentManager.beginTransaction()
                .replace(containerId, frag)
                .commitAllowingStateLoss()
        }
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getPanelArt(): Img = binding.library.ivToggle

    override fun getRepeatButton(): Img = binding.ivRepeat

    override fun getShuffleButton(): Img = binding.ivShuffle

    fun visualizationButton(): Img = binding.ivVisualization

    /**
     * This bar controls volume (sbVolume); playback position is the separate sbPlayback bar
     * returned by getProgressBar.
     */
    override fun getSeekBar(): AppCompatSeekBar = binding.sbVolume

    /**
     * listOfNotNull skips views that have no background, so the list holds zero to three
     * drawables.
     */
    override val drawables: List<Drawable> get() = listOfNotNull(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

    /**
     * A new list is built from the binding on every read, so it must only be read while the
     * binding exists. The album art and both seek bars are not in it.
     */
    override val primaryViews: List<View> get() = mutableListOf<View>(
        binding.toolbar.ivSM,
        binding.toolbar.tvTitle,
        binding.toolbar.ivSearch,
        binding.tvAlbum,
        binding.tvArtist,
        binding.tvCurrentDuration,
        binding.tvTotalDuration,
        binding.ivPlayPause,
        binding.ivEqualizer,
        binding.ivTheme,
        binding.ivVisualization,
        binding.ivOptions,
        binding.ivInfo,
        binding.ivRepeat,
        binding.ivMore,
        binding.ivShuffle,
        binding.ivVolume,
        binding.ivFavorite,
        binding.acivVolDown,
        binding.acivVolUp,
        binding.library.acibNext,
        binding.library.acibPrevious,
        binding.library.ivToggle,
        binding.library.ivTypeQueue,
        binding.library.ivTypeAlbum,
        binding.library.ivTypeArtist,
        binding.library.tvTypeQueue,
        binding.library.tvTypeAlbum,
        binding.library.tvTypeArtist
    )

    override fun getFavoriteIcon(): Img = binding.ivFavorite

    override fun getAlbumView(): Txt = binding.tvAlbum

    override fun getArtView(): Img = binding.ivAlbumArt

    override fun getArtistView(): Txt = binding.tvArtist

    override fun getTimeView(): Txt = binding.tvCurrentDuration

    override fun getTitleView(): Txt = binding.toolbar.tvTitle

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getProgressBar(): AppCompatSeekBar = binding.sbPlayback

    override fun getQueueCarousel(): CarouselRecyclerview = binding.library.carouselLibrary

    override fun getPlaceholderResId(): Int? = ResIds.primary

    override fun getDefaultPlaceholderResId(): Int? = ResIds.secondary

    fun playPauseButton(): Img = binding.ivPlayPause

    override fun getFastScroller(): FastScroller = binding.library.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.library.rvSongs

    override fun onReady() {
        SongsManager.songRepository?.loadSongs(songsCategory = LibraryType.ALL_SONGS) { songs ->
            allSongsAdapter = SongsAdapter(ctx, binding.rvAllSongs, songs) { openSheet, _, item: MusicTrack ->
                if (openSheet) {
                    PlaybackSheet(hostActivity, childFragmentManager, item, uiController) {
                        // The cast makes no copy, so removeIf changes the very list the adapter
                        // and later playMusic calls from this row use.
                        val remaining = songs as MutableList<MusicTrack>
                        remaining.removeIf { it.trackId == item.trackId }
                        allSongsAdapter?.updateItems(remaining)

                        // The player is refreshed only when the removed track is the one playing
                        // now; removing any other track only updates the row.
                        val currentSong = SongsManager.getCurrentSong()
                        if (currentSong != null && item.trackId == currentSong.trackId) {
                            PlayerManager.refreshState(true)
                        }
                    }
                } else {
                    playMusic(item, songs, LibraryType.ALL_SONGS)
                }
            }
            // Jump to the middle, then animate back to the first item
            if (songs.size > 1) {
                // With 10 songs the row jumps to item 5, then scrolls smoothly back to 0. Lists of
                // 0 or 1 items skip this.
                binding.rvAllSongs.scrollToPosition(songs.size / 2)
                binding.rvAllSongs.smoothScrollToPosition(0)
            }
        }

        // compareValues orders by the album field and puts null albums before all others.
        SongsManager.songRepository?.loadAlbums { items ->
            val sorted = items.sortedWith { o1, o2 ->
                compareValues(o1.album, o2.album)
            }

            CoroutineRunner.runOnMain {
                // The supplier lambda returns the same sorted list on every call. Each tapped item
                // is cast to Album, and the album's songs, or an empty list when there is no
                // repository, become the queue, starting from its first track.
                CarouselSetup(ctx, binding.rvAlbums, { sorted }) { _, _, item: Any ->
                    val songs = SongsManager.songRepository?.songsForAlbum(item as Album) ?: listOf()
                    playMusic(songs.first(), songs, LibraryType.ALBUMS)
                }

                // items and sorted have the same size, so either one gives the same midpoint, e.g.
                // 6 albums jump to item 3.
                if (items.size > 1) {
                    binding.rvAlbums.scrollToPosition(items.size / 2)
                    binding.rvAlbums.smoothScrollToPosition(0)
                }
            }
        }

        // Rebuild the favorites row whenever the favorites change
        CoroutineRunner.launchIn(this) {
            // The emitted value is ignored; the row is rebuilt from whatever
            // SongsManager.getFavorites() returns when the flow emits.
            SongsManager.favoritesRepository?.favoritesFlow?.collect {
                val favorites = SongsManager.getFavorites()

                CoroutineRunner.withCoroutine {
                    setupFavorites(favorites)
                }
            }
        }

        // Builds the row straight away, so favorites show before the flow first emits; an emission
        // later causes a second, full rebuild.
        setupFavorites(SongsManager.getFavorites())

        // Same pattern as the all-songs row, but it saves NEW_SONGS as the category when a track
        // plays.
        SongsManager.songRepository?.loadSongs(songsCategory = LibraryType.NEW_SONGS) { songs ->
            newSongsAdapter = SongsAdapter(ctx, binding.rvNewSongs, songs) { openSheet, _, item: MusicTrack ->
                if (openSheet) {
                    PlaybackSheet(hostActivity, childFragmentManager, item, uiController) {
                        val remaining = songs as MutableList<MusicTrack>
                        remaining.removeIf { it.trackId == item.trackId }
                        newSongsAdapter?.updateItems(remaining)

                        val currentSong = SongsManager.getCurrentSong()
                        if (currentSong != null && item.trackId == currentSong.trackId) {
                            PlayerManager.refreshState(true)
                        }
                    }
                } else {
                    playMusic(item, songs, LibraryType.NEW_SONGS)
                }
            }
            if (songs.size > 1) {
                binding.rvNewSongs.scrollToPosition(songs.size / 2)
                binding.rvNewSongs.smoothScrollToPosition(0)
            }
        }

        // Unlike the other rows, recent songs are read from a property rather than loaded through
        // a callback.
        loadRecentSongs()
    }

    /**
     * Copies the input into a new mutable list, so sheet removals change only this row's list and
     * not the caller's. A new adapter replaces the old one on each call.
     */
    private fun setupFavorites(favorites: List<MusicTrack>) {
        val currentList = favorites.toMutableList()
        // An empty list hides both the row and its heading; a later non-empty rebuild shows them
        // again.
        binding.rvFavorites.visibility = if (currentList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvFavorites.visibility = if (currentList.isNotEmpty()) View.VISIBLE else View.GONE

        favoritesAdapter = SongsAdapter(ctx, binding.rvFavorites, currentList) { openSheet, _, item: MusicTrack ->
            if (openSheet) {
                PlaybackSheet(hostActivity, childFragmentManager, item, uiController) {
                    currentList.removeIf { it.trackId == item.trackId }
                    favoritesAdapter?.updateItems(currentList)

                    val currentSong = SongsManager.getCurrentSong()
                    if (currentSong != null && item.trackId == currentSong.trackId) {
                        PlayerManager.refreshState(true)
                    }
                }
            } else {
                playMusic(item, currentList, LibraryType.FAVORITES)
            }
        }
        if (currentList.size > 1) {
            binding.rvFavorites.scrollToPosition(currentList.size / 2)
            binding.rvFavorites.smoothScrollToPosition(0)
        }
    }

    private fun loadRecentSongs() {
        // If the repository or its songs list is null, the row is never given an adapter.
        SongsManager.recentRepository?.songs?.let { songs ->
            recentAdapter = SongsAdapter(ctx, binding.rvRecent, songs) { openSheet, _, item: MusicTrack ->
                if (openSheet) {
                    PlaybackSheet(hostActivity, childFragmentManager, item, uiController) {
                        val remaining = songs as MutableList<MusicTrack>
                        remaining.removeIf { it.trackId == item.trackId }
                        recentAdapter?.updateItems(remaining)

                        val currentSong = SongsManager.getCurrentSong()
                        if (currentSong != null && item.trackId == currentSong.trackId) {
                            PlayerManager.refreshState(true)
                        }
                    }
                } else {
                    playMusic(item, songs, LibraryType.RECENT)
                }
            }
            if (songs.size > 1) {
                binding.rvRecent.scrollToPosition(songs.size / 2)
                binding.rvRecent.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The sheet callbacks read these fields at the moment they run, so removals reach whichever
     * adapter the row currently holds.
     */
    private var allSongsAdapter: SongsAdapter? = null
    private var recentAdapter: SongsAdapter? = null
    private var favoritesAdapter: SongsAdapter? = null
    private var newSongsAdapter: SongsAdapter? = null

    /**
     * The category is saved before PlayerManager.play, so it is already set when playback starts.
     */
    private fun playMusic(item: MusicTrack, songs: List<MusicTrack>, category: LibraryType) {
        Logger.log(item.title)
        val settings = AppSettings.get()
        settings.setCategory(category)

        PlayerManager.play(item, songs)
    }

    private fun onAlbumArtClick(view: View) {
        // Does nothing when no song is current; otherwise opens the add-to-playlist dialog for
        // that song.
        val song = SongsManager.getCurrentSong() ?: return
        AddToPlaylistDialog(ctx, childFragmentManager, song)
    }

    /**
     * Most controls are handed to playerControls. Album art and the library type icons and labels
     * get local handlers.
     */
    override fun initViews() {
        playerControls.bindSlideMenu(binding.toolbar.ivSM)
        playerControls.bindSearch(binding.toolbar.ivSearch)
        playerControls.bindPlayPause(binding.ivPlayPause)
        playerControls.bindVolumeToggle(binding.ivVolume, binding.rlVolume)
        playerControls.bindOptionsToggle(binding.ivMore, binding.clActions)
        playerControls.bindRepeatButton(binding.ivRepeat)
        playerControls.bindShuffleButton(binding.ivShuffle)
        playerControls.bindEqualizerButton(binding.ivEqualizer)
        playerControls.bindThemeButton(binding.ivTheme)
        playerControls.bindOptionsButton(binding.ivOptions)
        playerControls.bindVisualizationButton(binding.ivVisualization)
        playerControls.bindInfoButton(binding.ivInfo)
        playerControls.bindFavoriteButton(binding.ivFavorite)
        binding.ivAlbumArt.setOnClickListener(::onAlbumArtClick)

        playerControls.bindNextButton(binding.library.acibNext)
        playerControls.bindPrevButton(binding.library.acibPrevious)
        binding.library.ivTypeQueue.setOnClickListener(::onQueueClick)
        binding.library.tvTypeQueue.setOnClickListener(::onQueueTextClick)
        binding.library.ivTypeAlbum.setOnClickListener(::onAlbumsClick)
        binding.library.tvTypeAlbum.setOnClickListener(::onAlbumsTextClick)
        binding.library.ivTypeArtist.setOnClickListener(::onArtistsClick)
        binding.library.tvTypeArtist.setOnClickListener(::onArtistsTextClick)
    }

    /**
     * Each library type has an icon and a label with separate handlers, and both open the same
     * LibraryType.
     */
    private fun onQueueClick(view: View) {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onQueueTextClick(view: View) {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onAlbumsClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onAlbumsTextClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onArtistsClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
    }

    private fun onArtistsTextClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
    }
}
