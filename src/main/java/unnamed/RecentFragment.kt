/*
 * Shows the recently played songs. setupViews collects the recent repository's flow, sorts each
 * emission newest first and hands it to updateItems on the UI thread. updateItems rebuilds the
 * shared songs list from the song repository's id map and then builds a new SongListController
 * over it. Taps on a cover or title play that song within the list, and the options sheet removes
 * a song. refreshTheme restyles the header and the gradient behind the compose view.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

/**
 * Displays the list of recently played songs.
 */
class RecentFragment : BaseFragment<RecentBinding>() {
    companion object {
        /** Shows a new instance in [containerViewId] and configures it with the given controller and optional close callback. */
        fun show(containerViewId: Int, fragmentManager: FragmentManager, uiController: UiController?, onClose: (() -> Unit)? = null) {
            val fragment = RecentFragment()
            fragment.uiController = uiController
            fragment.setOnCloseListener(onClose)
            fragment.fragmentTag = fragmentTag
            // mediaId stays null when uiController or its callback is null.
            fragment.mediaId = uiController?.callback?.id
            // commitAllowingStateLoss commits even after the host has saved its state, so this
            // replacement can be lost if that state is restored.
            fragmentManager.beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss()
        }

        /** Unique fragment tag  */
        val fragmentTag: String
            get() = RecentFragment::class.java.name

        fun fragmentTag(): String = fragmentTag
    }

    /**
     * Starts at 0 and is set to the RECENT library's index at the end of setupViews.
     */
    private val libraryType = FlowUtils.createStateFlow(0)
    private val themeState = FlowUtils.createStateFlow(ThemeManager.instance.theme)
    private var playerControls: PlayerControls? = null
    private var songListController: SongListController? = null
    private var songs: MutableList<MusicTrack> = ArrayList()
    private var mediaId: Long? = null

    private fun onOpenPlayerClick(view: View) {
        uiController?.uiOpenPlayer(false)
    }

    private fun onSortClick(view: View) {
        SortOptionsDialog(ctx, childFragmentManager) {
            songListController?.setSongs()
        }
    }

    private fun setupAdapter() {
        Logger.trace()
        songListController = SongListController(
            ctx,
            binding.recyclerView,
            binding.emptyView,
            songs,
            ivCoverClickListener = { index ->
                Logger.debug(songs[index].title)
                AppSettings.get().lastLibrary = LibraryType.RECENT
                PlayerManager.play(songs[index], songs)
            },
            tvTitleClickListener = { index ->
                Logger.debug(songs[index].title)
                AppSettings.get().lastLibrary = LibraryType.RECENT
                PlayerManager.play(songs[index], songs)
            },
            ivOptionsClickListener = { index ->
                // The song is captured when the sheet opens, since index may later point at
                // another entry.
                val removed = songs[index]
                PlaybackSheet(hostActivity, childFragmentManager, removed, uiController) {
                    // Matching is by trackId, so every entry with the removed song's id is
                    // dropped, not only the tapped one.
                    songs.removeIf { it.trackId == removed.trackId }
                    songListController?.setSongs(songs)
                    // The player state is refreshed only when something is playing and it is the
                    // removed track.
                    val current = SongsManager.getCurrentSong()
                    // The player state is refreshed only when the removed song is the one
                    // currently playing.
                    if (current != null && removed.trackId == current.trackId) {
                        PlayerManager.refreshState(true)
                    }
                }
            }
        )

        updateTitle()
    }

    private fun updateItems(entries: List<SortEntry>) {
        Logger.debug(entries.size)

        // When the repository or its map is null, the loop below skips every entry and the list
        // ends up empty.
        val map: Map<Long, MusicTrack>? = SongsManager.songRepository?.songsById()
        // If clearing throws, a fresh list replaces the old one so the rebuild can go on.
        try {
            songs.clear()
        } catch (t: Exception) {
            Logger.error(t)
            songs = ArrayList()
        }

        // Entries whose id has no song in the map are dropped, so songs may be shorter than
        // entries but keep their newest-first order.
        for (e in entries) {
            if (map == null) continue
            val song = map[e.id]
            if (song != null) songs.add(song)
        }

        // For example, entries (id 7, position 2) and (id 9, position 0) give song 7 index 2 and
        // song 9 index 0. A song with no entry gets -1, and for a duplicate id the last entry's
        // position wins.
        val orderMap = entries.associateBy({ it.id }, { it.position })
        for (s in songs) {
            s.index = orderMap[s.trackId] ?: -1
        }

        // Each emission from the repository builds a new controller over the refilled list, which
        // also updates the track count title.
        setupAdapter()
    }

    override fun createBinding(container: ViewGroup?): RecentBinding {
        return RecentBinding.inflate(inflater, container, false)
    }

    private fun bindListeners() {
        binding.btnOpenPlayer.setOnClickListener { onOpenPlayerClick(it) }
        playerControls?.bindSearch(binding.ivSearch)
        binding.btnSortOptions.setOnClickListener { onSortClick(it) }
    }

    private fun updateTitle() {
        binding.tvTitle.text = formatString(FolderLabels.TRACK_COUNT, songs.size)
    }

    override fun refreshTheme() {
        // While hidden, nothing is restyled and themeState keeps its old theme.
        if (!isVisible) return

        ThemeManager.instance.applyTheme(binding.btnOpenPlayer, binding.tvTitle, binding.btnSortOptions)

        themeState.value = ThemeManager.instance.theme

        // The gradient runs from transparent into the accent color, which fills its last two
        // stops.
        binding.composeView.background = AppUtils.createGradientDrawable(
            colors = intArrayOf(
                Color.TRANSPARENT,
                ThemeManager.instance.accentColor,
                ThemeManager.instance.accentColor
            )
        )
    }

    override fun onShow() {
        Logger.debug(isVisible)
        isVisible
    }

    override fun onHide() {
        Logger.debug(isVisible)
        isVisible
    }

    override fun onBackPressed(): Boolean {
        Logger.trace()
        // Always returns true.
        return true
    }

    override fun setupViews() {
        Logger.trace()

        playerControls = PlayerControls(ctx, uiController)
        binding.btnCreatePlaylist.visibility = View.GONE
        binding.ivSort.visibility = View.GONE

        CoroutineRunner.launch(this) {
            SongsManager.recentRepository?.flow?.collect { entries ->
                val sortedEntries: List<SortEntry> = entries.sortedByDescending { parseDate(it.date) }
                // updateItems changes views and the shared list, so it is posted to the UI thread.
                CoroutineRunner.onUi { updateItems(sortedEntries) }
            }
        }

        bindListeners()
        refreshTheme()

        binding.composeView.setContent {
            // The categories carousel renders only when a uiController is present.
            uiController?.let {
                LibraryCarouselHelper.LibraryCategories(
                    context = ctx,
                    ui = it
                )
            }
        }

        libraryType.value = libraryIndexOf(LibraryType.RECENT)
    }
}
