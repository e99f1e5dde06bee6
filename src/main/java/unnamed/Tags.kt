/*
 * Wraps a tag map; fromMap normalizes its input through TagMaps, while the constructor does not.
 */
package unnamed

data class Tags(val tags: Map<Any?, Any?>) {
    companion object {
        val EMPTY = Tags(emptyMap<Any?, Any?>())

        fun fromMap(map: Map<Any?, Any?>): Tags {
            return Tags(TagMaps.normalize(map))
        }
    }
}
