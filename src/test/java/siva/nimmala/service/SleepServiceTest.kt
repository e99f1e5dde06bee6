/*
 * Exercises the sleep timer service under Robolectric by sending it the same start and reset
 * commands the sleep screen sends, then reading back the broadcasts, notifications and started
 * services it leaves behind. The countdown runs against the wall clock, so helpers build a
 * minute-aligned stop time and measure the seconds left to it, and each test sleeps real time
 * before idling the main looper. The pause test first builds a PlayerService playing one inserted
 * song, so the pause command the timer starts at zero can be handed to it. Robolectric records
 * started-service intents instead of delivering them, so every test passes them to the service by
 * hand.
 */
package siva.nimmala.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import siva.app.music7pro.app.activities.ActivitySleep
import stubs.device.FolderMediaStore
import unnamed.MediaRepository
import unnamed.PlayerStart
import unnamed.StringRes
import unnamed.formatDate

@RunWith(RobolectricTestRunner::class)
class SleepServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A stop time [minutes] ahead at the minute precision the screen sends, so the seconds left depend on the clock's second. */
    private fun minutesAhead(minutes: Int) =
        Calendar.getInstance().apply { add(Calendar.MINUTE, minutes); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time

    /**
     * Integer division truncates, so a stop time 119.6 seconds away reads as 119; the assertions
     * allow a few seconds of slack for this and for the time between readings.
     */
    private fun secondsUntil(at: Date) = ((at.time - Calendar.getInstance().timeInMillis) / 1000).toInt()

    // The countdown runs on a background dispatcher against the wall clock, so the test waits real seconds.
    private fun runFor(at: Date, reset: Boolean = false, seconds: Long): List<Intent> {
        // The service is created before any command so that every later startCommand reaches this
        // same instance and its running countdown.
        val service = Robolectric.buildService(SleepService::class.java).create()
        // Commands reach the service as the screen sends them.
        SleepService.startCountdownFromContext(app, formatDate(at, "dd/MM/yyyy h:mm a"))
        // The recorded startService intent is taken and delivered as the system would deliver it;
        // taking it also removes it, so the next read returns the reset intent rather than this
        // one.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        // The extra half second lets the tick due at the last whole second arrive before the reset
        // or the checks.
        Thread.sleep(seconds * 1000 + 500)
        if (reset) {
            SleepService.resetFromContext(app)
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        }
        // Runs whatever the service posted to the main thread, so broadcasts sent from there are
        // in the recorded list.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(app).broadcastIntents.toList()
    }

    @Test
    fun countsDownAndResetEndsIt() {
        // Two minutes ahead with the seconds zeroed leaves roughly 60 to 120 seconds, so the
        // countdown cannot reach zero during the three seconds waited.
        val at = minutesAhead(2)
        val left = secondsUntil(at)
        val sent = runFor(at, reset = true, seconds = 3)
        // Keeps only the tick broadcasts, in the order they were sent, as their h:m:s texts.
        val ticks = sent.filter { it.action == "siva.app.music7pro.Sleep.TICK" }.map { it.getStringExtra("DATE_TIME")!! }
        assertTrue(ticks.size >= 2)
        // Each text becomes seconds, for example 0:01:47 gives 107.
        val shown = ticks.map { it.split(":").let { (h, m, s) -> h.toInt() * 3600 + m.toInt() * 60 + s.toInt() } }
        // The first tick may come up to three seconds after left was measured, and every later
        // tick must show strictly fewer seconds than the one before it.
        assertTrue(shown.first() in left - 3..left && shown.zipWithNext().all { (a, b) -> b < a })
        assertEquals("siva.app.music7pro.Sleep.STATUS", sent.last().action)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun pausesPlaybackAtZero() {
        val player = playing()
        // Zeroing the seconds of the current minute puts the stop time at or before now, so the
        // countdown ends at once.
        val sent = runFor(minutesAhead(0), seconds = 2)
        assertTrue(sent.last().getBooleanExtra("siva.app.music7pro.Sleep.STOP_TIME_REACHED", false))
        // Reaching zero starts the player service with a pause action; delivering it by hand
        // checks that playback really stops.
        val pause = shadowOf(app).nextStartedService
        assertEquals("siva.app.music7pro.pause", pause.action)
        player.onStartCommand(pause, 0, 2)
        assertFalse(player.player!!.isPlaying())
    }

    /** PlayerService playing the library's one song, as after a start. */
    private fun playing(): PlayerService {
        // Robolectric's MediaPlayer needs media info to prepare; every source gets 180 seconds of
        // length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        // The fake store is registered under the media authority, so MediaRepository's queries
        // reach the row inserted here.
        Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
            .insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
                put("title", "Song A"); put("_data", "/music/a.mp3"); put("is_music", 1); put("duration", 180_000)
            })
        val player = Robolectric.buildService(PlayerService::class.java).create().get()
        // single fails the test unless the library holds exactly the one song inserted.
        PlayerService.sendMusicAction(app, "siva.app.music7pro.music", MediaRepository(app).getAllSongs().single().trackId.toString())
        player.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        // Playback starts asynchronously; twenty idle-and-sleep rounds give it about a second.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertTrue(player.player!!.isPlaying())
        return player
    }

    @Test
    fun theScreenAndTheNotificationCountDownAndCancelEndsIt() {
        val activity = Robolectric.buildActivity(ActivitySleep::class.java).setup().get()
        val service = Robolectric.buildService(SleepService::class.java).create().get()
        // Until the given time has passed, drains every intent the screen started into the
        // service, then runs main-thread work, keeping screen, service and notification in step.
        fun settle(ms: Long) {
            val until = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < until) {
                generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) }
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }
        // Text that is not h:m:s gives null, so searching the screen's texts skips plain labels.
        fun seconds(text: CharSequence?) = text?.toString()?.takeIf { it.matches(Regex("\\d+:\\d+:\\d+")) }
            ?.split(":")?.let { (h, m, s) -> h.toInt() * 3600 + m.toInt() * 60 + s.toInt() }
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun noteSeconds() = seconds(notes.getNotification(7779)?.extras?.getCharSequence(Notification.EXTRA_TEXT))
        val at = minutesAhead(2)
        SleepService.startCountdownFromContext(app, formatDate(at, "dd/MM/yyyy h:mm a"))
        settle(1500)
        val shown = texts(activity).firstNotNullOf { seconds(it) }
        val noted = noteSeconds()!!
        val left = secondsUntil(at)
        // Both readings were taken before left was measured, so they may show up to two seconds
        // more than left but never fewer.
        assertTrue(shown in left..left + 2 && noted in left..left + 2)
        settle(2000)
        assertTrue(texts(activity).firstNotNullOf { seconds(it) } < shown)
        assertTrue(noteSeconds()!! < noted)

        // The notification's Stop reaches the service as STOP_FOREGROUND; the screen's Cancel as RESET.
        val stop = notes.getNotification(7779).actions.single { it.title == app.getString(StringRes.stop) }
        // The Stop button's pending intent carries the command in its ACTION extra.
        assertEquals("siva.app.music7pro.Sleep.STOP_FOREGROUND", shadowOf(stop.actionIntent).savedIntent.getStringExtra("ACTION"))
        tap(activity, app.getString(StringRes.cancelLabel))
        settle(1000)
        // Cancel must both remove the notification and clear every countdown text from the screen.
        assertNull(notes.getNotification(7779))
        assertTrue(texts(activity).none { seconds(it) != null })

        // A second timer after Cancel counts down in the notification again.
        val next = minutesAhead(2)
        SleepService.startCountdownFromContext(app, formatDate(next, "dd/MM/yyyy h:mm a"))
        settle(1500)
        // The notification reading comes first, so it is between zero and two seconds above the
        // seconds left.
        assertTrue(noteSeconds()!! - secondsUntil(next) in 0..2)
    }

    private fun texts(activity: Activity) = PlayerStart.texts(listOf(activity.window.decorView))

    private fun tap(activity: Activity, label: String) = PlayerStart.tap(listOf(activity.window.decorView), label)
}
