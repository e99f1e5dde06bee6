/*
 * Declares the playlist-song operations that TrackDao_Impl carries out: single-row insert, update
 * and delete, a bulk delete of one playlist, two ordered reads, and a Flow that re-emits the whole
 * table.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `playlistSongs` table, the songs of each playlist; TrackDao_Impl is its
 * implementation.
 */
public abstract class TrackDao {

    public abstract long insert(PlaylistSong song);

    public abstract void update(PlaylistSong song);

    public abstract void delete(PlaylistSong song);

    public abstract void deleteByPlaylist(long playlistId);

    /**
     * The songs of one playlist in position order.
     */
    public abstract List<PlaylistSong> getByPlaylist(long playlistId);

    public abstract List<PlaylistSong> getAll();

    public abstract Flow<List<PlaylistSong>> observeAll();
}
