/*
 * Implements TrackDao on Room. The constructor prepares one reusable adapter or statement per kind
 * of write, and every write runs in its own transaction. Every read goes through readAll to turn a
 * cursor into PlaylistSong objects. Acquired queries are pooled, so each one is released once its
 * cursor is done, except the observed query, which lives as long as its Flow.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class TrackDao_Impl extends TrackDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<PlaylistSong> __insertionAdapterOfPlaylistSong;

    public final EntityDeletionOrUpdateAdapter<PlaylistSong> __deletionAdapterOfPlaylistSong;

    public final EntityDeletionOrUpdateAdapter<PlaylistSong> __updateAdapterOfPlaylistSong;

    /**
     * Compiled once and reused; deleteByPlaylist takes it with acquire and must hand it back with
     * release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylist;

    public TrackDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPlaylistSong = new EntityInsertionAdapter<PlaylistSong>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so a song built with id 0 gets its row
                // id from SQLite, and insert returns that id. A nonzero id is written as given,
                // and a clash aborts the statement.
                return "INSERT OR ABORT INTO `playlistSongs` (`id`,`playlistId`,`songId`,`position`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaylistSong entity) {
                bindSong(statement, entity);
            }
        };
        this.__deletionAdapterOfPlaylistSong = new EntityDeletionOrUpdateAdapter<PlaylistSong>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `playlistSongs` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaylistSong entity) {
                // Only the id is bound, so delete matches by id alone; if no row has that id,
                // nothing is removed and no error is raised.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfPlaylistSong = new EntityDeletionOrUpdateAdapter<PlaylistSong>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `playlistSongs` SET `id` = ?,`playlistId` = ?,`songId` = ?,`position` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaylistSong entity) {
                // Parameters 1 to 4 come from bindSong and parameter 5 repeats the id for the
                // WHERE clause. The id column is therefore rewritten with its own value, and an
                // update never moves a row to a new id.
                bindSong(statement, entity);
                statement.bindLong(5, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteByPlaylist = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM playlistSongs WHERE playlistId = ?";
            }
        };
    }

    /**
     * Shared by insert and update so both bind the four columns in the order their SQL lists them;
     * a change to either column list must be mirrored here.
     */
    private static void bindSong(SupportSQLiteStatement statement, PlaylistSong entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPlaylistId());
        statement.bindLong(3, entity.getSongId());
        statement.bindLong(4, entity.getPosition());
    }

    /**
     * Empty because every column is read and written as a plain long or int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final PlaylistSong song) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, and endTransaction in finally
            // rolls the insert back before the exception propagates.
            final long _result = __insertionAdapterOfPlaylistSong.insertAndReturnId(song);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PlaylistSong song) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row count that handle returns is ignored, so updating a song whose id is not
            // stored silently changes nothing.
            __updateAdapterOfPlaylistSong.handle(song);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PlaylistSong song) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPlaylistSong.handle(song);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByPlaylist(final long playlistId) {
        __db.assertNotSuspendingTransaction();
        // The release in the outer finally returns the shared statement even when the delete or
        // the transaction throws; a playlist with no songs simply deletes zero rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaylist.acquire();
        _stmt.bindLong(1, playlistId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByPlaylist.release(_stmt);
        }
    }

    @Override
    public List<PlaylistSong> getByPlaylist(final long playlistId) {
        // Binds the single placeholder; query closes the cursor and releases this pooled statement
        // afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playlistSongs WHERE playlistId = ? ORDER BY position", 1);
        _statement.bindLong(1, playlistId);
        return query(_statement);
    }

    @Override
    public List<PlaylistSong> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM playlistSongs ORDER BY playlistId, position", 0));
    }

    private List<PlaylistSong> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            _cursor.close();
            // Released only after readAll has copied every row into the list, so the pooled
            // statement can be reused safely by the next caller.
            _statement.release();
        }
    }

    @Override
    public Flow<List<PlaylistSong>> observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playlistSongs ORDER BY playlistId, position", 0);
        // Room re-runs call whenever the playlistSongs table changes and emits the fresh list, so
        // this one statement serves every run of the Flow.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"playlistSongs"}, new Callable<List<PlaylistSong>>() {
            @Override
            public List<PlaylistSong> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released here rather than in call, because call may run again on each table
                // change and still needs the statement.
                _statement.release();
            }
        });
    }

    private static List<PlaylistSong> readAll(Cursor _cursor) {
        // Column indexes are looked up once per cursor; a missing column throws instead of
        // silently reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
        final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        // getCount sizes the list up front; an empty cursor yields an empty list, never null.
        final List<PlaylistSong> _result = new ArrayList<PlaylistSong>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            _result.add(new PlaylistSong(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfPlaylistId),
                    _cursor.getLong(_cursorIndexOfSongId), _cursor.getInt(_cursorIndexOfPosition)));
        }
        return _result;
    }
}
