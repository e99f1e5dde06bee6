package siva.nimmala.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AlbumDao;
import unnamed.AlbumDao_Impl;
import unnamed.EntityDao;
import unnamed.EntityDao_Impl;
import unnamed.GenreDao;
import unnamed.GenreDao_Impl;
import unnamed.MostPlayedDao;
import unnamed.MostPlayedDaoImpl;
import unnamed.PlaylistDao;
import unnamed.PlaylistDao_Impl;
import unnamed.QueueDao;
import unnamed.RatingDao;
import unnamed.RatingDao_Impl;
import unnamed.RecentSongDao;
import unnamed.RecentSongDao_Impl;
import unnamed.TrackDao;
import unnamed.TrackDao_Impl;

/**
 * Room's implementation of M7DB: creates and checks the tables of the entities and hands out one
 * instance of each DAO.
 */
public final class M7DB_Impl extends M7DB {
    private static final String IDENTITY_HASH = "5d3c0d1f8a6e4b2c9e7f1a3b5c7d9e0f";

    /**
     * Each table: name, entity, then its columns as {name, affinity, notNull, primary key position}.
     */
    private static final String[][][] TABLES = {
            {{"favorites", "unnamed.Entity"}, {"duration", "INTEGER", "1", "0"}, {"position", "INTEGER", "1", "0"},
                    {"state", "INTEGER", "1", "0"}, {"title", "TEXT", "0", "0"}, {"id", "INTEGER", "1", "1"},
                    {"enabled", "INTEGER", "1", "0"}},
            {{"recent", "unnamed.SortEntry"}, {"SN", "INTEGER", "1", "1"}, {"songId", "INTEGER", "1", "0"},
                    {"position", "INTEGER", "1", "0"}, {"tmp", "TEXT", "1", "0"}, {"playCount", "INTEGER", "1", "0"},
                    {"dateText", "TEXT", "1", "0"}, {"dateValue", "INTEGER", "1", "0"}},
            {{"albums", "unnamed.Album"}, {"id", "INTEGER", "1", "1"}, {"album", "TEXT", "1", "0"},
                    {"artist", "TEXT", "1", "0"}, {"year", "INTEGER", "1", "0"}, {"songs", "TEXT", "1", "0"},
                    {"art", "TEXT", "1", "0"}},
            {{"playlists", "unnamed.Playlist2"}, {"id", "INTEGER", "1", "1"}, {"mediaId", "INTEGER", "1", "0"},
                    {"name", "TEXT", "1", "0"}, {"isLegacy", "INTEGER", "1", "0"}, {"createdAt", "INTEGER", "1", "0"}},
            {{"mostPlayed", "unnamed.LongTriple"}, {"SN", "INTEGER", "1", "1"}, {"songId", "INTEGER", "1", "0"},
                    {"playCount", "INTEGER", "1", "0"}},
            {{"genres", "unnamed.Genre"}, {"id", "INTEGER", "1", "1"}, {"name", "TEXT", "1", "0"},
                    {"albumId", "INTEGER", "1", "0"}, {"artistId", "INTEGER", "1", "0"}, {"audioId", "INTEGER", "1", "0"}},
            {{"queue", "unnamed.QueueItem"}, {"SN", "INTEGER", "1", "1"}, {"songId", "INTEGER", "1", "0"},
                    {"queueId", "INTEGER", "1", "0"}, {"position", "INTEGER", "1", "0"}, {"tmp", "TEXT", "1", "0"},
                    {"playCount", "INTEGER", "1", "0"}, {"dateText", "TEXT", "1", "0"}, {"dateValue", "INTEGER", "1", "0"}},
            {{"ratings", "unnamed.Rating"}, {"SN", "INTEGER", "1", "1"}, {"songId", "INTEGER", "1", "0"},
                    {"rating", "INTEGER", "1", "0"}},
            {{"playlistSongs", "unnamed.PlaylistSong"}, {"id", "INTEGER", "1", "1"}, {"playlistId", "INTEGER", "1", "0"},
                    {"songId", "INTEGER", "1", "0"}, {"position", "INTEGER", "1", "0"}},
    };

    private volatile EntityDao _entityDao;

    private volatile MostPlayedDao _mostPlayedDao;

    private volatile QueueDao _queueDao;

    private volatile AlbumDao _albumDao;

    private volatile PlaylistDao _playlistDao;

    private volatile TrackDao _trackDao;

    private volatile GenreDao _genreDao;

    private volatile RecentSongDao _recentSongDao;

    private volatile RatingDao _ratingDao;

