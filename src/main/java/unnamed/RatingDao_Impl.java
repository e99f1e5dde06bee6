/*
 * Room DAO for the ratings table. The constructor prepares insert, delete and update adapters that
 * bind a Rating's fields to fixed statements, plus three shared statements keyed by songId or
 * covering the whole table. observeAll builds a Flow that reruns its query whenever Room reports a
 * change to ratings, reading each row into a new Rating. All statements go through the one
 * RoomDatabase passed in.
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
 * Data access for the ratings table, with columns SN, songId and rating. SN is the key the delete
 * and update adapters match on.
 */
public final class RatingDao_Impl extends RatingDao {
    /**
     * The database that every adapter, statement and query here runs against.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfRating;
    public final EntityInsertionAdapter __insertionAdapterOfRating;
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfRating;
    /**
     * Room compiles each shared statement once and reuses it between calls instead of preparing it
     * anew.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteBySongStatement;
    public final SharedSQLiteStatement updateRatingStatement;

    public RatingDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfRating = new EntityInsertionAdapter(database) {
            public void bindValues(SupportSQLiteStatement supportSQLiteStatement, Rating rating) {
                // Bind indexes follow the placeholder order in createQuery.
                supportSQLiteStatement.bindLong(1, rating.getSn());
                supportSQLiteStatement.bindLong(2, rating.getSongId());
                // rating is an Int, widened to long for binding.
                supportSQLiteStatement.bindLong(3, rating.getRating());
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                // The adapter receives untyped objects; anything that is not a Rating fails this
                // cast with ClassCastException.
                bindValues(supportSQLiteStatement, (Rating) o);
            }

            @Override
            public String createQuery() {
                // An SN of 0 is sent as NULL, so 0 marks a rating not yet stored. OR REPLACE turns
                // a clash on an existing key into an overwrite.
                return "INSERT OR REPLACE INTO `ratings` (`SN`,`songId`,`rating`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.__deletionAdapterOfRating = new EntityDeletionOrUpdateAdapter(database) {
            public void bindValues(SupportSQLiteStatement supportSQLiteStatement, Rating rating) {
                // Rows are matched by SN alone; songId and rating are ignored.
                supportSQLiteStatement.bindLong(1, rating.getSn());
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                bindValues(supportSQLiteStatement, (Rating) o);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ratings` WHERE `SN` = ?";
            }
        };
        this.__updateAdapterOfRating = new EntityDeletionOrUpdateAdapter(database) {
            public void bindValues(SupportSQLiteStatement supportSQLiteStatement, Rating rating) {
                supportSQLiteStatement.bindLong(1, rating.getSn());
                supportSQLiteStatement.bindLong(2, rating.getSongId());
                supportSQLiteStatement.bindLong(3, rating.getRating());
                // SN is bound both as the new value and in the WHERE clause, so an update never
                // moves a row to a different SN.
                supportSQLiteStatement.bindLong(4, rating.getSn());
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                bindValues(supportSQLiteStatement, (Rating) o);
            }

            @Override
            public String createQuery() {
                // OR REPLACE means an update that collides with a unique constraint removes the
                // conflicting row instead of failing.
                return "UPDATE OR REPLACE `ratings` SET `SN` = ?,`songId` = ?,`rating` = ? WHERE `SN` = ?";
            }
        };
        // Its one placeholder takes the songId.
        this.deleteBySongStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every rating row for that song, which may be more than one.
                return "DELETE FROM ratings WHERE songId=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Empties the table; with no placeholders, nothing needs binding.
                return "DELETE FROM ratings";
            }
        };
        // Placeholders bind in order: the new rating first, then the songId.
        this.updateRatingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Sets the same rating on every row that has this songId.
                return "UPDATE ratings SET rating = ? WHERE songId=?";
            }
        };
    }

    /**
     * Lets the anonymous Callable below reach the database.
     */
    public static RoomDatabase getDatabase(RatingDao_Impl dao) {
        return dao.__db;
    }

    /**
     * No type converters are needed, since every column is a long or an int.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow observeAll() {
        // The query takes no bind arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ratings", 0);
        // Not run in a transaction. The flow re-runs call() whenever the ratings table changes.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"ratings"}, new Callable<List<Rating>>() {
            @Override
            public void finalize() {
                // Runs when the Callable is garbage-collected, returning the pooled query once the
                // flow can no longer call it.
                acquire.release();
            }

            @Override
            public List<Rating> call() throws Exception {
                // Each run opens a fresh cursor over the whole table.
                Cursor query = DBUtil.query(getDatabase(RatingDao_Impl.this), acquire, false, null);
                try {
                    // Throws if a column is absent, and the finally block still closes the cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "SN");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "songId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    // Presized to the row count; an empty table gives an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Rating is built positionally as SN, songId and rating; rating is read
                        // with getInt to match its Int field.
                        arrayList.add(new Rating(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }
}
