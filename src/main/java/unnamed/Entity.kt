/*
 * Room row for the favorites table, keyed by id; position and state must be supplied.
 */
package unnamed

import androidx.room.PrimaryKey

@androidx.room.Entity(tableName = "favorites")
class Entity(
    var duration: Long = 0L,
    var position: Long,
    var state: Int,
    var title: String? = null,
    @PrimaryKey var id: Long = 0L,
    var enabled: Boolean = false,
)
