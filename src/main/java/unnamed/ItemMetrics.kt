/*
 * Implementations supply one pixel value, read through size, for layout measurement.
 */
package unnamed

/** The length, in pixels, of one item along the layout's axis. */
interface ItemMetrics {
    fun size(): Int
}
