/*
 * Room entity for a queued song, with its creation time stamped at construction. create fills only
 * the song and its position and leaves the rest at their defaults.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the `queue` table. An SN of 0 lets the table assign the key on insert.
 */
@Entity(tableName = "queue")
class QueueItem(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SN") var sn: Long = 0L,
    var songId: Long,
    var queueId: Int = 0,
    var position: Int,
    var tmp: String = "",
    var playCount: Long = 0L,
    var dateText: String = DateUtils.formatDate(),
    var dateValue: Long = DateUtils.now(),
) {
    /**
     * Returns songId under another name.
     */
    val trackId: Long get() = songId

    companion object {
        fun create(songId: Long, position: Int) = QueueItem(songId = songId, position = position)
    }
}
