/*
 * Shows a full-screen dialog for picking and ordering a playlist's tracks, and writes each change
 * to the playlist song repository as it happens. In normal mode every track is listed, existing
 * rows are reused, others are created, and selected tracks come first. Toggling reorder mode swaps
 * in an adapter over only the existing rows, where a drag reshuffles rows and renumbers their
 * positions. Both modes share the rows list and the selection counter, so new picks get positions
 * after the current rows.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class PlaylistDialog(playlist: Playlist2, title: String, private val context: Context, private val fragmentManager: FragmentManager, val rows: List<PlaylistSelection>, tracks: List<MusicTrack>, onClose: (() -> Unit)?) {

    /**
     * Built once in init; it closes only through the close button, since touch-outside and back
     * dismissal are off, and onClose runs on dismiss.
     */
    private var dialog: FullScreenDialog?
    private var adapter: PlaylistAdapter? = null
    /**
     * Starts at the number of existing rows and is given as the position of each track when it is
     * selected, so a new track is placed after the current ones.
     */
    private var selectedCount = rows.size
    private var isReOrderOn = false

    init {
        dialog = FullScreenDialog.create(object : FullScreenDialog.Builder {
            override fun createView(): View {
                val inflater = LayoutInflater.from(context)
                return PlaylistItemBinding.inflate(inflater, null, false).root
            }

            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                val binding = PlaylistItemBinding.bind(view)
                binding.root.background = ThemeProvider.createBackground()
                binding.titleText.text = title
                ThemeManager.get().applyTint(binding.closeButton)
                binding.closeButton.setOnClickListener { dialogFragFullScreen.dismissAllowingStateLoss() }
                binding.reorderIcon.setOnClickListener {
                    isReOrderOn = !isReOrderOn
                    binding.reorderButton.text = context.getString(if (isReOrderOn) StringRes.reorderOnLabel else StringRes.reorderOffLabel)
                    binding.reorderIcon.visibility = if (isReOrderOn) View.GONE else View.VISIBLE
                    if (isReOrderOn) {
                        createAdapter(binding.recyclerView)
                    } else {
                        populateList(binding.recyclerView, tracks, playlist)
                    }
                }
                // callOnClick runs the icon's listener even while the icon is GONE, so this button
                // stays the way to switch reorder mode back off.
                binding.reorderButton.setOnClickListener { binding.reorderIcon.callOnClick() }
                populateList(binding.recyclerView, tracks, playlist)
            }
        }, dismissOnTouchOutside = false, dismissOnBack = false, onDismiss = onClose)
    }

    private fun createAdapter(view: RecyclerView) {
        adapter = PlaylistAdapter(context, view, null, rows, object : ItemMoveListener {
            override fun onMove(from: Int, to: Int) {
                Logger.log("From $from : To $to")
                // Moves the dragged row by adjacent swaps: from 1 to 3 swaps 1-2 then 2-3, so the
                // row lands at 3 and the rows between shift up one; equal indices swap nothing.
                if (from < to) {
                    for (i in from until to) Collections.swap(rows, i, i + 1)
                } else if (to + 1 <= from) {
                    for (i in from downTo to + 1) Collections.swap(rows, i, i - 1)
                }

                val changedPositions = mutableListOf<PlaylistSelection>()
                // Marks the rows whose stored position no longer matches their index
                val dirtyMap = mutableMapOf<Int, Boolean>()
                rows.forEachIndexed { index, playlistSelection ->
                    val song = playlistSelection.music
                    val pos = playlistSelection.playlistSong.position
                    val trackId = song?.trackId
                    val playlistId = playlistSelection.playlistSong.id

                    Logger.log("Index $index - pos: $pos - $trackId - $playlistId")

                    // Every row's position is rewritten to its index, but only rows whose position
                    // differed are flagged, so only they are sent to the repository below.
                    dirtyMap[index] = playlistSelection.playlistSong.position != index
                    playlistSelection.playlistSong.position = index
                    changedPositions.add(playlistSelection)
                }

                changedPositions.forEachIndexed { index, playlistSelection ->
                    if (dirtyMap[index] == true) {
                        SongsManager.playlistSongRepository?.updatePosition(playlistSelection.playlistSong)
                    }
                }
                adapter?.recyclerAdapter?.notifyItemRangeChanged(0, rows.size - 1)
            }
        })
    }

    private fun populateList(view: RecyclerView, all: List<MusicTrack>, list: Playlist2) {
        val playlistTracks = HashMap<Long?, PlaylistSelection>()
        // Keyed by track id; if two rows share an id, the later row wins.
        rows.forEach { playlistTracks[it.music?.trackId] = it }

        val updatedList = mutableListOf<PlaylistSelection>()
        all.forEach {
            if (playlistTracks.containsKey(it.trackId)) {
                updatedList.add(playlistTracks[it.trackId] ?: return@forEach)
            } else {
                // A track not yet in the playlist gets a selection built by createPlayable from
                // the playlist id and the current count.
                updatedList.add(it.createPlayable(list.id, selectedCount))
            }
        }

        if (updatedList.size > 1) {
            // The sort is stable, so the order of all is kept within the selected and unselected
            // groups.
            updatedList.sortWith(SelectionComparator())
        }

        SelectionAdapter(context, view, null, updatedList) {
            val playableTrack = it.music ?: return@SelectionAdapter
            Logger.log("Playlist add/delete Pos : ${it.playlistSong.position}, SongId : ${playableTrack.trackId}, IsSelected : ${it.isSelected}")
            // Selecting gives the track the next position and increments the counter, while
            // deselecting removes it and decrements; with three rows, a new pick gets position 3.
            if (it.isSelected) {
                it.playlistSong.position = selectedCount
                SongsManager.playlistSongRepository?.add(it.playlistSong)
                selectedCount += 1
            } else {
                SongsManager.playlistSongRepository?.remove(it.playlistSong)
                selectedCount -= 1
            }
        }
    }

    // Selected entries come first
    private class SelectionComparator : Comparator<PlaylistSelection> {
        override fun compare(o1: PlaylistSelection, o2: PlaylistSelection): Int {
            // Negating the flags makes selected entries false, and false orders before true.
            return compareValues(!o1.isSelected, !o2.isSelected)
        }
    }

    fun show() {
        try {
            // Any exception from showing is logged and swallowed, so the caller carries on.
            dialog?.show(fragmentManager, PlaylistDialog::class.java.name)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}
