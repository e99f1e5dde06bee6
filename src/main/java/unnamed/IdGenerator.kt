/*
 * Issues ids that only rise, from one atomic counter shared by all callers in the process.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Ids for rows made in the app before they are written, e.g. a playlist whose songs are added
 * under its id right away. Time based, and never the same twice within one run.
 */
object IdGenerator {
    private val last = AtomicLong(0L)

    /**
     * Takes the later of now and last plus one; e.g. two calls at millisecond 1000 give 1000 then
     * 1001.
     */
    fun newId(): Long = last.updateAndGet { prev -> maxOf(prev + 1, System.currentTimeMillis()) }
}
