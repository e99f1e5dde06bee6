/*
 * Shows the play queue held in SongsManager and lets the user replace it through selection sheets,
 * remove entries, open a playback sheet for one entry, or save it as a new playlist. show() builds
 * the fragment and swaps it into a container. setupViews() then wires the toolbar, buttons and
 * list, in that order. Most edits write the new list to SongsManager.setQueue first, then push it
 * to queueController, then refresh the count label, so the UI mirrors the shared queue.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

class PlaylistSongsFragment : BaseFragment<PlaylistSongsBinding>() {

    /**
     * Stays null until setupAdapter() runs, and is replaced with a new instance on every
     * refreshTheme().
     */
    private var queueController: QueueController? = null
    private var playlistName: String? = null

    /**
     * Lazy, so the context and childFragmentManager are only read when a save first shows the
     * dialog, by which point the fragment is attached.
     */
    private val dialogHelper: LoadingDialogController by lazy {
        LoadingDialogController(context(), childFragmentManager)
    }

    companion object {

        /**
         * Replaces whatever fragment occupies containerId. commitAllowingStateLoss does not throw
         * after the host has saved state, but the transaction can then be lost on restore.
         */
        fun show(
            containerId: Int, fragmentManager: FragmentManager, uiController: UiController?,
            args: Bundle? = null,
            onDismiss: (() -> Unit)? = null
        ) {
            val fragment = PlaylistSongsFragment().apply {
                this.uiController = uiController
                this.onClose = onDismiss
                fragmentTag = getFragmentTag()
                playlistName = uiController?.callback?.name
                arguments = args
            }
            fragmentManager.beginTransaction().replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        fun getFragmentTag() = PlaylistSongsFragment::class.java.name
    }

    /**
     * Offers every library song and pre-ticks those already queued. For example, with queued ids 3
     * and 5, only rows 3 and 5 start selected. The confirmed list replaces the whole queue.
     */
    private fun showSongPicker() {
        val selectedSongs = SongsManager.queueList
        // Only key presence is used, so a track queued twice becomes a single key.
        val selectedSongIds = selectedSongs.associate { it.trackId to true }

        val playlist = SongsManager.songRepository
        val allSongs = playlist?.getSongs()?.map { item ->
            SelectableMusic(
                item.trackId, selectedSongIds.containsKey(item.trackId), item
            )
        }

        SelectionSheet(
            context().getString(StringRes.pick_songs),
            context(),
            controller()?.getUiState()?.fragmentManager() ?: childFragmentManager,
            allSongs ?: emptyList(), { selectedList: List<MusicTrack> ->
                setSelectedSongs(selectedList)
            }
        ).show()
    }

    override fun createBinding(container: ViewGroup?): PlaylistSongsBinding {
        return PlaylistSongsBinding.inflate(inflater(), container, false)
    }

    private fun setupAdapter() {
        LibraryCarouselHelper
            .setProviders({ context() }, { binding().carouselRecyclerview }, { controller() }) { ThemeManager.getInstance().spanCount }

        // Cover and title taps both delete the row. The options tap opens a playback sheet whose
        // callback drops every queue entry sharing that trackId, including duplicates. It then
        // stores and redisplays the queue and skips ahead if the removed track is the one playing.
        queueController = QueueController(
            contextProvider = { context() }, rvQueueProvider = { binding().recyclerView },
            rvFastScroller = { binding().fastScroller }, ivCoverClickListener = { deleteSongAt(it) },
            tvTitleClickListener = { deleteSongAt(it) }, ivOptionsClickListener = {
                val queue = SongsManager.queueList
                val currentSong = queue[it]
                PlaybackSheet(
                    hostActivity(),
                    childFragmentManager,
                    currentSong,
                    controller()
                ) {
                    (queue as MutableList<MusicTrack>)
                        .removeIf { idsOfSongs -> idsOfSongs.trackId == currentSong.trackId }
                    SongsManager.setQueue(queue)
                    queueController?.setItems(queue)
                    val playingSong = SongsManager.getCurrentSong()
                    if (playingSong != null && currentSong.trackId == playingSong.trackId
                    ) PlayerManager.skipSong(true)
                }
            }
        )
    }

    /**
     * The position indexes SongsManager.queueList directly. Removal goes through the view model,
     * and the list and title are not refreshed here.
     */
    private fun deleteSongAt(position: Int) {
        val song = SongsManager.queueList[position]
        SongsManager.queueViewModel?.removeMusic(song)
    }

    private fun setupListeners() {
        updateTitle()
        binding().btnAdd.setOnClickListener(::onAddClicked)
        // With a non-empty queue, the sheet lists the queue with every row ticked. With an empty
        // queue, it lists the library unticked. If there is no repository, the fallback is the
        // empty queue, so the sheet opens empty.
        binding().btnEditQueue.setOnClickListener {
            SelectionSheet(
                getString(StringRes.edit_queue),
                context(),
                controller()?.getUiState()?.fragmentManager() ?: childFragmentManager,
                SongsManager.queueList.ifEmpty {
                    SongsManager.songRepository?.getSongs() ?: SongsManager.queueList
                }.map {
                    SelectableMusic(
                        it.trackId,
                        selected = SongsManager.queueList.isNotEmpty(),
                        it
                    )
                },
                { selectedList: List<MusicTrack> -> setSelectedSongs(selectedList) },
            ).show()
        }
        // The name is compared case-insensitively against the reserved favorites name and every
        // stored playlist name. Any match only shows a toast.
        binding().btnSavePlaylist.setOnClickListener {
            DialogConfig(
                title = getString(StringRes.new_playlist),
                subtitle = context().getString(StringRes.new_playlist_subtitle),
                hint = context().getString(StringRes.playlist_name_hint),
                lines = 1, allowSpecialChars = true, onPositiveClick = { textValue: String ->
                    // The favorites playlist name is reserved
                    var nameTaken = equalsIgnoreCase(textValue, "Music 7 Favorites")
                    SongsManager.playlistRepository?.getPlaylists()?.forEach { existing ->
                        if (equalsIgnoreCase(existing.name, textValue)) {
                            nameTaken = true
                        }
                    }
                    if (nameTaken) {
                        Toaster.showToast(
                            context(),
                            context().getString(StringRes.playlist_already_exists)
                        )
                    } else {
                        val newPlaylistId = IdGenerator.newId()
                        // A blank name saves nothing: no playlist row and no songs.
                        if (textValue.trim().isNotEmpty()) {
                            SongsManager.playlistRepository
                                ?.insertPlaylist(Playlist2(id = newPlaylistId, name = textValue))
                            addToPlaylist(newPlaylistId, textValue)
                        }
                    }
                },
                onNegativeClick = {},
            ).show { childFragmentManager }
        }
    }

    /**
     * Never stores an empty queue when a fallback exists. An empty selection with nothing playing
     * queues the first library song. An empty selection while song X plays gives [X]. Otherwise,
     * the selection is used unchanged.
     */
    private fun setSelectedSongs(selectedList: List<MusicTrack>) {
        val tracks = mutableListOf<MusicTrack>()

        if (selectedList.isEmpty() && SongsManager.getCurrentSong() == null) {
            SongsManager.songRepository
                ?.getSongs()
                ?.firstOrNull()
                ?.let(tracks::add)
        } else if (selectedList.isEmpty()) {
            // The ?: branch adds an empty list, so tracks stays empty when there is no current
            // song.
            SongsManager.getCurrentSong()?.let(tracks::add) ?: tracks.addAll(selectedList)
        } else {
            tracks += selectedList
        }

        SongsManager.setQueue(tracks)
        queueController?.setItems(tracks)
        updateTitle()
    }

    private fun updateTitle() {
        binding().tvCount.text = quantityString(
            FolderLabels.song_count,
            SongsManager.queueList.size
        )
    }

    /**
     * setupListeners() runs updateTitle(), which reads the queue size, before the adapter is
     * created.
     */
    override fun setupViews() {
        Logger.trace()
        binding().toolbar.ivBack.visibility = View.VISIBLE
        binding().toolbar.ivBack.setOnClickListener(::onBackClicked)
        binding().toolbar.tvTitle.text = getString(StringRes.queue_title)
        setupListeners()
        setupAdapter()
    }

    /**
     * Songs are written off the main thread, and the second lambda dismisses the dialog and toasts
     * once that finishes. The songs come from getPlayingSongs(), not queueList. Each position
     * comes from indexOf, so in [A, B, A] both A rows get position 0.
     */
    private fun addToPlaylist(newPlaylist: Long, textValue: String) {
        dialogHelper.show(
            context().getString(StringRes.saving_title), context().getString(StringRes.saving_message)
        )
        CoroutineRunner.runInBackground({
            val songsToBeAdded = SongsManager.getPlayingSongs()
            songsToBeAdded.forEach {
                SongsManager.playlistSongRepository
                    ?.add(PlaylistSong(playlistId = newPlaylist, songId = it.trackId, position = songsToBeAdded.indexOf(it)))
            }
        }) {
            dialogHelper.dismiss()
            Toaster.showToast(
                context(),
                context().getString(StringRes.saved_to_playlist, textValue)
            )
        }
    }

    /**
     * Rebuilding the adapter re-registers the carousel providers and replaces queueController with
     * one drawn in the new theme.
     */
    override fun refreshTheme() {
        ThemeManager.getInstance()
            .applyTheme(binding().tvCount, binding().toolbar.ivBack, binding().toolbar.tvTitle)
        setupAdapter()
    }

    /**
     * Navigation is delegated to the controller, and nothing happens if it is null.
     */
    private fun onBackClicked(view: View) {
        controller()?.uiBack(false)
    }

    private fun onAddClicked(view: View) {
        showSongPicker()
    }
}
