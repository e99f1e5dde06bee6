/*
 * Shows a bottom sheet of actions for one music track as soon as the object is built, and carries
 * out the action the user taps. The first init fills the label list, the sheet property is then
 * built from that list, and the second init shows the sheet, so these three steps must stay in
 * this order. A tap reports an item index, which is mapped back to its label. handleAction then
 * picks the action by comparing that label with each resource string and calls the player, a
 * repository, the listener or a dialog. Several actions end with a short "done" toast.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.app.activities.TagEditor

class PlaybackSheet(
    val activity: Activity,
    val fragmentManager: FragmentManager,
    val track: MusicTrack,
    val listener: UiController?,
    val onDeleted: () -> Unit
) {
    /**
     * A function object that does nothing, passed as the sheet's dismiss callback.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Labels in display order; the index the sheet reports is an index into this same list.
     */
    private val labels: MutableList<String> = ArrayList()

    /**
     * Runs before the sheet property below is initialised, so the sheet receives an already filled
     * list; the order of these adds is the order shown.
     */
    init {
        labels.add(activity.getString(StringRes.enqueue_next))
        labels.add(activity.getString(StringRes.enqueue_last))
        labels.add(activity.getString(StringRes.remove))
        labels.add(activity.getString(StringRes.favorite))
        labels.add(activity.getString(StringRes.play_album))
        labels.add(activity.getString(StringRes.open_albums))
        labels.add(activity.getString(StringRes.open_artists))
        labels.add(activity.getString(StringRes.add_to_queue))
        labels.add(activity.getString(StringRes.share))
        labels.add(activity.getString(StringRes.add_to_list))
        labels.add(activity.getString(StringRes.tag_editor))
        labels.add(activity.getString(StringRes.delete))
        labels.add(activity.getString(StringRes.set_ringtone))
    }

    /**
     * Item taps arrive as an index, e.g. 0 maps to the enqueue_next label and so queues the track
     * to play next.
     */
    private var sheet = ListBottomSheet(
        items = labels,
        itemHandler = { handleAction(getItems()[it]) },
        titleString = track.title,
        onDismiss = NoOpAction
    ).apply { setFragmentManagerProvider { fragmentManager } }

    // Constructing the sheet is what shows it.
    init {
        sheet.show()
    }

    /**
     * Returns the live label list itself, the same one the sheet was built with.
     */
    fun getItems(): List<String> {
        return labels
    }

    /**
     * Dispatches on label text and re-reads each resource string for every comparison; if two
     * labels resolved to the same text the earlier branch would win, and an unmatched label does
     * nothing.
     */
    fun handleAction(s: String) {
        if (s == activity.getString(StringRes.enqueue_next)) {
            PlayerManager.enqueue(track, true)
            showMessage()
        } else if (s == activity.getString(StringRes.enqueue_last)) {
            PlayerManager.enqueue(track, false)
            showMessage()
        } else if (s == activity.getString(StringRes.remove)) {
            // Removal is delegated to the listener and silently skipped when there is none.
            if (listener != null)
                listener.uiRemoveListener(track)
        } else if (s == activity.getString(StringRes.favorite)) {
            SongsManager.favoritesRepository?.toggleFavorite(track.trackId)
            showMessage()
        } else if (s == activity.getString(StringRes.share)) {
            // A null share intent means nothing is opened; otherwise a chooser titled with the app
            // name is shown.
            val shareIntent = AppUtils.createShareIntent(track.relativePath, activity)
            if (shareIntent != null)
                activity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        activity.getString(StringRes.app_name)
                    )
                )
        } else if (s == activity.getString(StringRes.add_to_list)) {
            // The playlist picker is offered only when a listener is present.
            if (listener != null)
                pickPlaylist()
        } else if (s == activity.getString(StringRes.tag_editor)) {
            TagEditor.start(activity, track)
        } else if (s == activity.getString(StringRes.delete)) {
            showDeleteDialog()
        } else if (s == activity.getString(StringRes.set_ringtone)) {
            setAsRingtone()
        } else if (s == activity.getString(StringRes.play_album)) {
            playAlbum()
        } else if (s == activity.getString(StringRes.open_albums)) {
            navigateToAlbums()
        } else if (s == activity.getString(StringRes.open_artists)) {
            navigateToArtists()
        } else if (s == activity.getString(StringRes.add_to_queue)) {
            addToQueue()
        }
    }

    /**
     * Opens the album library with the track's album id under the PLAYED_FROM_CONTAINER key; the
     * artist variant below passes the artist value under the same key.
     */
    fun navigateToAlbums() {
        listener?.uiOpenLibrary(
            LibraryType.ALBUMS,
            bundleOf("PLAYED_FROM_CONTAINER" to track.albumId)
        )
    }

    fun navigateToArtists() {
        listener?.uiOpenLibrary(
            LibraryType.ARTISTS,
            bundleOf("PLAYED_FROM_CONTAINER" to track.artist)
        )
    }

    /**
     * Plays the track's album from its first song, looking the songs up by an Album built from the
     * track's album id and name.
     */
    fun playAlbum() {
        val albumSongs = SongsManager.songRepository?.songsFor(
            Album(
                track.albumId,
                track.album
            )
        )
        // When the repository is missing nothing happens and the sheet stays open; otherwise the
        // library type and container id are saved before playback starts, and the sheet closes
        // afterwards.
        if (albumSongs != null) {
            AppSettings.get().setLibraryType(LibraryType.ALBUMS)
            AppSettings.get().setContainerId(track.albumId.toString())
            PlayerManager.play(albumSongs.first(), albumSongs)
            sheet.dismiss()
        }
    }

    /** Lists the playlists; the one tapped gets the song after its last one, unless it holds it already. */
    private fun pickPlaylist() {
        // A missing playlist repository yields an empty picker.
        val playlists = SongsManager.playlistRepository?.getPlaylists() ?: emptyList()
        // lateinit lets the item handler below dismiss the picker it belongs to.
        lateinit var picker: ListBottomSheet
        picker = ListBottomSheet(playlists.map { it.name }, { index ->
            val playlistId = playlists[index].id
            val songs = SongsManager.playlistSongRepository?.songsInPlaylist(playlistId) ?: emptyList()
            if (songs.none { it.songId == track.trackId }) {
                // Next position after the highest present: positions 0, 1 and 4 give 5, and an
                // empty playlist gives -1 + 1 = 0.
                val position = (songs.maxOfOrNull { it.position } ?: -1) + 1
                SongsManager.playlistSongRepository?.add(PlaylistSong(playlistId = playlistId, songId = track.trackId, position = position))
            }
            // The picker closes and the toast shows even when the song was already in the playlist
            // and nothing was added.
            picker.dismiss()
            showMessage()
        }, activity.getString(StringRes.add_to_list)).apply { setFragmentManagerProvider { fragmentManager } }
        picker.show()
    }

    /**
     * Enqueues this one track through the current player; the toast shows even when there is no
     * player and nothing was queued.
     */
    fun addToQueue() {
        val holder = PlayerManager.currentPlayer()
        if (holder != null) {
            holder.enqueueSongs(track, listOf(track))
        }
        showMessage()
    }

    fun setAsRingtone() {
        // Setting the default ringtone needs the system write-settings permission; without it a
        // dialog offers to open that settings screen instead.
        if (Settings.System.canWrite(activity)) {
            // Builds the media-store audio content uri from the track id, e.g. id 42 gives
            // .../audio/media/42.
            val uri = Uri.parse("content://media/external/audio/media/" + track.trackId)
            try {
                RingtoneManager.setActualDefaultRingtoneUri(
                    activity,
                    RingtoneManager.TYPE_RINGTONE, uri
                )
                Toaster.show(activity, "Ringtone Set Successful.")
            } catch (e: Exception) {
                Toaster.show(activity, "Ringtone Set Failure..!")
                Logger.logException(e)
            }
        } else {
            MessageDialog(activity)
                .setContent(
                    activity.getString(StringRes.set_ringtone), "Allow " +
                            activity.getString(StringRes.app_name) +
                            " to modify audio settings."
                )
                .setPositiveButton(activity.getString(StringRes.open_settings)) { openWriteSettings(it) }
                .setNegativeButton(activity.getString(StringRes.cancel), null)
                .show()
        }
    }

    fun showDeleteDialog() {
        // When the delete dialog completes, a debug line is logged and then the constructor's
        // onDeleted callback runs.
        DeleteTrackDialog.show(track, listener, fragmentManager) {
            Logger.debug("onDeleted")
            onDeleted()
        }
    }

    fun showMessage() {
        Toaster.show(activity, activity.getString(StringRes.action_done))
    }

    private fun openWriteSettings(view: View?) {
        // Opens the system screen where the user can allow this package to modify system settings.
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:siva.app.music7pro")
        activity.startActivity(intent)
    }
}
