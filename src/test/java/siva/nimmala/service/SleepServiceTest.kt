package siva.nimmala.service

import android.app.NotificationManager
import android.content.Intent
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.formatDate

@RunWith(RobolectricTestRunner::class)
class SleepServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    // The countdown runs on a background dispatcher against the wall clock, so the test waits real seconds.
    private fun runFor(minutesAhead: Int, reset: Boolean = false, seconds: Long): List<Intent> {
        val service = Robolectric.buildService(SleepService::class.java).create()
        val at = Calendar.getInstance().apply { add(Calendar.MINUTE, minutesAhead) }.time
        // Commands reach the service as the screen sends them.
        SleepService.startCountdownFromContext(app, formatDate(at, "dd/MM/yyyy h:mm a"))
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        Thread.sleep(seconds * 1000 + 500)
        if (reset) {
            SleepService.resetFromContext(app)
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(app).broadcastIntents.toList()
    }

    @Test
    fun countsDownAndResetEndsIt() {
        val sent = runFor(2, reset = true, seconds = 3)
        val ticks = sent.filter { it.action == "siva.app.music7pro.Sleep.TICK" }.map { it.getStringExtra("DATE_TIME")!! }
        assertTrue(ticks.size >= 2)
        val left = ticks.map { it.split(":").let { (h, m, s) -> h.toInt() * 3600 + m.toInt() * 60 + s.toInt() } }
        assertTrue(left.first() in 60..120 && left.zipWithNext().all { (a, b) -> b < a })
        assertEquals("siva.app.music7pro.Sleep.STATUS", sent.last().action)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun pausesPlaybackAtZero() {
        val sent = runFor(0, seconds = 2)
        assertTrue(sent.last().getBooleanExtra("siva.app.music7pro.Sleep.STOP_TIME_REACHED", false))
        assertEquals("siva.app.music7pro.pause", shadowOf(app).nextStartedService.action)
    }
}
