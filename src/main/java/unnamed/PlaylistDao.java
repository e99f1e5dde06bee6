/*
 * Blocking insert, delete and read calls, plus observeAll, whose Flow emits the whole table again
 * after each change to it.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `playlists` table; PlaylistDao_Impl is its implementation.
 */
public abstract class PlaylistDao {

    /**
     * Returns the new row id.
     */
    public abstract long insert(Playlist2 playlist);

    public abstract void delete(Playlist2 playlist);

    public abstract List<Playlist2> getAll();

    public abstract Flow<List<Playlist2>> observeAll();
}
