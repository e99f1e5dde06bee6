/*
 * Implements Room data access for the mostPlayed table, whose columns SN, songId and playCount map
 * to a LongTriple's first, second and third values. The constructor prepares adapters for
 * whole-entity insert, delete and update by SN. It also prepares shared statements for deleting by
 * song, deleting everything and incrementing a play count. Each write method first checks that it
 * is not running inside a suspending transaction, then runs in its own transaction and releases
 * any shared statement it used. Reads turn cursor rows into LongTriple lists, either once or as a
 * Flow that Room re-runs when the table changes.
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

public final class MostPlayedDaoImpl extends MostPlayedDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<LongTriple> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<LongTriple> deletionAdapter;

    public final EntityDeletionOrUpdateAdapter<LongTriple> updateAdapter;

    public final SharedSQLiteStatement deleteBySongIdStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement incrementPlayCountStatement;

    public MostPlayedDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LongTriple>(database) {
            @Override
            public String createQuery() {
                // nullif stores an SN of 0 as NULL, and OR IGNORE skips a row that breaks a
                // constraint without raising an error.
                return "INSERT OR IGNORE INTO `mostPlayed` (`SN`,`songId`,`playCount`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LongTriple entity) {
                // Bind positions follow the column list: getFirst is SN, getSecond is songId and
                // getThird is playCount.
                statement.bindLong(1, entity.getFirst());
                statement.bindLong(2, entity.getSecond());
                statement.bindLong(3, entity.getThird());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LongTriple>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `mostPlayed` WHERE `SN` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LongTriple entity) {
                // Only SN identifies the row to delete; songId and playCount are not bound.
                statement.bindLong(1, entity.getFirst());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LongTriple>(database) {
            @Override
            public String createQuery() {
                // The fourth placeholder repeats SN as the key in WHERE, and OR REPLACE deletes
                // any other row that the new values would conflict with on a unique constraint.
                return "UPDATE OR REPLACE `mostPlayed` SET `SN` = ?,`songId` = ?,`playCount` = ? WHERE `SN` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LongTriple entity) {
                statement.bindLong(1, entity.getFirst());
                statement.bindLong(2, entity.getSecond());
                statement.bindLong(3, entity.getThird());
                statement.bindLong(4, entity.getFirst());
            }
        };
        // Shared statements are compiled once and handed out through acquire and release, so each
        // use must release what it acquired.
        this.deleteBySongIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM mostPlayed WHERE songId=?";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM mostPlayed";
                return query;
            }
        };
        this.incrementPlayCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "UPDATE mostPlayed SET playCount = playCount + 1 WHERE songId=?";
                return query;
            }
        };
    }

    public static RoomDatabase getDatabase(MostPlayedDaoImpl dao) {
        return dao.database;
    }

    /**
     * No type converters are needed because all three columns are plain longs.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final LongTriple song) {
        // Refuses to run as a blocking call inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(song);
            // Marking success before endTransaction commits the work; if an exception skips this
            // line, endTransaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    @Override
    public void update(final LongTriple mostPlayed) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity; if no row has that SN, nothing changes.
            this.updateAdapter.handle(mostPlayed);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteBySongId(final long songId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteBySongIdStatement.acquire();
        int _argIndex = 1;
        // songId fills the single placeholder; every row with that song is deleted, whether there
        // are none or several.
        _stmt.bindLong(_argIndex, songId);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the shared slot after the transaction
            // ends, whether or not the delete succeeded.
            this.deleteBySongIdStatement.release(_stmt);
        }
    }

    @Override
    public void incrementPlayCount(final long itemId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.incrementPlayCountStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, itemId);
        try {
            this.database.beginTransaction();
            try {
                // Only existing rows with a matching songId are incremented; if the song has no
                // row yet, none is created here.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.incrementPlayCountStatement.release(_stmt);
        }
    }

    @Override
    public Flow observeAll() {
        final String _sql = "SELECT * FROM mostPlayed";
        // The query has no parameters, so it is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // inTransaction is false. The table name makes Room re-run call() whenever mostPlayed
        // changes, so a fresh list is emitted each time.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"mostPlayed"}, new Callable<List<LongTriple>>() {
            @Override
            public List<LongTriple> call() throws Exception {
                // Each emission opens and closes its own cursor, while the query object stays
                // alive for later re-runs.
                final Cursor _cursor = DBUtil.query(MostPlayedDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name; a missing column throws instead of
                    // reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
                    final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
                    final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list, never null.
                    final List<LongTriple> _result = new ArrayList<LongTriple>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _item_id;
                        _item_id = _cursor.getLong(_cursorIndexOfId);
                        final long _item_songId;
                        _item_songId = _cursor.getLong(_cursorIndexOfSongId);
                        final long _item_playCount;
                        _item_playCount = _cursor.getLong(_cursorIndexOfPlayCount);
                        final LongTriple _item = new LongTriple(_item_id, _item_songId, _item_playCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this Callable is finalized, because the
                // flow may run it many times.
                _statement.release();
            }
        });
    }

    @Override
    public List<LongTriple> getBySongId(final long songId) {
        final String _sql = "SELECT * FROM mostPlayed WHERE songId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, songId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
            final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
            final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
            final List<LongTriple> _result = new ArrayList<LongTriple>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _item_id;
                _item_id = _cursor.getLong(_cursorIndexOfId);
                final long _item_songId;
                _item_songId = _cursor.getLong(_cursorIndexOfSongId);
                final long _item_playCount;
                _item_playCount = _cursor.getLong(_cursorIndexOfPlayCount);
                final LongTriple _item = new LongTriple(_item_id, _item_songId, _item_playCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the flow version, this one-shot query releases its statement as soon as the
            // cursor is closed.
            _statement.release();
        }
    }
}
