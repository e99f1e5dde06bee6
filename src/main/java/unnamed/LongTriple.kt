/*
 * Room entity for the mostPlayed table with one row per song. trackId returns the songId column
 * and score returns the playCount column.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mostPlayed")
class LongTriple (
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SN") var first: Long = 0L,
    @ColumnInfo(name = "songId") var second: Long,
    @ColumnInfo(name = "playCount") var third: Long
) {
    val trackId: Long get() = second

    val score: Long get() = third
}
