/*
 * Room entity for one song rating; an SN of 0 lets the table assign the key.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ratings")
class Rating(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SN") var sn: Long = 0L,
    var songId: Long,
    var rating: Int,
)
