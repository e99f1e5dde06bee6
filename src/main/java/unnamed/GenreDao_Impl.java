/*
 * Implements GenreDao over Room. insertAll writes a list through one prepared INSERT OR REPLACE
 * statement inside a transaction. getAll reads the whole genres table into Genre objects. Both run
 * on the calling thread and refuse to run inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GenreDao_Impl extends GenreDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Genre> __insertionAdapterOfGenre;

    public GenreDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGenre = new EntityInsertionAdapter<Genre>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing key replaces it instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `genres` (`id`,`name`,`albumId`,`artistId`,`audioId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Genre entity) {
                // Bind positions 1 to 5 follow the column list above, in order.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindLong(3, entity.getAlbumId());
                statement.bindLong(4, entity.getArtistId());
                statement.bindLong(5, entity.getAudioId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<Genre> genres) {
        __db.assertNotSuspendingTransaction();
        // One transaction wraps the whole batch. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row.
        __db.beginTransaction();
        try {
            __insertionAdapterOfGenre.insert(genres);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Genre> getAll() {
        // Takes zero bind arguments; the statement comes from Room's pool and is handed back by
        // release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM genres", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioId");
            // Presized to the row count; an empty table gives an empty list, not null.
            final List<Genre> _result = new ArrayList<Genre>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new Genre(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                        _cursor.getLong(_cursorIndexOfAlbumId), _cursor.getInt(_cursorIndexOfArtistId),
                        _cursor.getInt(_cursorIndexOfAudioId)));
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
