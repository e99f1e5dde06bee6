/*
 * The sheet is built and shown as soon as the object is constructed; a tap runs the chosen action
 * and then dismisses the sheet.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The actions of one playlist in a sheet: play it, add its songs to the queue, or delete it with
 * its songs.
 */
class PlaylistActionsDialog(
    private val activity: FragmentActivity,
    fragmentManager: FragmentManager,
    private val playlist: Playlist2,
) {
    init {
        // These string ids both label the rows and identify the action, so row order and dispatch
        // stay in step.
        val actions = listOf(R.string.playTitle, R.string.add_to_queue, R.string.delete)
        // Declared before construction so the click lambda can reach its own sheet to dismiss it.
        var sheet: ListBottomSheet? = null
        sheet = ListBottomSheet(actions.map { activity.getString(it) }, { position ->
            onAction(actions[position])
            sheet?.dismiss()
        }, playlist.name)
        sheet.setFragmentManagerProvider { fragmentManager }
        sheet.show()
    }

    private fun onAction(action: Int) {
        // Read anew on each tap, so the actions see the playlist's current songs.
        val songs = SongsManager.getPlaylistSongs(playlist.id)
        when (action) {
            R.string.playTitle -> if (songs.isEmpty()) {
                Toaster.show(activity, R.string.no_song_found)
            } else {
                // The playlist is recorded as the playback source before play starts.
                AppSettings.preferences.setPlayedFrom(LibraryType.PLAYLISTS)
                AppSettings.preferences.setPlayedFromContainer(playlist.id.toString())
                PlayerManager.play(songs.first(), songs)
            }
            R.string.add_to_queue -> PlayerManager.addSongsToQueue(songs, true)
            R.string.delete -> {
                // Song rows go first, then the playlist row; each step is skipped if its
                // repository is null.
                SongsManager.playlistSongRepository?.removePlaylist(playlist.id)
                SongsManager.playlistRepository?.deletePlaylist(playlist)
            }
        }
    }
}
