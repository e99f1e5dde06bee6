/*
 * Queue storage for songs. Subclasses supply the queries, and the final methods build on them:
 * observeAll hands out the Flow of the item list, and insert appends one song.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `queue` table; QueueDao is its implementation.
 */
public abstract class BaseDao {

    public abstract List<QueueItem> getAll();

    public abstract Flow<List<QueueItem>> getAllFlow();

    public abstract void insertAll(List<QueueItem> list);

    /**
     * Removes every queue row of the song.
     */
    public abstract void delete(long sid);

    public abstract void deleteAll();

    public final Flow<List<QueueItem>> observeAll() {
        return getAllFlow();
    }

    /**
     * Appends the song at the end of the stored queue.
     */
    public final void insert(long songId) {
        // The current row count is passed to QueueItem.create with the song, so with three stored
        // rows the new item gets 3. The table is read first and written second.
        insertAll(Collections.singletonList(QueueItem.Companion.create(songId, getAll().size())));
    }
}
