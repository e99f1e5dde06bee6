/*
 * Carries out AlbumDao on the RoomDatabase passed in. The constructor builds one insertion adapter
 * that maps an Album to the six columns of an INSERT OR REPLACE, insertAll runs it inside one
 * transaction, and getAll maps every row of the table back to an Album. Neither method may be
 * called from inside a suspending transaction.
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

public final class AlbumDao_Impl extends AlbumDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Album> __insertionAdapterOfAlbum;

    public AlbumDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAlbum = new EntityInsertionAdapter<Album>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an album whose id already exists overwrite that row instead of
                // failing, so saving the same list twice leaves one row per id.
                return "INSERT OR REPLACE INTO `albums` (`id`,`album`,`artist`,`year`,`songs`,`art`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Album entity) {
                // Indexes start at 1 and follow the column order of the query above: id, album,
                // artist, year, songs, art.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getAlbum());
                statement.bindString(3, entity.getArtist());
                statement.bindLong(4, entity.getYear());
                statement.bindString(5, entity.getNumberOfSongs());
                statement.bindString(6, entity.getAlbumArt());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<Album> albums) {
        __db.assertNotSuspendingTransaction();
        // One transaction for the whole list: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every row back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlbum.insert(albums);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Album> getAll() {
        // The query has no bind arguments, hence 0; the statement comes from Room's pool and goes
        // back in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM albums", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once, before the loop, so a missing column throws at once
            // rather than midway through the rows.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfSongs = CursorUtil.getColumnIndexOrThrow(_cursor, "songs");
            final int _cursorIndexOfArt = CursorUtil.getColumnIndexOrThrow(_cursor, "art");
            // Sized to the row count; an empty table gives an empty list, not null.
            final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new Album(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfAlbum),
                        _cursor.getString(_cursorIndexOfArtist), _cursor.getLong(_cursorIndexOfYear),
                        _cursor.getString(_cursorIndexOfSongs), _cursor.getString(_cursorIndexOfArt)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
