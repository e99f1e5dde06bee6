package unnamed

/**
 * position and state have no defaults, so every construction must supply them.
 */
class Entity(
    var duration: Long = 0L,
    var position: Long,
    var state: Int,
    var title: String? = null,
    var id: Long = 0L,
    var enabled: Boolean = false,
)
