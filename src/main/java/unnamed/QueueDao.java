/*
 * Room data-access object for the queue table: the constructor prepares the insert, delete and
 * update statements, and the two read methods map every row into a QueueItem. Writes run inside a
 * transaction that commits only if setTransactionSuccessful runs before endTransaction, so a
 * statement that throws is rolled back. getAll reads once, while getAllFlow repeats the same
 * mapping each time the queue table changes. The blocking methods assert they are not inside a
 * suspending transaction before touching the database.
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

public final class QueueDao extends BaseDao {
    /**
     * Every statement and query runs against this database; getDatabase exposes it to the flow
     * callable.
     */
    public final RoomDatabase __db;
    /**
     * With INSERT OR IGNORE, a row that breaks a unique or key constraint is skipped and the
     * existing row is kept.
     */
    public final EntityInsertionAdapter insertIgnoreAdapter;
    /**
     * With INSERT OR REPLACE, a conflicting existing row is deleted and the new one written;
     * insertAll uses this adapter.
     */
    public final EntityInsertionAdapter insertReplaceAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * These compiled statements are reused: acquire hands one out and release returns it, so each
     * acquire must be paired with a release.
     */
    public final SharedSQLiteStatement deleteBySongIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public QueueDao(RoomDatabase database) {
        __db = database;
        insertIgnoreAdapter = new EntityInsertionAdapter(database) {
            // Parameters are 1-based and must follow the column order of createQuery.
            public void bindItem(SupportSQLiteStatement statement, QueueItem item) {
                statement.bindLong(1, item.getSn());
                statement.bindLong(2, item.getSongId());
                statement.bindLong(3, item.getQueueId());
                statement.bindLong(4, item.getPosition());
                statement.bindString(5, item.getTmp());
                statement.bindLong(6, item.getPlayCount());
                statement.bindString(7, item.getDateText());
                statement.bindLong(8, item.getDateValue());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                bindItem(statement, (QueueItem) o);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores an SN of 0 as NULL instead of the literal 0.
                return "INSERT OR IGNORE INTO `queue` (`SN`,`songId`,`queueId`,`position`,`tmp`,`playCount`,`dateText`,`dateValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        insertReplaceAdapter = new EntityInsertionAdapter(database) {
            public void bindItem(SupportSQLiteStatement statement, QueueItem item) {
                statement.bindLong(1, item.getSn());
                statement.bindLong(2, item.getSongId());
                statement.bindLong(3, item.getQueueId());
                statement.bindLong(4, item.getPosition());
                statement.bindString(5, item.getTmp());
                statement.bindLong(6, item.getPlayCount());
                statement.bindString(7, item.getDateText());
                statement.bindLong(8, item.getDateValue());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                bindItem(statement, (QueueItem) o);
            }

            @Override
            public String createQuery() {
                // Binding matches the ignore adapter; only the conflict clause differs.
                return "INSERT OR REPLACE INTO `queue` (`SN`,`songId`,`queueId`,`position`,`tmp`,`playCount`,`dateText`,`dateValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bindItem(SupportSQLiteStatement statement, QueueItem item) {
                // Only SN identifies the row to delete; the other fields are not read.
                statement.bindLong(1, item.getSn());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                bindItem(statement, (QueueItem) o);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `queue` WHERE `SN` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bindItem(SupportSQLiteStatement statement, QueueItem item) {
                statement.bindLong(1, item.getSn());
                statement.bindLong(2, item.getSongId());
                statement.bindLong(3, item.getQueueId());
                statement.bindLong(4, item.getPosition());
                statement.bindString(5, item.getTmp());
                statement.bindLong(6, item.getPlayCount());
                statement.bindString(7, item.getDateText());
                statement.bindLong(8, item.getDateValue());
                // The ninth parameter is the WHERE key. SN is bound twice from the same getter, so
                // the key is rewritten to its own value.
                statement.bindLong(9, item.getSn());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                bindItem(statement, (QueueItem) o);
            }

            @Override
            public String createQuery() {
                // Because of OR REPLACE, a row whose unique values collide with the updated ones
                // is removed instead of the update failing.
                return "UPDATE OR REPLACE `queue` SET `SN` = ?,`songId` = ?,`queueId` = ?,`position` = ?,`tmp` = ?,`playCount` = ?,`dateText` = ?,`dateValue` = ? WHERE `SN` = ?";
            }
        };
        deleteBySongIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every queue entry for a song, however many times it was queued.
                return "DELETE FROM queue WHERE songId=?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM queue";
            }
        };
    }

    public static RoomDatabase getDatabase(QueueDao dao) {
        return dao.__db;
    }

    /**
     * The list is empty, so no type converters are needed for these columns.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(long sid) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteBySongIdStatement.acquire();
        // The parameter is bound before the transaction opens. The outer finally returns the
        // statement even if execution or the transaction throws.
        statement.bindLong(1, sid);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // If an exception skips this line, endTransaction rolls the delete back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteBySongIdStatement.release(statement);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Follows the same acquire, transaction and release pattern as delete; the statement takes
        // no parameters.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public List getAll() {
        // The query has zero bind arguments. It is pooled and must be released, which the finally
        // below does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM queue", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List list;
        try {
            // Columns are looked up by name once, so the column order of SELECT * does not matter.
            // A missing column throws IllegalArgumentException.
            int indexOfSn = CursorUtil.getColumnIndexOrThrow(cursor, "SN");
            int indexOfSongId = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
            int indexOfQueueId = CursorUtil.getColumnIndexOrThrow(cursor, "queueId");
            int indexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int indexOfTmp = CursorUtil.getColumnIndexOrThrow(cursor, "tmp");
            int indexOfPlayCount = CursorUtil.getColumnIndexOrThrow(cursor, "playCount");
            int indexOfDateText = CursorUtil.getColumnIndexOrThrow(cursor, "dateText");
            int indexOfDateValue = CursorUtil.getColumnIndexOrThrow(cursor, "dateValue");
            // The list is presized to the row count; an empty table yields an empty list, not
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long sn = cursor.getLong(indexOfSn);
                long songId = cursor.getLong(indexOfSongId);
                int queueId = cursor.getInt(indexOfQueueId);
                int position = cursor.getInt(indexOfPosition);
                String tmp = cursor.getString(indexOfTmp);
                long playCount = cursor.getLong(indexOfPlayCount);
                String dateText = cursor.getString(indexOfDateText);
                long dateValue = cursor.getLong(indexOfDateValue);
                list.add(new QueueItem(sn, songId, queueId, position, tmp, playCount, dateText, dateValue));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public Flow getAllFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM queue", 0);
        // The flow re-runs the callable when collected and whenever the "queue" table is
        // invalidated. false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"queue"}, new Callable() {
            @Override
            public List call() {
                // The database is reached through getDatabase from inside the anonymous callable.
                // The cursor is closed after each run, but the query is kept for the next
                // emission.
                Cursor cursor = DBUtil.query(QueueDao.getDatabase(QueueDao.this), query, false, null);
                List list;
                try {
                    int indexOfSn = CursorUtil.getColumnIndexOrThrow(cursor, "SN");
                    int indexOfSongId = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
                    int indexOfQueueId = CursorUtil.getColumnIndexOrThrow(cursor, "queueId");
                    int indexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int indexOfTmp = CursorUtil.getColumnIndexOrThrow(cursor, "tmp");
                    int indexOfPlayCount = CursorUtil.getColumnIndexOrThrow(cursor, "playCount");
                    int indexOfDateText = CursorUtil.getColumnIndexOrThrow(cursor, "dateText");
                    int indexOfDateValue = CursorUtil.getColumnIndexOrThrow(cursor, "dateValue");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long sn = cursor.getLong(indexOfSn);
                        long songId = cursor.getLong(indexOfSongId);
                        int queueId = cursor.getInt(indexOfQueueId);
                        int position = cursor.getInt(indexOfPosition);
                        String tmp = cursor.getString(indexOfTmp);
                        long playCount = cursor.getLong(indexOfPlayCount);
                        String dateText = cursor.getString(indexOfDateText);
                        long dateValue = cursor.getLong(indexOfDateValue);
                        list.add(new QueueItem(sn, songId, queueId, position, tmp, playCount, dateText, dateValue));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // The query is shared by every emission, so it is released only with the callable.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertAll(List list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertReplaceAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
