/*
 * A thin layer over PlaylistDao; getPlaylists, insert and delete block the calling thread, while
 * getPlaylistsFlow updates on table changes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The playlists of the `playlists` table.
 */
class PlaylistRepository(private val dao: PlaylistDao) {

    fun getPlaylists(): List<Playlist2> = dao.all

    fun getPlaylistsFlow(): Flow<List<Playlist2>> = dao.observeAll()

    /**
     * Returns the id of the new playlist.
     */
    fun insertPlaylist(playlist: Playlist2): Long = dao.insert(playlist)

    fun deletePlaylist(playlist: Playlist2) = dao.delete(playlist)
}
