/*
 * Shows the user's playlists and, once one is tapped, that playlist's tracks, in one fragment that
 * switches between the two modes with the insidePlaylist flag. In top-level mode a
 * FastScrollAdapter lists the playlists. Opening a playlist collects its rows, matches them to
 * known tracks on a background coroutine, and builds a SongListController on the main thread. Two
 * flows from the repositories keep both modes current. The title view either creates a new
 * playlist or edits the open one, and back navigation returns from a playlist to the list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import unnamed.FlowUtils.createStateFlow

class PlaylistsFragment : BaseFragment<RecentBinding>() {
    private var searchHelper: PlayerControls? = null
    private var fastScrollAdapter: FastScrollAdapter? = null

    private var songListAdapter: SongListController? = null
    /**
     * Mode flag: false while the playlist list is shown, true while one playlist's tracks are
     * shown. Several async callbacks check it before changing the list.
     */
    private var insidePlaylist = false
    private var selectedPlaylist: Playlist2? = null
    private var creatingPlaylist = false
    /**
     * Tracks of the open playlist, in row position order. The adapter, playback and the removal
     * callback all index into it. It can be swapped for a new list object.
     */
    private var songs: MutableList<MusicTrack> = ArrayList<MusicTrack>()
    /**
     * Set by Factory.show from the controller's callback id. It stays null when there is no
     * controller or callback.
     */
    private var sourceId: Long? = null

    /**
     * Page index for the library carousel. setupViews sets it from the PLAYLISTS mapping.
     */
    private val pageState: CounterState<Int> = createStateFlow(0)


    /**
     * Starts from the current theme state and is refreshed on every refreshTheme call that gets
     * past the visibility check.
     */
    private val themeState = createStateFlow(ThemeManager.instance.currentState());

    override fun setupViews() {
        Logger.trace()
        searchHelper = PlayerControls(requireCtx(), uiController)
        // Flows start before the first setupSongs call. Every later playlist emission made while
        // outside a playlist calls setupSongs again and rebuilds the list from scratch.
        collectFlows()
        setupSongs(SongsManager.playlistRepository?.getPlaylists() ?: emptyList())
        setClickListeners()
        refreshTheme()

        binding.composeView.setContent {
            val controller: UiController? = uiController
            controller?.let {
                LibraryCarouselHelper.LibraryCategories(
                    context = requireCtx(),
                    ui = it
                )
            }
        }

        // Set last, after the compose content is in place.
        pageState.value = LibraryTypeMapper.of(LibraryType.PLAYLISTS)
    }

    /**
     * Builds a new controller over the shared songs list. Row taps and the second click action
     * both start playback at that row. The third action opens a sheet for that track.
     */
    private fun buildSongListAdapter() {
        Logger.debug(songs.size)
        songListAdapter = SongListController(
            requireCtx(),
            binding.rvSongs,
            null,
            songs,
            { pos: Int ->
                openPlaylistAt(pos)
            },
            { pos: Int ->
                openPlaylistAt(pos)
            },
            { index: Int ->
                PlaybackSheet(
                    hostActivity(),
                    childFragmentManager,
                    songs[index],
                    uiController,
                    {
                        // After the sheet reports a removal, every entry with the same trackId is
                        // dropped, not just the tapped row. For example, a playlist holding track
                        // 5 twice loses both copies. If the removed track is the one now playing,
                        // playback stops.
                        val removed: MusicTrack? = songs.getOrNull(index)
                        songs.removeIf { s: MusicTrack -> s.trackId == removed?.trackId }
                        if (songListAdapter != null) songListAdapter!!.setSongs(
                            songs
                        )
                        val song: MusicTrack? = removed
                        if (song != null && SongsManager.getCurrentSong() != null && song.trackId == SongsManager.getCurrentSong()!!
                                .trackId
                        ) PlayerManager.stopPlayback(true)
                    })
            }
        )
        updateSubtitle()
    }

    override fun createBinding(container: ViewGroup?): RecentBinding {
        return RecentBinding.inflate(inflater(), container, false)
    }

    /**
     * Search is bound only when the helper was created in setupViews.
     */
    private fun setClickListeners() {
        if (searchHelper != null) {
            searchHelper!!.bindSearch(binding.ivSearch)
        }
        // Inside a playlist the left button acts as back navigation. Otherwise it asks the
        // controller to change the player's display with uiOpenPlayer(false).
        binding.leftButton.setOnClickListener(View.OnClickListener { v: View? ->
            if (insidePlaylist) onBackPressed()
            else if (uiController != null) uiController!!.uiOpenPlayer(false)
        })
        binding.ivSort.setOnClickListener(View.OnClickListener { v: View? ->
            SongSelectionDialog(
                songs,
                childFragmentManager,
                { selected: List<MusicTrack> ->
                    songs = ArrayList(selected)
                    // The dialog's picked tracks become the new songs, as a copy, and the adapter
                    // is handed that selection.
                    if (songListAdapter != null) songListAdapter!!.setSongs(selected)
                }).show(uiController)
        })
        binding.ivListType.setOnClickListener(View.OnClickListener { v: View? ->
            ImportSongsDialog(
                requireCtx(),
                childFragmentManager,
                { if (songListAdapter != null) songListAdapter!!.setSongs() })
        })
        // The same title view edits the open playlist or creates a new one, depending on the mode.
        binding.titleView.setOnClickListener(View.OnClickListener { v: View? ->
            if (insidePlaylist) {
                val s: Playlist2? = selectedPlaylist
                if (s != null) {
                    val controller: UiController? = uiController
                    if (controller != null) {
                        val uiState: UiState? = controller.getUiState()
                        if (uiState != null) {
                            val fm: FragmentManager? = uiState.fragmentManager()
                            if (fm != null) {
                                // The dialog gets the open playlist's rows paired with their
                                // tracks, plus every known track to pick from.
                                PlaylistDialog(
                                    s, s.name,
                                    requireCtx(),
                                    fm,
                                    getSongEntries().filterNotNull(),
                                    SongsManager.songRepository?.tracks ?: emptyList(),
                                    { creatingPlaylist = false }).show()
                            }
                        }
                    }
                    // The flag is set whenever a playlist is selected, even if the controller,
                    // state or manager was missing and no dialog appeared. Only the dialog's
                    // callback clears it.
                    creatingPlaylist = true
                }
            } else {
                val title: String = requireCtx().getString(StringRes.new_playlist)
                val subtitle: String = requireCtx().getString(StringRes.new_playlist_subtitle)
                val hint: String = requireCtx().getString(StringRes.playlist_name_hint)
                // A name counts as taken if it matches "Music 7 Favorites" under equalsIgnoreCase.
                DialogConfig(
                    title,
                    subtitle,
                    hint = hint,
                    lines = 1,
                    onPositiveClick = { folderName: String ->
                    var exists: Boolean = equalsIgnoreCase(folderName, "Music 7 Favorites")
                    if (SongsManager.playlistRepository != null && SongsManager.playlistRepository!!
                            .getPlaylists() != null
                    ) {
                        // Any existing playlist with a matching name under equalsIgnoreCase also
                        // marks it as taken.
                        for (p: Playlist2 in SongsManager.playlistRepository!!
                            .getPlaylists()!!) if (equalsIgnoreCase(
                                p.name, folderName
                            )
                        ) exists = true
                    }
                    if (exists) {
                        Toaster.show(
                            requireCtx(),
                            requireCtx().getString(StringRes.playlist_already_exists)
                        )
                        // A taken name shows a toast and inserts nothing.
                        return@DialogConfig
                    }

                    if (!folderName.trim ().isEmpty ()) {
                        // Blank names are dropped without a message. Other names are stored as
                        // typed, untrimmed, with the current time as createdAt.
                        if (SongsManager.playlistRepository != null) SongsManager.playlistRepository!!
                            .insertPlaylist(
                                Playlist2(
                                    createdAt = System.currentTimeMillis(),
                                    name = folderName
                                )
                            )
                    }
                },
                    onNegativeClick = {
                    }).show { childFragmentManager }
            }
        })
    }

    /**
     * Returns false when the view is not ready and after leaving a playlist. It returns true only
     * when already on the playlist list.
     */
    override fun onBackPressed(): Boolean {
        Logger.trace()
        if (!isReady()) return false
        if (insidePlaylist) {
            insidePlaylist = false
            updateTitle(false)
            // The list is rebuilt from the repository because flow emissions are ignored while
            // inside a playlist.
            setupSongs(SongsManager.playlistRepository?.getPlaylists() ?: emptyList())
            return false
        } else {
            return true
        }
    }

    /**
     * pos must be a valid index into songs, or get throws.
     */
    private fun openPlaylistAt(pos: Int) {
        Logger.debug(songs.get(pos).title)
        AppSettings.preferences.setPlayedFrom(LibraryType.PLAYLISTS)
        // The container is the open playlist's id as text, or an empty string when none is
        // selected.
        AppSettings.preferences.setPlayedFromContainer(selectedPlaylist?.id?.toString() ?: "")
        // The whole songs list is passed with the tapped track.
        PlayerManager.play(
            songs.get(pos),
            songs
        )
    }

    /**
     * Rebuilds the top-level list adapter over the given playlists. The sort and list-type buttons
     * are hidden here and shown only after a playlist is opened.
     */
    private fun setupSongs(playlists: List<Playlist2>) {
        Logger.debug(playlists.size)
        binding.ivSort.setVisibility(View.GONE)
        binding.ivListType.setVisibility(View.GONE)
        fastScrollAdapter = FastScrollAdapter(
            requireCtx(),
            binding.rvSongs,
            binding.fastscroll,
            playlists,
            { pos: Int ->
                Logger.debug(pos)

                MusicUtils.selectedIndex = pos
                insidePlaylist = true
                updateTitle(true)
                // pos indexes the playlists snapshot this adapter was built with, not a later
                // emission.
                selectedPlaylist = playlists.get(pos)
                loadSelectedSongs()
                binding.ivSort.setVisibility(View.VISIBLE)
                binding.ivListType.setVisibility(View.VISIBLE)
            },
            { pos: Int ->
                PlaylistActionsDialog(hostActivity(), childFragmentManager, playlists.get(pos))
            }
        )
        updateSubtitle()
    }

    /**
     * Does nothing without a selected playlist. Otherwise it keeps only the rows whose playlistId
     * matches and hands them on for loading.
     */
    private fun loadSelectedSongs() {
        val s: Playlist2? = selectedPlaylist
        if (s == null) return
        val allPs: List<PlaylistSongRow> =
            SongsManager.playlistSongRepository?.entries() ?: emptyList()
        val filtered: MutableList<PlaylistSongRow> = ArrayList<PlaylistSongRow>()
        for (ps: PlaylistSongRow in allPs) if (ps.playlistId == s.id) filtered.add(
            ps
        )
        sortAndStoreSongs(filtered)
    }

    private fun sortAndStoreSongs(rows: List<PlaylistSongRow>) {
        Logger.debug("Playlist Songs: " + rows.size)
        CoroutineRunner.launch(this) {
            val trackMap: Map<Long, MusicTrack> =
                SongsManager.songRepository?.tracks?.associateBy { t: MusicTrack -> t.trackId } ?: emptyMap()
            val loaded: MutableList<MusicTrack> = ArrayList<MusicTrack>()
            // Rows are ordered by position, and rows whose songId has no known track are skipped.
            // For example, rows at positions 0, 1 and 2 pointing to A, an unknown id, and C load
            // as [A, C].
            for (row: PlaylistSongRow in rows.sortedBy { it.position }) {
                val track: MusicTrack? = trackMap.get(row.songId)
                if (track != null) loaded.add(track)
            }
            // The adapter touches views, so the list is replaced and the adapter built on the
            // main thread after the tracks are gathered off it. If clearing the current list
            // throws, a fresh list replaces it.
            CoroutineRunner.launchMain {
                // Checked again on the main thread, since the user may have gone back while tracks
                // were loading. A stale load then leaves the playlist list untouched.
                if (insidePlaylist) {
                    try {
                        songs.clear()
                        songs.addAll(loaded)
                    } catch (e: Exception) {
                        songs = ArrayList<MusicTrack>(loaded)
                    }
                    buildSongListAdapter()
                }
            }
        }
    }

    /**
     * Pairs each row of the selected playlist with its track, marking every entry as selected. The
     * track is null when its id is not in the repository's map.
     */
    private fun getSongEntries(): MutableList<PlaylistSelection?> {
        val allTracks: Map<Long, MusicTrack> =
            SongsManager.songRepository?.trackMap() ?: emptyMap()
        val allPlaylistSongs: List<PlaylistSongRow> =
            SongsManager.playlistSongRepository?.entries() ?: emptyList()
        val currentSongs: MutableList<PlaylistSongRow> = ArrayList<PlaylistSongRow>()

        for (ps: PlaylistSongRow in allPlaylistSongs) {
            // With no selected playlist no row matches, so the result is empty.
            if (selectedPlaylist != null && ps.playlistId == selectedPlaylist!!.id) {
                currentSongs.add(ps)
            }
        }

        val selections: MutableList<PlaylistSelection?> = ArrayList<PlaylistSelection?>()
        for (ps: PlaylistSongRow in currentSongs) {
            val music: MusicTrack? = allTracks.get(ps.songId)
            val selection: PlaylistSelection = PlaylistSelection(ps, true, music)
            selections.add(selection)
        }
        return selections
    }

    private fun updateTitle(isInsidePlaylist: Boolean) {
        binding.titleView.text = requireCtx().getString(
            if (isInsidePlaylist) StringRes.edit_playlist else StringRes.new_playlist
        )
    }

    /**
     * Inside a playlist it shows the song count label, then " : " and the playlist name. On the
     * list it shows the playlist count, which is 0 when the repository or its list is null.
     */
    private fun updateSubtitle() {
        val subtitle: StringBuilder = StringBuilder()
        if (insidePlaylist) {
            subtitle
                .append(quantityString(FolderLabels.songCount, songs.size))
                .append(" : ").append(selectedPlaylist?.name)
        } else {
            val count: Int =
                if (SongsManager.playlistRepository != null && SongsManager.playlistRepository!!
                        .getPlaylists() != null
                ) SongsManager.playlistRepository!!.getPlaylists()!!.size else 0
            subtitle.append(quantityString(FolderLabels.playlistCount, count))
        }
        binding.subtitle.text = subtitle.toString()
    }

    private fun collectFlows() {
        CoroutineRunner.launch(this) {
            // Emissions are collected off the main thread and applied on it. They are ignored
            // while a playlist is open, so the shown tracks are not replaced by the playlist list.
            SongsManager.playlistRepository?.getPlaylistsFlow()?.collect { list: List<Playlist2> ->
                CoroutineRunner.launchMain { if (!insidePlaylist) setupSongs(list) }
            }
        }
        CoroutineRunner.launch(this) {
            // Any change to playlist rows reloads the open playlist's tracks. The inside check in
            // sortAndStoreSongs keeps this from rebuilding anything while on the list.
            SongsManager.playlistSongRepository?.entriesFlow()?.collect {
                loadSelectedSongs()
            }
        }
    }


    override fun onShow() {
        Logger.debug(isReady ())
        if (isReady()) return
    }

    override fun onHide() {
        Logger.debug(isReady ())
        if (!isReady()) return
    }

    override fun refreshTheme() {
        // Not visible means nothing is themed. That includes the call from setupViews if the
        // fragment is not yet visible.
        if (!isVisible) return
        ThemeManager.instance.applyTo(
            binding.leftButton,
            binding.subtitle,
            binding.ivSort,
            binding.ivListType
        )
        themeState.value=ThemeManager.instance.currentState()

        // Fades from transparent into the primary color
        binding.composeView.setBackground(
            AppUtils.createGradientDrawable(
                colors = intArrayOf(
                    0,
                    ThemeManager.instance.getPrimaryColor(),
                    ThemeManager.instance.getPrimaryColor()
                )
            )
        )
    }

    /**
     * Builds the fragment, wires its controller, close listener and tag, then replaces the
     * container's content. commitAllowingStateLoss lets the commit go through after state is
     * saved, at the cost that the change may be lost if state is restored.
     */
    companion object Factory {
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            onClose: (() -> Unit)? = null
        ) {
            val fragment: PlaylistsFragment = PlaylistsFragment()
            fragment.uiController = uiController
            fragment.setOnCloseListener(onClose)
            fragment.fragmentTag = getFragmentTag()
            val keyGroup: MediaItem? = uiController?.callback
            fragment.sourceId = keyGroup?.id
            fragmentManager
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        fun getFragmentTag(): String {
            // The tag is the class's fully qualified name, so every instance shares it.
            return PlaylistsFragment::class.java.name
        }
    }
}
