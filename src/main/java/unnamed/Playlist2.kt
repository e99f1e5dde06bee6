package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A playlist of the `playlists` table. `mediaId` is the MediaStore playlist it was imported from
 * (legacy), -1 for one made in the app.
 */
@Entity(tableName = "playlists")
data class Playlist2(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var mediaId: Long = -1L,
    var name: String = "",
    var isLegacy: Boolean = false,
    var createdAt: Long = DateUtils.now(),
)
