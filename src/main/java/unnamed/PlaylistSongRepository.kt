/*
 * Forwards each call to TrackDao; reads and writes return their results directly, while observeAll
 * gives a Flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The songs of the playlists (the `playlistSongs` table), each playlist in position order.
 */
class PlaylistSongRepository(private val dao: TrackDao) {

    fun getAll(): List<PlaylistSong> = dao.all

    fun observeAll(): Flow<List<PlaylistSong>> = dao.observeAll()

    fun getByPlaylist(playlistId: Long): List<PlaylistSong> = dao.getByPlaylist(playlistId)

    /**
     * Returns the id given to the new row.
     */
    fun insert(song: PlaylistSong): Long = dao.insert(song)

    fun update(song: PlaylistSong) = dao.update(song)

    fun delete(song: PlaylistSong) = dao.delete(song)

    fun deleteByPlaylist(playlistId: Long) = dao.deleteByPlaylist(playlistId)
}
