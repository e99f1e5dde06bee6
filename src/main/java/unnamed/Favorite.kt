/*
 * Row model for a favorite song that converts to and from Entity; id and order are read-only views
 * of trackId and position.
 */
package unnamed

/**
 * A favorite song and its place in the favorites list (a row of the `favorites` table).
 */
data class Favorite(
    val trackId: Long,
    var position: Int,
    val title: String? = null,
    val duration: Long = 0L,
    val dateAdded: Long = DateUtils.now(),
) {
    val id: Long get() = trackId

    val order: Int get() = position

    /**
     * Always writes state 0 and enabled true, and position is widened to Long.
     */
    fun toEntity() = Entity(duration = duration, position = position.toLong(), state = 0, title = title, id = trackId,
        enabled = true)

    companion object {
        // dateAdded is not taken from the entity, so it gets the default, DateUtils.now() at
        // conversion time.
        fun of(entity: Entity) = Favorite(entity.id, entity.position.toInt(), entity.title, entity.duration)
    }
}

typealias SongPlacement = Favorite
