package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the `recent` table: `id` is the song id, `date` the text time of the play.
 */
@Entity(tableName = "recent")
class SortEntry(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SN") var sn: Long = 0L,
    @ColumnInfo(name = "songId") var id: Long,
    var position: Int = 0,
    var tmp: String = "",
    var playCount: Long = 0L,
    @ColumnInfo(name = "dateText") var date: String = DateUtils.formatDate(),
    var dateValue: Long = DateUtils.now(),
)
