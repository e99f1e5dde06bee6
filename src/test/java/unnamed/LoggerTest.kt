/*
 * Checks that Logger.info prefixes a line with its caller's class and method, that append adds a
 * plain line, that flush makes both lines appear in getLogs, and that clearing the returned list
 * empties the log.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoggerTest {
    @Test
    fun loggedLineReachesGetLogsAndClearEmptiesIt() {
        Logger.info("Queue size: 3")
        Logger.append("Colors are empty..!")
        Logger.flush()

        val logs = Logger.getLogs()
        assertTrue(logs.any { it.contains("LoggerTest.loggedLineReachesGetLogsAndClearEmptiesIt") && it.endsWith(": Queue size: 3") })
        assertTrue(logs.last().endsWith(": Colors are empty..!"))

        // Clearing the returned list also empties the next getLogs result, so the list is Logger's
        // own store and not a copy.
        logs.clear()
        assertEquals(0, Logger.getLogs().size)
    }
}
