/*
 * Runs each write inside its own transaction through a prepared adapter or shared statement, and
 * reads rows back through one cursor mapper used by both the id query and the observed list. The
 * insert and update adapters share one binder, so both SQL strings must list columns in the same
 * order. Every blocking method must be called outside a suspending transaction, while getBackend
 * returns a flow that reruns its query whenever the favorites table changes.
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

/**
 * Data access for the `favorites` table; a row's id is the song id, so a song is a favorite once.
 */
public final class EntityDao_Impl extends EntityDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Entity> __insertionAdapterOfEntity;

    public final EntityDeletionOrUpdateAdapter<Entity> __deletionAdapterOfEntity;

    public final EntityDeletionOrUpdateAdapter<Entity> __updateAdapterOfEntity;

    public final SharedSQLiteStatement __preparedStmtOfRemoveById;

    public EntityDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEntity = new EntityInsertionAdapter<Entity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes inserting an existing id overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `favorites` (`duration`,`position`,`state`,`title`,`id`,`enabled`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Entity entity) {
                bindEntity(statement, entity);
            }
        };
        this.__deletionAdapterOfEntity = new EntityDeletionOrUpdateAdapter<Entity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Entity entity) {
                // Only the id is bound; the entity's other fields play no part in which row is
                // deleted.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfEntity = new EntityDeletionOrUpdateAdapter<Entity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `favorites` SET `duration` = ?,`position` = ?,`state` = ?,`title` = ?,`id` = ?,`enabled` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Entity entity) {
                bindEntity(statement, entity);
                // The id fills both the SET at parameter 5 and the WHERE at parameter 7, so an
                // update never moves a row to a new id, and an id with no row updates nothing.
                statement.bindLong(7, entity.getId());
            }
        };
        // One compiled statement is reused across calls; removeById must release what it acquires.
        this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorites WHERE id = ?";
            }
        };
    }

    /**
     * Indices 1 to 6 follow the column order of the insert and update SQL; a null title becomes
     * SQL NULL and enabled is stored as 1 or 0.
     */
    private static void bindEntity(SupportSQLiteStatement statement, Entity entity) {
        statement.bindLong(1, entity.getDuration());
        statement.bindLong(2, entity.getPosition());
        statement.bindLong(3, entity.getState());
        if (entity.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getTitle());
        }
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getEnabled() ? 1 : 0);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final Entity entity) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEntity.insert(entity);
            // Marked successful only after the adapter returns; if it throws, endTransaction in
            // finally rolls the change back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Entity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Entity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeById(final long id) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the try, so the outer finally always releases the statement, even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
        _stmt.bindLong(1, id);
        try {
            __db.beginTransaction();
            try {
                // Deleting an id that has no row changes nothing and raises no error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfRemoveById.release(_stmt);
        }
    }

    @Override
    public List<Entity> queryById(final long id) {
        // Returns an empty list when no row has the id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE id = ?", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            // Both the cursor and the pooled query are freed here, on success or exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the favorites in position order each time the table changes.
     */
    @Override
    public Flow<List<Entity>> getBackend() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites ORDER BY position", 0);
        // The single acquired query is rerun on every invalidation of favorites and released only
        // when the callable is finalized, so it must not be released after each run.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"favorites"}, new Callable<List<Entity>>() {
            @Override
            public List<Entity> call() throws Exception {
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

    private static List<Entity> readAll(Cursor _cursor) {
        // Columns are found by name, throwing when one is missing, so the order in which SELECT *
        // returns them does not matter.
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
        final List<Entity> _result = new ArrayList<Entity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            // A NULL title reads back as null, matching how bindEntity writes it.
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result.add(new Entity(_cursor.getLong(_cursorIndexOfDuration), _cursor.getLong(_cursorIndexOfPosition),
                    _cursor.getInt(_cursorIndexOfState), _tmpTitle, _cursor.getLong(_cursorIndexOfId),
                    _cursor.getInt(_cursorIndexOfEnabled) != 0));
        }
        return _result;
    }
}
