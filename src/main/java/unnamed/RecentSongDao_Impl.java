/*
 * Stores DayForecast objects as rows of the recent table through Room and reads them back. The
 * constructor compiles its insert, delete, update and delete statements once against the given
 * RoomDatabase. insert and deleteBySongId reuse those statements, and each wraps its write in a
 * transaction that commits only if the statement returns without throwing. getBySongId reads
 * synchronously, while getAllFlow hands the same row mapping to Room, which runs it again whenever
 * the table changes. Each read builds one DayForecast per row, taking the columns in table order.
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

public final class RecentSongDao_Impl extends RecentSongDao {
  /**
   * The database that every statement and query runs against; getDatabase exposes it to the Flow
   * callable.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<DayForecast> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<DayForecast> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<DayForecast> updateAdapter;

  public final SharedSQLiteStatement deleteBySongStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public RecentSongDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DayForecast>(database) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips, without an error, any row that breaks a constraint, such as an
        // existing SN. nullif stores a bound SN of 0 as NULL, and if SN is an integer primary key,
        // SQLite then assigns the next row id.
        return "INSERT OR IGNORE INTO `recent` (`SN`,`songId`,`position`,`tmp`,`playCount`,`dateText`,`dateValue`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DayForecast entity) {
        // Slot numbers follow the column list in the query, so slot 1 feeds SN and slot 7 feeds
        // dateValue; moving a getter changes which column receives its value.
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        statement.bindLong(3, entity.getWeatherCode());
        statement.bindString(4, entity.getTmp());
        statement.bindLong(5, entity.getWindSpeed());
        statement.bindString(6, entity.getDateText());
        statement.bindLong(7, entity.getLastUpdated());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DayForecast>(database) {
      @Override
      public String createQuery() {
        // Matches rows by SN alone, so slot 1 takes the same getter that feeds SN in the insert.
        return "DELETE FROM `recent` WHERE `SN` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DayForecast entity) {
        statement.bindLong(1, entity.getStartTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DayForecast>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values clash with another row's constraint, that other row is
        // removed and the update goes ahead.
        return "UPDATE OR REPLACE `recent` SET `SN` = ?,`songId` = ?,`position` = ?,`tmp` = ?,`playCount` = ?,`dateText` = ?,`dateValue` = ? WHERE `SN` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DayForecast entity) {
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        statement.bindLong(3, entity.getWeatherCode());
        statement.bindString(4, entity.getTmp());
        statement.bindLong(5, entity.getWindSpeed());
        statement.bindString(6, entity.getDateText());
        statement.bindLong(7, entity.getLastUpdated());
        // Slot 8 fills the WHERE clause with the same key as slot 1, so the row is found by its
        // current SN.
        statement.bindLong(8, entity.getStartTime());
      }
    };
    // Compiled once and shared: acquire hands out the cached statement when it is free, and
    // release must give it back.
    this.deleteBySongStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent WHERE songId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent";
        return _query;
      }
    };
  }

  public static RoomDatabase getDatabase(RecentSongDao_Impl dao) {
    return dao.database;
  }

  /**
   * Returns an empty list because this DAO declares no type converters.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteBySongId(final long songId) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteBySongStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, songId);
    try {
      database.beginTransaction();
      try {
        // setTransactionSuccessful runs only if the delete returns; otherwise endTransaction rolls
        // the delete back.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // The outer finally gives the statement back even when beginning or ending the transaction
      // throws.
      deleteBySongStatement.release(_stmt);
    }
  }

  @Override
  public Flow<List<DayForecast>> getAllFlow() {
    final String _sql = "SELECT * FROM recent";
    // A pooled query with no arguments; it stays acquired for the life of the flow and is released
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The flow runs call again each time Room
    // marks the recent table as changed, and emits a fresh list.
    return CoroutinesRoom.createFlow(database, false, new String[] {"recent"}, new Callable<List<DayForecast>>() {
      @Override
      public List<DayForecast> call() throws Exception {
        final Cursor _cursor = DBUtil.query(RecentSongDao_Impl.getDatabase(RecentSongDao_Impl.this), _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the loop; a missing column
          // throws IllegalArgumentException.
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTmp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmp");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
          final int _cursorIndexOfDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "dateText");
          final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValue");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<DayForecast> _result = new ArrayList<DayForecast>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DayForecast _item;
            final long _tmpSn;
            _tmpSn = _cursor.getLong(_cursorIndexOfSn);
            final long _item_1;
            _item_1 = _cursor.getLong(_cursorIndexOfSongId);
            final int _item_2;
            _item_2 = _cursor.getInt(_cursorIndexOfPosition);
            final String _item_3;
            _item_3 = _cursor.getString(_cursorIndexOfTmp);
            final long _item_4;
            _item_4 = _cursor.getLong(_cursorIndexOfPlayCount);
            final String _item_5;
            _item_5 = _cursor.getString(_cursorIndexOfDateText);
            final long _item_6;
            _item_6 = _cursor.getLong(_cursorIndexOfDateValue);
            // The constructor arguments follow the table's column order, from SN through
            // dateValue.
            _item = new DayForecast(_tmpSn,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing the query here, not after each run, lets every later run reuse it.
        _statement.release();
      }
    });
  }

  @Override
  public List<DayForecast> getBySongId(final long songId) {
    final String _sql = "SELECT * FROM recent WHERE songId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, songId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTmp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmp");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "dateText");
      final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValue");
      final List<DayForecast> _result = new ArrayList<DayForecast>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DayForecast _item;
        final long _tmpSn;
        _tmpSn = _cursor.getLong(_cursorIndexOfSn);
        final long _item_1;
        _item_1 = _cursor.getLong(_cursorIndexOfSongId);
        final int _item_2;
        _item_2 = _cursor.getInt(_cursorIndexOfPosition);
        final String _item_3;
        _item_3 = _cursor.getString(_cursorIndexOfTmp);
        final long _item_4;
        _item_4 = _cursor.getLong(_cursorIndexOfPlayCount);
        final String _item_5;
        _item_5 = _cursor.getString(_cursorIndexOfDateText);
        final long _item_6;
        _item_6 = _cursor.getLong(_cursorIndexOfDateValue);
        _item = new DayForecast(_tmpSn,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed on every exit, including a failed column
      // lookup.
      _statement.release();
    }
  }

  @Override
  public void insert(final DayForecast history) {
    database.assertNotSuspendingTransaction();
    // The insert commits only if insertionAdapter.insert returns; if it throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back. A row that is ignored
    // because of a conflict still commits, with no change.
    database.beginTransaction();
    try {
      insertionAdapter.insert(history);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
