/*
 * Shows a music library in one category (all songs, new songs, artists, genres or folders) and
 * lets the user drill from an artist, genre or folder into its songs. setupViews picks a load
 * function by category. Each loader's repository callback builds an adapter on the shared rvSongs
 * and sets the title count. Picking an item calls setupArtistSongs, which swaps in a
 * SongListController and sets inSongList. Back press clears that adapter and reloads the parent
 * list. The companion show sets category from AppSettings before the fragment's views are set up,
 * and play saves category and selectedKey back to AppSettings.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import unnamed.LibraryTypes.toTabState as categoryTabIndex

class SongLibraryFragment : BaseFragment<LibraryBinding>() {

    /**
     * Every load replaces the adapter on the same binding.rvSongs, so only the latest adapter
     * drives what is shown.
     */
    private var songAdapter: SongAdapter? = null
    private var genreAdapter: GenreAdapter? = null
    private var folderAdapter: FileBrowserPanel? = null
    /**
     * A non-null value marks that a song list is shown; onBackClick and onBackPressed branch on
     * it, and ALL_SONGS sets it too.
     */
    private var artistSongsAdapter: SongListController? = null
    private var newSongsAdapter: HomeListAdapter? = null
    private var searchController: PlayerControls? = null

    /**
     * artists, genreItems and folderItems hold the sorted lists that adapter click positions index
     * into, so each sort sheet replaces a list and its adapter items together.
     */
    private var artists: List<ArtistItem> = ArrayList()
    private var genreItems: List<Genre> = ArrayList()
    private var folderItems: List<FolderItem> = ArrayList()

    /**
     * Set by the companion show from AppSettings.lastCategory; it is not changed inside this class
     * after that.
     */
    private var category = LibraryType.ALL_SONGS
    /**
     * Holds the artist name, the genre id as a string, or the folder path of the opened item; show
     * seeds it from the controller callback's key.
     */
    private var selectedKey: String = ""

    /**
     * Set only by setupArtistSongs and cleared by every item click and back press; showSortDialog
     * uses it to choose between the song sort and the category sort.
     */
    private var inSongList = false

    private var songsInView: List<MusicTrack> = ArrayList()

    /**
     * Holds the tab index from categoryTabIndex; each loader sets it before its async load, and
     * the compose carousel reads it as listStyleFlow.
     */
    private val categoryState = FlowUtils.createStateFlow(0)

    /**
     * Updated in refreshTheme and passed to the carousel as its icon tint flow.
     */
    private val themeState = FlowUtils.createStateFlow(ThemeManager.getTheme())

    private val logger = Logger

    override fun createBinding(container: ViewGroup?) = LibraryBinding.inflate(inflater, container, false)

    override fun setupViews() {
        logger.trace()

        // Created before setupClickListeners, which binds it to ivSearch.
        searchController = PlayerControls(ctx, uiController)

        // ALL_SONGS sends the loaded songs straight into the song list. Any category without a
        // branch here, such as ALBUMS, only logs a warning and loads nothing.
        when (category) {
            LibraryType.ALL_SONGS -> SongsManager.songRepository?.loadSongs(songsCategory = category) { setupArtistSongs(it) }
            LibraryType.NEW_SONGS -> loadNewSongs()
            LibraryType.ARTISTS -> loadArtists()
            LibraryType.GENRES -> loadGenres()
            LibraryType.FOLDERS -> loadFolders()
            else -> logger.warn()
        }

        setupClickListeners()
        refreshTheme()

        // The carousel is composed only while uiController is non-null.
        binding.composeView.setContent {
            uiController?.let {
                LibraryCarouselHelper.LibraryCategories(
                    context = ctx,
                    ui = it,
                    iconTintArgbFlow = themeState,
                    showTitle = AppSettings.showLabels,
                    listStyleFlow = categoryState
                )
            }
        }
    }

    override fun refreshTheme() {
        logger.log(isVisible)

        // Nothing is applied while hidden; a later call once visible applies the current theme.
        if (!isVisible) return

        ThemeManager.applyThemeTo(binding.ivBack, binding.tvTitle, binding.ivSort, binding.ivMenu, binding.ivSearch)

        themeState.value = ThemeManager.getTheme()

        // The gradient runs from transparent to the theme gradient color, which fills the last two
        // stops.
        binding.composeView.background = AppUtils.createGradientDrawable(
            colors = intArrayOf(
                Color.TRANSPARENT, (ThemeManager.getGradientColor()), ThemeManager.getGradientColor()
            )
        )
    }

    override fun onHide() {
        // Search is dismissed each time the screen hides.
        logger.log(dismissSearch())

        dismissSearch()
    }

    override fun onShow() {
        logger.log(dismissSearch())

        // Search is also dismissed each time the screen shows.
        dismissSearch()
    }

    fun onBackClick(v: View) {
        // Top-level categories leave at once. In a drilled list, uiOpenPlayer runs only when
        // onBackPressed returns true, which it does not after closing an ARTISTS, GENRES or
        // FOLDERS song list.
        if (category == LibraryType.ALL_SONGS || category == LibraryType.NEW_SONGS) {
            uiController?.uiBack(false)
        } else if (artistSongsAdapter != null) {
            if (onBackPressed()) uiController?.uiOpenPlayer(false)
        } else {
            uiController?.uiBack(false)
        }
    }

    /**
     * Returns false when dismissSearch() returns false, or when it closes a drilled song list and
     * reloads the parent list; otherwise true. inSongList is cleared first in every case.
     */
    override fun onBackPressed(): Boolean {
        logger.trace()
        inSongList = false

        if (!dismissSearch()) return false

        when (category) {
            LibraryType.ARTISTS -> if (artistSongsAdapter != null) {
                artistSongsAdapter = null; loadArtists(); return false
            }

            LibraryType.GENRES -> if (artistSongsAdapter != null) {
                artistSongsAdapter = null; loadGenres(); return false
            }

            LibraryType.FOLDERS -> if (artistSongsAdapter != null) {
                artistSongsAdapter = null; loadFolders(); return false
            }

            else -> {}
        }
        return true
    }

    fun onSortClick(v: View) {
        showSortDialog()
    }

    fun onMenuClick(v: View) {
        // The dialog callback calls setSongs() with no arguments on the song list adapter; when no
        // song list is shown it does nothing.
        CommonDialog(ctx, childFragmentManager) {
            artistSongsAdapter?.setSongs()
        }
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        searchController?.bindSearch(binding.ivSearch)
        binding.ivSort.setOnClickListener { onSortClick(it) }
        binding.ivMenu.setOnClickListener { onMenuClick(it) }
    }

    private fun loadArtists() {
        categoryState.value = categoryTabIndex(category)

        SongsManager.songRepository?.loadArtists { loaded ->
            setupArtists(loaded)
        }
    }

    private fun setupArtists(loaded: List<ArtistItem>) {
        logger.log(loaded.size)

        // compareBy on the artist string gives case-sensitive natural order.
        artists = loaded.sortedWith(compareBy { it.artist })
        songAdapter = SongAdapter(
            ctx,
            binding.rvSongs,
            binding.fastscroll,
            artists,
            onClick = { playSongAt(it) }
        )

        updateHeader(artists.size)

        // PLAYED_FROM_CONTAINER needs an exact, case-sensitive artist name. If the sorted list
        // holds it at index 3, the list scrolls to 3 and playSongAt(3) opens that artist's songs;
        // no match changes nothing.
        arguments?.let { bundle ->
            bundle.getString("PLAYED_FROM_CONTAINER")?.let {
                val idx = artists.indexOfFirst { k -> k.artist.equals(it, ignoreCase = false) }
                if (idx >= 0) {
                    binding.rvSongs.smoothScrollToPosition(idx)
                    playSongAt(idx)
                }
            }
        }
    }

    private fun loadFolders() {
        categoryState.value = categoryTabIndex(category)

        SongsManager.songRepository?.loadFolders {
            setupFolders(it)
        }
    }

    private fun setupFolders(folders: List<FolderItem>) {
        logger.log(folders.size)

        // Folders are sorted by title before the adapter gets them, so click positions refer to
        // this order.
        folderItems = folders.sortedWith(compareBy { it.title })
        // getCountInput formats a count through quantityString. A folder click records its index
        // and path and opens its songs, or an empty list when the repository is null.
        folderAdapter = FileBrowserPanel(
            ctx,
            binding.rvSongs,
            binding.fastscroll,
            folderItems,
            getCountInput = { s, count -> quantityString(s, count) },
            onItemClick = { pos ->
                MusicUtils.selectedIndex = pos
                inSongList = false
                logger.log(folderItems[pos].title)
                selectedKey = folderItems[pos].path
                val artistSongs = SongsManager.songRepository?.songsByFolder(folderItems[pos]) ?: listOf()
                setupArtistSongs(artistSongs)
            }
        )

        updateHeader(folderItems.size)
    }

    private fun loadGenres() {
        categoryState.value = categoryTabIndex(category)

        SongsManager.songRepository?.loadGenres { setupGenres(it) }
    }

    private fun setupGenres(genres: List<Genre>) {
        logger.log(genres.size)

        // Sorted by name. A click stores the genre id as the key and opens the genre's songs the
        // same way as a folder click.
        genreItems = genres.sortedWith(compareBy { it.name })
        genreAdapter = GenreAdapter(
            ctx,
            binding.rvSongs,
            binding.fastscroll,
            genreItems,
            onClick = { pos ->
                MusicUtils.selectedIndex = pos
                inSongList = false
                logger.log(genreItems[pos].name)
                selectedKey = genreItems[pos].id.toString()
                val artistSongs = SongsManager.songRepository?.songsByGenre(genreItems[pos]) ?: listOf()
                setupArtistSongs(artistSongs)
            }
        )

        updateHeader(genreItems.size)
    }

    private fun loadNewSongs() {
        categoryState.value = categoryTabIndex(category)

        SongsManager.songRepository?.loadSongs(songsCategory = category) {
            // Click positions index the sectioned list, headers included; track?.let ignores rows
            // that give a null track.
            val sectioned = sectionSongs(it)
            updateHeader(it.size)
            newSongsAdapter =
                HomeListAdapter(ctx, binding.rvSongs, binding.fastscroll, sectioned,
                    { pos -> sectioned[pos].track?.let { track ->
                        AppSettings.saveCategory(LibraryType.NEW_SONGS)
                        // The track plays with the full unsectioned list as its queue, and
                        // NEW_SONGS is saved as the category first.
                        MusicPlayer.play(track, it)
                    } },
                    { idx -> sectioned[idx].track?.let { track ->
                        AppSettings.saveCategory(LibraryType.NEW_SONGS)
                        MusicPlayer.play(track, it)
                    } },

                    { idx ->
                        sectioned[idx].track?.let { track ->
                            PlaybackSheet(hostActivity, childFragmentManager,
                                track, uiController) {
                                (it as MutableList<MusicTrack>).removeIf { t -> t.trackId == track.trackId }
                                newSongsAdapter?.updateItems(sectionSongs(it))

                                SongsManager.getCurrentSong()?.let {
                                    if (track.trackId == it.trackId) MusicPlayer.refreshState(true)
                                }
                            }
                        }
                    })
        }
    }

    // Groups the tracks into headed sections; headers are numbered in order of first appearance
    private fun sectionSongs(musicList: List<MusicTrack>): List<ListItem> {
        val list = ArrayList<ListItem>()
        // Tracks with the same label land in one section even when not adjacent and keep their
        // input order: tracks labelled A, B, A give header 0 A, track 1, track 3, header 1 B,
        // track 2.
        musicList.groupBy { sectionLabel(sectionKey(it.dateAdded)) }
            .entries.forEachIndexed { index, entry ->
                list.add(ListItem.HeaderItem(index, entry.key))
                for (music in entry.value) {
                    list.add(ListItem.MediaItem(music))
                }
            }
        return list
    }

    /**
     * The title uses the fragment's category unless a type is passed; song lists pass ALL_SONGS so
     * they show a song count.
     */
    private fun updateHeader(count: Int, type: LibraryType = category) {
        binding.tvTitle.text = categoryTitle(type, count)
    }

    /**
     * Opens the artist's song list rather than starting playback. The artist name becomes
     * selectedKey, and the list is empty when the repository is null.
     */
    private fun playSongAt(pos: Int) {
        MusicUtils.selectedIndex = pos
        inSongList = false
        logger.log(artists[pos].artist)
        selectedKey = artists[pos].artist

        val songs = SongsManager.songRepository?.songsByArtist(artists[pos]) ?: listOf()
        setupArtistSongs(songs)
    }

    private fun setupArtistSongs(artistSongs: List<MusicTrack>) {
        logger.log(artistSongs.size)

        // songsInView is the list played, sorted and shown after removals; artistSongs also drops
        // removed tracks.
        songsInView = artistSongs
        inSongList = true
        // The adapter gets artistSongs, but all three callbacks read songsInView at the clicked
        // position, so they follow sorts and removals.
        artistSongsAdapter =
            SongListController(ctx,
                binding.rvSongs, binding.fastscroll,
                artistSongs, { playMusic(songsInView[it]) },
                { playMusic(songsInView[it]) },
                {
                    PlaybackSheet(hostActivity, childFragmentManager,
                        songsInView[it], uiController) {
                        // getOrNull yields null for a position beyond songsInView. songsInView is
                        // then replaced by a filtered copy, not edited in place.
                        val removed = songsInView.getOrNull(it)
                        (artistSongs as MutableList<MusicTrack>).removeIf { t -> t.trackId == removed?.trackId }
                        songsInView = songsInView.filter { t -> t.trackId != removed?.trackId }
                        artistSongsAdapter?.setSongs(songsInView)

                        removed?.let { t ->
                            SongsManager.getCurrentSong()?.let { c ->
                                if (t.trackId == c.trackId) MusicPlayer.refreshState(true)
                            }
                        }
                    }
                }
            )
        // The count is artistSongs.size, so it reflects removals made through the sheet callback.
        updateHeader(artistSongs.size, LibraryType.ALL_SONGS)
    }

    private fun playMusic(music: MusicTrack) {
        logger.log(music.title)
        // Category and selectedKey are stored before play; the queue is songsInView, in its sorted
        // and filtered order.
        AppSettings.saveCategory(category)
        AppSettings.saveSelectedKey(selectedKey)
        MusicPlayer.play(music, songsInView)
    }

    private fun categoryTitle(category: LibraryType, size: Int): String {
        // Every listed type maps to its own label; any other type uses the songs label.
        return when (category) {
            LibraryType.ALL_SONGS -> formatString(FolderLabels.songs, size)
            LibraryType.NEW_SONGS -> formatString(FolderLabels.newSongs, size)
            LibraryType.ARTISTS -> formatString(FolderLabels.artists, size)
            LibraryType.GENRES -> formatString(FolderLabels.genres, size)
            LibraryType.FOLDERS -> formatString(FolderLabels.folders, size)
            LibraryType.ALBUMS -> formatString(FolderLabels.albums, size)
            LibraryType.FAVORITES -> formatString(FolderLabels.favorites, size)
            LibraryType.PLAYLISTS -> formatString(FolderLabels.playlists, size)
            LibraryType.RECENT -> formatString(FolderLabels.recent, size)
            else -> formatString(FolderLabels.songs, size)
        }
    }

    private fun showSortDialog() {
        // In a song list, sorting replaces songsInView, which click callbacks and the play queue
        // read. Otherwise the sheet for the current category reorders its item list.
        if (inSongList) {
            SongSelectionDialog(
                songsInView, childFragmentManager,
                listener = {
                    songsInView = it
                    artistSongsAdapter?.setSongs(it)
                }).show(uiController)
        } else {
            // Each sheet's onSorted replaces the list field and the adapter items together so
            // positions keep matching; other categories only log a warning.
            when (category) {
                LibraryType.ARTISTS -> SortArtistsSheet(
                    artists, childFragmentManager,
                    onSorted = {
                        artists = it
                        songAdapter?.updateItems(it)
                    }).show(ctx)

                LibraryType.GENRES -> SortGenresSheet(
                    genreItems, childFragmentManager,
                    onSorted = {
                        genreItems = it
                        genreAdapter?.updateItems(it)
                    }).show(ctx)

                LibraryType.FOLDERS -> SortFoldersSheet(
                    folderItems, childFragmentManager,
                    onSorted = {
                        folderItems = it
                        folderAdapter?.setList(it)
                    }).show(ctx)

                else -> logger.warn()
            }
        }
    }

    companion object {

        /**
         * The tag is the fully qualified class name; fragmentTag() returns the same value.
         */
        val fragmentTag: String
            get() = SongLibraryFragment::class.java.name

        fun fragmentTag(): String = fragmentTag

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            controller: UiController?,
            bundle: Bundle? = null,
            onClose: (() -> Unit)? = null
        ) {
            // All fields are set before the transaction so setupViews sees the stored category and
            // key. commitAllowingStateLoss lets the replace go through even after state is saved,
            // at the cost of that state.
            val instance
                = SongLibraryFragment()

            instance.uiController = controller
            instance.setOnCloseListener(onClose)
            instance.category = AppSettings.lastCategory
            instance.fragmentTag = fragmentTag
            instance.selectedKey = controller?.getCallback()?.key ?: ""
            instance.arguments = bundle
            fragmentManager.beginTransaction()
                .replace(containerId, instance).commitAllowingStateLoss()
        }
    }
}

// One screen lists every category; it opens on the one the presenter stored last (AppSettings.lastCategory).
typealias SongsFragment = SongLibraryFragment
/**
 * Every alias names the same class; category alone decides what each one shows.
 */
typealias NewSongsFragment = SongLibraryFragment
typealias ArtistsFragment = SongLibraryFragment
typealias GenresFragment = SongLibraryFragment
typealias FoldersFragment = SongLibraryFragment
