package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A song in a playlist (`playlistSongs` table), kept in `position` order.
 */
@Entity(tableName = "playlistSongs")
data class PlaylistSong(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var playlistId: Long = 0L,
    var songId: Long = 0L,
    var position: Int = 0,
)
