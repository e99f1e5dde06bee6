/*
 * Checks the stopwatch service's start, pause and reset commands against the broadcasts it sends.
 * The sample screen is set up first so that its own start request is recorded, and the listeners
 * are registered before any command so that every broadcast is seen. Each command goes straight to
 * the created service, and then the main looper's clock moves on so that ticks can fire.
 */
package siva.nimmala.sample

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import siva.nimmala.service.StopwatchService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StopwatchTest {
    @Test
    fun countsWhileRunningHoldsWhenPausedAndReturnsToZeroOnReset() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SampleStopWatchTest::class.java).setup()
        val service = Robolectric.buildService(StopwatchService::class.java).create()
        // -1 means no broadcast has been received yet.
        var elapsed = -1
        var running = false
        StopwatchService.registerUpdates(app) { _, i -> running = i.getBooleanExtra("IS_STOPWATCH_RUNNING", false); elapsed = i.getIntExtra("TIME_ELAPSED", -1) }
        StopwatchService.registerTicks(app) { _, i -> elapsed = i.getIntExtra("TIME_ELAPSED", -1) }
        // The screen's own commands reach the service as it sends them.
        assertEquals("MOVE_TO_BACKGROUND", shadowOf(app).nextStartedService.getStringExtra("STOPWATCH_ACTION"))
        fun send(action: String, seconds: Long = 0) {
            service.withIntent(Intent(app, StopwatchService::class.java).putExtra("STOPWATCH_ACTION", action)).startCommand(0, 1)
            // The looper's clock moves by the given seconds, so ticks are driven by this call and
            // not by real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        }
        // Three running seconds give an elapsed time of 3. Two paused seconds leave it at 3, and a
        // reset returns it to 0.
        send("START", 3)
        assertTrue(running)
        assertEquals(3, elapsed)
        send("PAUSE", 2)
        assertFalse(running)
        assertEquals(3, elapsed)
        send("RESET")
        assertEquals(0, elapsed)
    }
}
