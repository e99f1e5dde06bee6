/*
 * All work starts in the constructor: it loads the library's playlists and either shows a toast
 * that there are none or opens a bottom sheet of their names. A pick imports in a coroutine: the
 * songs are read, a playlist row is inserted, and each song is linked to the new id.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Lists the playlists the device's media library holds; the chosen one is copied with its songs
 * into a new playlist of the app, then [onImported] runs on the main thread.
 */
class ImportSongsDialog(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val onImported: () -> Unit,
) {
    init {
        // A missing repository counts as an empty library and ends in the toast.
        val playlists = SongsManager.playlistRepository?.loadPlaylists(context) ?: mutableListOf()
        if (playlists.isEmpty()) {
            Toaster.show(context, R.string.no_playlist_to_import)
        } else {
            // Declared before the sheet is made so its click callback can dismiss it.
            var sheet: ListBottomSheet? = null
            sheet = ListBottomSheet(playlists.map { it.name }, { position ->
                import(playlists[position])
                sheet?.dismiss()
            }, context.getString(R.string.import_playlist))
            sheet.setFragmentManagerProvider { fragmentManager }
            sheet.show()
        }
    }

    private fun import(legacy: Playlist2) {
        CoroutineRunner.launch {
            val songs = SongsManager.playlistRepository?.getPlaylistSongs(context, legacy.mediaId).orEmpty()
            val playlistId = SongsManager.getPlaylistDaoProvider()
                .insertPlaylist(Playlist2(mediaId = legacy.mediaId, name = legacy.name))
            // The list index becomes position, so songs keep the order the library returned,
            // starting at 0.
            songs.forEachIndexed { index, song ->
                SongsManager.playlistSongDaoProvider
                    .insert(PlaylistSong(playlistId = playlistId, songId = song.songId, position = index))
            }
            CoroutineRunner.launchMain { onImported() }
        }
    }
}
