package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An album row from MediaStore, also stored in the `albums` table; numberOfSongs is kept as the
 * text the cursor gives.
 */
@Entity(tableName = "albums")
data class Album(
    @PrimaryKey val id: Long,
    val album: String = "",
    val artist: String = "",
    val year: Long = 0,
    @ColumnInfo(name = "songs") val numberOfSongs: String = "",
    @ColumnInfo(name = "art") val albumArt: String = "",
)
