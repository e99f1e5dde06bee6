package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An album of the `albums` table, in the shape MediaStore gives it (NUMBER_OF_SONGS as text).
 */
@Entity(tableName = "albums")
data class Album(
    @PrimaryKey val id: Long,
    val album: String = "",
    val artist: String = "",
    val year: Long = 0L,
    val songs: String = "",
    val art: String = "",
)
