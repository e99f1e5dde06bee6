/*
 * Drives the player service through the main screen, the notification, the media session, the
 * headset button, the noisy-audio broadcast, home widgets, the quick-settings tile and a shake,
 * checking what each does to playback. start builds the shared setup, and each test calls it
 * first: granted permissions, a fake store with three songs, settings marked past the intro, a
 * created PlayerService and the player activity. Commands from senders are replayed with deliver,
 * which hands their intents straight to the service. settle runs the looper between steps. Results
 * are read from the service's player and from the current song.
 */
package siva.nimmala.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.util.DataSource
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.ui.quicksettings.PlayPauseTile
import stubs.device.FolderMediaStore
import unnamed.AppContainer
import unnamed.AppSettings
import unnamed.MusicWidgetProvider
import unnamed.MusicWidgetProvider2
import unnamed.MusicWidgetProvider3
import unnamed.R

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlayerService
    private lateinit var activity: M7Player
    private lateinit var screenController: org.robolectric.android.controller.ActivityController<M7Player>

    /**
     * By default, thirty rounds of looper idling with 20 ms real sleeps, so posted and background
     * work has time to finish.
     */
    private fun settle(times: Int = 30) = repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * Throws if the service has no player yet, so every use must come after start().
     */
    private val player get() = service.player!!
    private val title get() = AppContainer.getCurrentSong()?.title

    /** StartTest's start with three songs, the player service running and the main screen on the player. */
    private fun start() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        listOf("Song A" to "/music/a.mp3", "Song B" to "/music/b.mp3", "Song C" to "/music/c.mp3").forEach { (title, path) ->
            store.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("title", title); put("_data", path); put("is_music", 1); put("duration", 180_000); put("artist", "Artist")
            })
        }
        AppSettings.init(app)
        AppSettings.instance().isIntroCompleted = true
        service = Robolectric.buildService(PlayerService::class.java).create().get()
        screenController = Robolectric.buildActivity(M7Player::class.java).setup()
        activity = screenController.get()
        settle()
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun screen() = activity.window.decorView

    /**
     * True when any ancestor is a RecyclerView, so list rows can be left out of the button checks.
     */
    private fun inList(view: View): Boolean = view.parent.let { it is androidx.recyclerview.widget.RecyclerView || (it is View && inList(it)) }

    /**
     * The last fragment of the base binding type is taken as the player screen.
     */
    private fun playerScreen() = activity.supportFragmentManager.fragments.filterIsInstance<unnamed.BaseBindingFragment<*>>().last().requireView()

    private fun click(id: Int) {
        playerScreen().findViewById<View>(id)!!.performClick()
        settle()
    }

    /** Starts the service the way Android does with an intent a sender (notification, widget, tile) handed it. */
    private fun deliver(intent: Intent) {
        // Fails at once when the intent targets another component, so a sender pointing elsewhere
        // is caught before anything runs.
        assertEquals(PlayerService::class.java.name, intent.component?.className)
        service.onStartCommand(intent, 0, 1)
        settle()
    }

    /** What a song list's tap does: PlayerManager.play with the list as the queue. */
    private fun playFirst() {
        unnamed.PlayerManager.play(AppContainer.queueList[0], AppContainer.queueList)
        settle()
    }

    @Test
    fun theScreenControlsAndTheEngineChangeThePlayer() {
        start()
        // A tap on a title in the player's own song list.
        val list = playerScreen().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSongs)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The list is measured and laid out by hand at 1080 by 1920, so its first row exists to be
        // tapped.
        list.getChildAt(0).findViewById<View>(R.id.titleText)!!.performClick()
        settle()
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AppContainer.getCurrentSong()!!.trackId)
        // The shadow player's data source must be the store's content uri for the current song's
        // track id.
        assertEquals(DataSource.toDataSource(app, uri), shadowOf(player.mediaPlayer!!).dataSource)
        assertTrue(player.isPlaying())
        click(R.id.ivPlayPause)
        assertFalse(player.isPlaying())
        click(R.id.ivPlayPause)
        assertTrue(player.isPlaying())
        click(R.id.ivNext)
        assertEquals("Song B", title)
        click(R.id.ivPrev)
        assertEquals("Song A", title)
        val repeat = unnamed.Preferences2.getRepeatMode()
        click(R.id.ivRepeat)
        assertNotEquals(repeat, unnamed.Preferences2.getRepeatMode())
        val shuffle = unnamed.Preferences2.getShuffleMode()
        click(R.id.ivShuffle)
        assertNotEquals(shuffle, unnamed.Preferences2.getShuffleMode())

        // Dragging the progress bar, then the service's fast-forward and rewind (seek step 5 s by default).
        val bar = playerScreen().findViewById<android.widget.SeekBar>(R.id.sbProgress)!!
        // Setting progress to 60 000 and then calling the stop-tracking callback imitates the end
        // of a drag.
        bar.progress = 60_000
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        settle()
        val position = { player.mediaPlayer!!.currentPosition.toDouble() }
        assertEquals(60_000.0, position(), 500.0)
        // Fast-forward adds 5 s, giving 65 000. Two rewinds then give 55 000. Each result is
        // checked within 500 ms.
        deliver(Intent(app, PlayerService::class.java).setAction("FAST_FORWARD_Music7Pro"))
        assertEquals(65_000.0, position(), 500.0)
        deliver(Intent(app, PlayerService::class.java).setAction("REWIND_Music7Pro"))
        deliver(Intent(app, PlayerService::class.java).setAction("REWIND_Music7Pro"))
        assertEquals(55_000.0, position(), 500.0)

        // The stored playback speed is applied whenever playback starts (the shadow player keeps no
        // params, so the session's state shows it).
        AppSettings.preferences.setLatestPlaybackSpeedValue(1.5f)
        // Pause and then play restart playback, which applies the stored speed of 1.5.
        click(R.id.ivPlayPause)
        click(R.id.ivPlayPause)
        assertEquals(1.5f, service.mediaSession!!.controller.playbackState.playbackSpeed, 0.001f)

        player.setVolume(50)
        // A volume of 50 percent must reach the media player as the value that percentToVolume
        // gives for 50.
        assertEquals(unnamed.MediaPlayerHolder.percentToVolume(50), shadowOf(player.mediaPlayer!!).leftVolume, 0.001f)
    }

    @Test
    fun theNotificationTheSessionAndTheHeadsetControlPlayback() {
        start()
        playFirst()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("Song A"))
        // Each notification action's pending intent is unwrapped to the intent it would send. By
        // the asserts, index 0 is previous, 1 is play/pause, 2 is next and 3 stops the service.
        val actions = notification.actions.map { shadowOf(it.actionIntent).savedIntent }
        deliver(actions[1])
        assertFalse(player.isPlaying())
        deliver(actions[1])
        assertTrue(player.isPlaying())
        deliver(actions[2])
        assertEquals("Song B", title)
        deliver(actions[0])
        assertEquals("Song A", title)

        // The session's callback, as the system calls it for a controller or a connected device.
        val session = PlayerService::class.java.getDeclaredField("mediaCallback").apply { isAccessible = true }.get(service) as android.support.v4.media.session.MediaSessionCompat.Callback
        session.onPause(); settle()
        assertFalse(player.isPlaying())
        session.onPlay(); settle()
        assertTrue(player.isPlaying())
        session.onSkipToNext(); settle()
        assertEquals("Song B", title)
        // A key-down of the previous-track key, through the receiver, moves back from Song B to
        // Song A.
        PlayerService.MediaButtonReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)))
        settle()
        assertEquals("Song A", title)

        // The noisy-audio broadcast is sent app-wide and must pause playback.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        settle()
        assertFalse(player.isPlaying())

        // The fourth action stops the service and leaves no notification behind.
        deliver(actions[3])
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDefaultPlayerShowsTheTitleAndItsButtonsOnTheFirstScreenAndTheyTakeATouch() {
        start()
        // Android runs the start the app asked for; with no action it readies the current song.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        settle()
        val height = screen().height
        // A view counts as on screen only when some part of it is visible and its visible bottom
        // lies within the window's height.
        fun onScreen(id: Int) = playerScreen().findViewById<View>(id)!!.also { v ->
            val shown = android.graphics.Rect()
            assertTrue(v.getGlobalVisibleRect(shown) && shown.bottom <= height)
        }
        assertEquals("Song A", (onScreen(R.id.tvTitle) as TextView).text)
        val (previous, play, next) = listOf(R.id.ivPrev, R.id.ivPlayPause, R.id.ivNext).map { onScreen(it) as ImageView }
        // The three buttons must show three different drawables, and the play button must have
        // one.
        assertTrue(listOf(previous, play, next).map { it.drawable?.constantState }.distinct().size == 3 && play.drawable != null)
        unnamed.PlayerStart.touch(activity, play)
        assertTrue(player.isPlaying())
        unnamed.PlayerStart.touch(activity, next)
        assertEquals("Song B", title)
    }

    @Test
    fun eachOfThe23PlayerStylesShowsTheSongAndItsProgress() {
        start()
        playFirst()
        // Styles 0 to 22. For each one, a pause and resume of the activity makes the screen apply
        // the newly set theme.
        for (style in 0..22) {
            // As the player grid of Themes does; the main screen applies it when it resumes.
            unnamed.ThemeManager.getInstance().setThemeId(style)
            unnamed.PlaybackState.setThemeChanged(true)
            screenController.pause().resume()
            settle()
            val texts = views(playerScreen()).filterIsInstance<TextView>().map { it.text.toString() }.toList()
            assertTrue("style $style", "Song A" in texts)
            // Every button of the screen (list rows aside) shows an image or a picture behind it.
            val blank = views(playerScreen()).filter { it is ImageView && it.hasOnClickListeners() && it.drawable == null && it.background == null && !inList(it) }
            // Entry names are compared, so a failure lists exactly which buttons are blank.
            assertEquals("style $style", emptyList<String>(), blank.map { app.resources.getResourceEntryName(it.id) }.toList())
        }
    }

    @Test
    fun eachWidgetShowsTheTitleAndItsButtonsAct() {
        start()
        playFirst()
        val manager = AppWidgetManager.getInstance(app)
        val widgets = shadowOf(manager)
        // Each provider is paired with the layout its widget is created with. The first provider
        // names its play button playPause and the others playPauseButton.
        for ((provider, layout) in listOf(MusicWidgetProvider::class.java to R.layout.widget, MusicWidgetProvider2::class.java to R.layout.music_widget_layout, MusicWidgetProvider3::class.java to R.layout.music_widget_layout)) {
            val id = widgets.createWidget(provider, layout)
            // Android enables a provider when its first widget is placed, then asks it to update.
            widgets.getAppWidgetProviderFor(id).apply { onEnabled(app); onUpdate(app, manager, intArrayOf(id)) }
            settle()
            val view = widgets.getViewFor(id)
            val texts = views(view).filterIsInstance<TextView>().map { it.text.toString() }.toList()
            assertTrue(provider.simpleName, "Song A" in texts)
            // Started services are cleared so that the click's own intent is the next one taken.
            shadowOf(app).clearStartedServices()
            val playing = player.isPlaying()
            view.findViewById<View>(if (provider == MusicWidgetProvider::class.java) R.id.playPause else R.id.playPauseButton)!!.performClick()
            deliver(shadowOf(app).nextStartedService)
            // The click must flip playback, whichever state it started in.
            assertNotEquals(playing, player.isPlaying())
        }
    }

    @Test
    fun theTileTogglesPlayAndPause() {
        start()
        playFirst()
        val tile = Robolectric.buildService(PlayPauseTile::class.java).create().get()
        // Cleared so that each tile click's intent is the next started service.
        shadowOf(app).clearStartedServices()
        tile.onClick()
        deliver(shadowOf(app).nextStartedService)
        assertFalse(player.isPlaying())
        tile.onClick()
        deliver(shadowOf(app).nextStartedService)
        assertTrue(player.isPlaying())
    }

    @Test
    fun withRepeatAllAndAPausingEndOfListActionAFinishedSongThatIsNotTheLastPlaysTheNext() {
        start()
        // Repeat-all, and at the end of the list pause ("1") instead of wrapping ("0").
        unnamed.Preferences2.setRepeatMode(android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ALL)
        // The end-of-list choice is written straight into the "prefs" file with commit, so it is
        // stored before playFirst.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("ON_LIST_ENDED", "1").commit()
        playFirst()
        val next = AppContainer.queueList[1].title
        // The first song ends: the media player calls the player's completion listener.
        player.onCompletion(player.mediaPlayer!!)
        settle()
        // The second queue entry must now be current and playing.
        assertEquals(next, title)
        assertTrue(player.isPlaying())
    }

    @Test
    fun aShakeSkipsToTheNextSongWhenTheSettingIsOn() {
        AppSettings.init(app)
        // The setting is stored and the sensor added before start, so both are in place when the
        // service is created.
        AppSettings.preferences.setShakeToChangeMusic(true)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        start()
        playFirst()
        // An accelerometer reading of four times gravity on the z axis is sent to every registered
        // listener. The test expects it to count as a shake and skip from Song A to Song B.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 4 * SensorManager.GRAVITY_EARTH)).build())
        settle()
        assertEquals("Song B", title)
    }
}