    /**
     * The CREATE TABLE statement Room writes for the table: an auto-generated key (the queue, recent,
     * mostPlayed, ratings, playlists and playlistSongs tables) is declared inline, any other key as
     * PRIMARY KEY(...).
     */
    private static String createQuery(String[][] table) {
        final boolean autoKey = !table[0][0].equals("favorites") && !table[0][0].equals("albums")
                && !table[0][0].equals("genres");
        final StringBuilder _sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0][0]).append("` (");
        String _key = null;
        for (int i = 1; i < table.length; i++) {
            final String[] _column = table[i];
            if (i > 1) _sql.append(", ");
            _sql.append('`').append(_column[0]).append("` ").append(_column[1]);
            if (!_column[3].equals("0")) {
                if (autoKey) _sql.append(" PRIMARY KEY AUTOINCREMENT");
                else _key = _column[0];
            }
            if (_column[2].equals("1")) _sql.append(" NOT NULL");
        }
        if (_key != null) _sql.append(", PRIMARY KEY(`").append(_key).append("`)");
        return _sql.append(')').toString();
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                for (String[][] _table : TABLES) {
                    db.execSQL(createQuery(_table));
                }
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                for (String[][] _table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + _table[0][0] + "`");
                }
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                for (String[][] _table : TABLES) {
                    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(_table.length - 1);
                    for (int i = 1; i < _table.length; i++) {
                        final String[] _column = _table[i];
                        _columns.put(_column[0], new TableInfo.Column(_column[0], _column[1], _column[2].equals("1"),
                                Integer.parseInt(_column[3]), null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    final TableInfo _info = new TableInfo(_table[0][0], _columns,
                            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                    final TableInfo _existing = TableInfo.read(db, _table[0][0]);
                    if (!_info.equals(_existing)) {
                        return new RoomOpenHelper.ValidationResult(false, _table[0][0] + "(" + _table[0][1] + ").\n"
                                + " Expected:\n" + _info + "\n" + " Found:\n" + _existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        final String[] _tableNames = new String[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            _tableNames[i] = TABLES[i][0][0];
        }
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String[][] _table : TABLES) {
                _db.execSQL("DELETE FROM `" + _table[0][0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<Class<?>, List<Class<?>>>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public EntityDao entityDao() {
        if (_entityDao != null) {
            return _entityDao;
        } else {
            synchronized (this) {
                if (_entityDao == null) {
                    _entityDao = new EntityDao_Impl(this);
                }
                return _entityDao;
            }
        }
    }

    @Override
    public MostPlayedDao mostPlayedDao() {
        if (_mostPlayedDao != null) {
            return _mostPlayedDao;
        } else {
            synchronized (this) {
                if (_mostPlayedDao == null) {
                    _mostPlayedDao = new MostPlayedDaoImpl(this);
                }
                return _mostPlayedDao;
            }
        }
    }

    @Override
    public QueueDao queueDao() {
        if (_queueDao != null) {
            return _queueDao;
        } else {
            synchronized (this) {
                if (_queueDao == null) {
                    _queueDao = new QueueDao(this);
                }
                return _queueDao;
            }
        }
    }

    @Override
    public AlbumDao albumDao() {
        if (_albumDao != null) {
            return _albumDao;
        } else {
            synchronized (this) {
                if (_albumDao == null) {
                    _albumDao = new AlbumDao_Impl(this);
                }
                return _albumDao;
            }
        }
    }

    @Override
    public PlaylistDao playlistDao() {
        if (_playlistDao != null) {
            return _playlistDao;
        } else {
            synchronized (this) {
                if (_playlistDao == null) {
                    _playlistDao = new PlaylistDao_Impl(this);
                }
                return _playlistDao;
            }
        }
    }

    @Override
    public TrackDao trackDao() {
        if (_trackDao != null) {
            return _trackDao;
        } else {
            synchronized (this) {
                if (_trackDao == null) {
                    _trackDao = new TrackDao_Impl(this);
                }
                return _trackDao;
            }
        }
    }

    @Override
    public GenreDao genreDao() {
        if (_genreDao != null) {
            return _genreDao;
        } else {
            synchronized (this) {
                if (_genreDao == null) {
                    _genreDao = new GenreDao_Impl(this);
                }
                return _genreDao;
            }
        }
    }

    @Override
    public EntityDao favoriteDao() {
        return entityDao();
    }

    @Override
    public RecentSongDao recentDao() {
        if (_recentSongDao != null) {
            return _recentSongDao;
        } else {
            synchronized (this) {
                if (_recentSongDao == null) {
                    _recentSongDao = new RecentSongDao_Impl(this);
                }
                return _recentSongDao;
            }
        }
    }

    @Override
    public TrackDao playlistSongDao() {
        return trackDao();
    }

    @Override
    public RatingDao historyDao() {
        if (_ratingDao != null) {
            return _ratingDao;
        } else {
            synchronized (this) {
                if (_ratingDao == null) {
                    _ratingDao = new RatingDao_Impl(this);
                }
                return _ratingDao;
            }
        }
    }

    @Override
    public QueueDao folderDao() {
        return queueDao();
    }
}
