/*
 * Room entity for table "genres" keyed by id; numbers default to -1.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "genres")
data class Genre(
    @PrimaryKey val id: Long = -1L,
    val name: String = "",
    val albumId: Long = -1L,
    val artistId: Int = -1,
    val audioId: Int = -1,
)
