/*
 * Implementations report both edges, and the span's length is end minus start.
 */
package unnamed

/** The span, in pixels, that items are laid out in. */
interface LayoutMetrics {
    fun start(): Int

    fun end(): Int
}
