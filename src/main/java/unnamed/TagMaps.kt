/*
 * Holds one helper that snapshots any map with toMap.
 */
package unnamed

object TagMaps {
    /** A read-only copy, so later changes to the caller's map don't reach the tags. */
    fun normalize(map: Map<Any?, Any?>): Map<Any?, Any?> = map.toMap()
}
