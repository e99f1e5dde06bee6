/*
 * Declares the Room database over nine entity tables and hands out DAO accessors, some of which
 * share a DAO type. getDatabase caches one process-wide instance in the companion and builds it
 * under a lock when none is cached yet.
 */
package siva.nimmala.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.Album
import unnamed.AlbumDao
import unnamed.Entity
import unnamed.EntityDao
import unnamed.Genre
import unnamed.GenreDao
import unnamed.LongTriple
import unnamed.MostPlayedDao
import unnamed.Playlist2
import unnamed.PlaylistDao
import unnamed.PlaylistSong
import unnamed.QueueDao
import unnamed.RatingDao
import unnamed.QueueItem
import unnamed.Rating
import unnamed.RecentSongDao
import unnamed.SortEntry
import unnamed.TrackDao

/**
 * Raising this version without a matching migration makes the destructive fallback below drop and
 * recreate the tables, so stored rows are lost; exportSchema false means no schema file is
 * written.
 */
@Database([Entity::class, SortEntry::class, Album::class, Playlist2::class, LongTriple::class, Genre::class,
          QueueItem::class, Rating::class, PlaylistSong::class], version = 4, exportSchema = false)
abstract class M7DB : RoomDatabase() {

    abstract fun entityDao(): EntityDao
    abstract fun mostPlayedDao(): MostPlayedDao
    abstract fun queueDao(): QueueDao
    abstract fun albumDao(): AlbumDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun trackDao(): TrackDao
    abstract fun genreDao(): GenreDao
    abstract fun favoriteDao(): EntityDao
    abstract fun recentDao(): RecentSongDao
    abstract fun playlistSongDao(): TrackDao
    abstract fun historyDao(): RatingDao
    abstract fun folderDao(): QueueDao

    companion object {
        /**
         * Volatile makes a stored instance visible to threads that read INSTANCE outside the lock.
         */
        @Volatile
        private var INSTANCE: M7DB? = null

        fun getDatabase(context: Context): M7DB {
            // Returns the cached instance without locking when one is set; otherwise it builds one
            // inside the companion's monitor.
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(context, M7DB::class.java, "music7prodb")
                        .fallbackToDestructiveMigration().build()
                INSTANCE = instance
                instance
            }
        }
    }
}
