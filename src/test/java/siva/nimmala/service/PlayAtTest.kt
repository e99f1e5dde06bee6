package siva.nimmala.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import siva.app.music7pro.app.activities.ActivityPlayAt
import stubs.device.FolderMediaStore
import unnamed.DateFormats
import unnamed.MediaRepository
import unnamed.PlayerStart
import unnamed.StringRes

@RunWith(RobolectricTestRunner::class)
class PlayAtTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pattern = "dd/MM/yyyy h:mm a"

    /** The library's two songs; returns the id of "Song B". */
    private fun serveLibrary(): String {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        listOf("Song A" to "/music/a.mp3", "Song B" to "/music/b.mp3").forEach { (title, path) ->
            store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
                put("title", title); put("_data", path); put("is_music", 1); put("duration", 180_000); put("artist", "Artist")
            })
        }
        return MediaRepository(app).getAllSongs().first { it.title == "Song B" }.trackId.toString()
    }

    /** Lets [ms] pass as on a phone: started services get their commands, the main looper runs. */
    private fun settle(ms: Long, services: Map<Class<*>, android.app.Service> = emptyMap()) {
        val until = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < until) {
            generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
                services[Class.forName(intent.component!!.className)]?.onStartCommand(intent, 0, 1)
            }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private fun texts(activity: Activity) = PlayerStart.texts(listOf(activity.window.decorView))

    /** Seconds left as the screen shows them ("h:m:s"), null when it shows none. */
    private fun shownSeconds(activity: Activity) = texts(activity).firstOrNull { it.matches(Regex("\\d+:\\d+:\\d+")) }
        ?.split(":")?.let { (h, m, s) -> h.toInt() * 3600 + m.toInt() * 60 + s.toInt() }

    @Test
    fun theScreenCountsDownAndTheChosenSongStartsAtZero() {
        val songId = serveLibrary()
        val player = Robolectric.buildService(PlayerService::class.java).create().get()
        val service = Robolectric.buildService(PlayAtService::class.java).create().get()
        val services: Map<Class<*>, android.app.Service> = mapOf(PlayerService::class.java to player, PlayAtService::class.java to service)
        val activity = Robolectric.buildActivity(ActivityPlayAt::class.java, Intent().putExtra("siva.app.music7pro.music", songId)).setup().get()
        settle(1000, services)
        assertTrue("Song B" in texts(activity))

        // The time is sent to the minute, as the screen sends it; the countdown runs to that minute's start.
        val inTwoMinutes = Calendar.getInstance().apply { add(Calendar.MINUTE, 2); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        PlayAtService.start(app, DateFormats.format(inTwoMinutes.time, pattern), songId.toLong())
        settle(2500, services)
        val left = shownSeconds(activity)!!
        val expected = (inTwoMinutes.timeInMillis - System.currentTimeMillis()) / 1000
        assertTrue(left in expected - 2..expected + 2)
        val note = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7778)
        assertTrue(note.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Song B"))

        // The minute already begun is reached at the first tick.
        PlayAtService.start(app, DateFormats.format(Calendar.getInstance().time, pattern), songId.toLong())
        settle(2500, services)
        assertEquals("Song B", player.player?.currentSong?.title)
        assertTrue(player.player!!.isPlaying())
        assertTrue(activity.isFinishing)
        // The service stops, so the next start creates it and goes to the foreground again.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    @Config(qualifiers = "h1600dp") // tall enough for the list to lay out its button below the picker
    fun aTimeAlreadyPastIsScheduledForTheNextDay() {
        val activity = Robolectric.buildActivity(ActivityPlayAt::class.java).setup().get()
        settle(500)
        // The picker starts at 0:00, which has always passed today.
        PlayerStart.tap(listOf(activity.window.decorView), app.getString(StringRes.scheduleButton))
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }.time
        val sent = shadowOf(app).nextStartedService
        assertEquals(PlayAtService::class.java.name, sent.component?.className)
        assertEquals(DateFormats.format(tomorrow, pattern), sent.getStringExtra("DATE_TIME"))
    }
}
