/*
 * Runs the playlist table's SQL against the RoomDatabase. Writes go through an insertion adapter
 * and a deletion adapter that are made once in the constructor and reused, each call wrapped in
 * its own transaction. Both reads share readAll to turn a cursor into Playlist2 objects. getAll
 * runs its query once on the calling thread, while observeAll wraps the same query in a Flow that
 * re-runs it whenever the playlists table is invalidated.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class PlaylistDao_Impl extends PlaylistDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Playlist2> __insertionAdapterOfPlaylist2;

    public final EntityDeletionOrUpdateAdapter<Playlist2> __deletionAdapterOfPlaylist2;


    public PlaylistDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPlaylist2 = new EntityInsertionAdapter<Playlist2>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0, the entity's default, into NULL so SQLite assigns
                // a new rowid; any other id is inserted as given, and OR ABORT makes a clash with
                // an existing id fail the statement.
                return "INSERT OR ABORT INTO `playlists` (`id`,`mediaId`,`name`,`isLegacy`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Playlist2 entity) {
                bindPlaylist(statement, entity);
            }
        };
        this.__deletionAdapterOfPlaylist2 = new EntityDeletionOrUpdateAdapter<Playlist2>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `playlists` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Playlist2 entity) {
                // Only the id is bound, so a Playlist2 whose other fields differ from the stored
                // row still deletes it.
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /**
     * Indexes 1 to 5 follow the column list of the insert query; isLegacy is stored as 1 or 0.
     */
    private static void bindPlaylist(SupportSQLiteStatement statement, Playlist2 entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMediaId());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.isLegacy() ? 1 : 0);
        statement.bindLong(5, entity.getCreatedAt());
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final Playlist2 playlist) {
        // Refuses this blocking call inside a suspending transaction; begin, mark successful, end
        // means an insert that throws is rolled back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid SQLite gave the row, e.g. the new auto id when the entity's id was
            // 0.
            final long _result = __insertionAdapterOfPlaylist2.insertAndReturnId(playlist);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Playlist2 playlist) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An id that matches no row deletes nothing and raises no error.
            __deletionAdapterOfPlaylist2.handle(playlist);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Playlist2> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playlists", 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is read directly, without copying or cancellation; it is closed and the
        // statement released back to Room's pool in finally, whether reading succeeds or not.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<Playlist2>> observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playlists", 0);
        // Not in a transaction and observing only the playlists table; the one statement serves
        // every re-run and is released only when the Callable is finalized.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"playlists"}, new Callable<List<Playlist2>>() {
            @Override
            public List<Playlist2> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    private static List<Playlist2> readAll(Cursor _cursor) {
        // Columns are found by name, so the column order of SELECT * does not matter; a missing
        // column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIsLegacy = CursorUtil.getColumnIndexOrThrow(_cursor, "isLegacy");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        // Sized to the row count; an empty table gives an empty list, never null.
        final List<Playlist2> _result = new ArrayList<Playlist2>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            // isLegacy is true for any non-zero stored value.
            _result.add(new Playlist2(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfMediaId),
                    _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfIsLegacy) != 0,
                    _cursor.getLong(_cursorIndexOfCreatedAt)));
        }
        return _result;
    }
}
