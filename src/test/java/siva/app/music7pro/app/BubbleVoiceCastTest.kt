/*
 * Covers four features under Robolectric: the floating bubble service showing and controlling the
 * current song, voice input from a recognizer result to playback, the Cast options provider named
 * in the manifest, and the mic widget's click. servePlayer grants the permissions, gives every
 * MediaPlayer a 180-second duration, serves two songs from FolderMediaStore and creates
 * PlayerService. settle runs the main looper for about two seconds.
 */
package siva.app.music7pro.app

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.cast.framework.OptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import siva.app.music7pro.app.activities.M7Player
import siva.nimmala.service.PlayerService
import siva.nimmala.voiceinput.VoiceInputActivity
import siva.nimmala.voiceinput.VoiceInputHelperActivity
import stubs.device.FolderMediaStore
import unnamed.AppSettings
import unnamed.MediaRepository
import unnamed.PlayerManager

@RunWith(RobolectricTestRunner::class)
class BubbleVoiceCastTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Forty rounds of idling the main looper with 50 ms pauses let queued work and background
     * results land.
     */
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    private fun servePlayer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Each shadowed MediaPlayer reports a 180000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        listOf("Song A" to "/music/a.mp3", "Song B" to "/music/b.mp3").forEach { (title, path) ->
            store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
                put("title", title); put("_data", path); put("is_music", 1); put("duration", 180_000); put("artist", "Artist")
            })
        }
        // The service is created directly, without a start intent, before any activity is built.
        Robolectric.buildService(PlayerService::class.java).create()
    }

    @Test
    fun bubbleShowsTheCurrentSongExpandsAndItsPlayAndNextActOnThePlayer() {
        servePlayer()
        AppSettings.instance().isIntroCompleted = true
        val player = Robolectric.buildActivity(M7Player::class.java).setup().get()
        settle()
        val songs = MediaRepository(app).getAllSongs()
        // Plays Song A with the whole library as its queue, so "next" later leads to Song B.
        PlayerManager.play(songs.first { it.title == "Song A" }, songs)
        settle()
        // Drawing over other apps is allowed, so BubbleService.start can go ahead.
        ShadowSettings.setCanDrawOverlays(true)
        BubbleService.start(player)
        // Skips any PlayerService starts queued ahead, so the next recorded start must be the
        // bubble's.
        while (shadowOf(app).peekNextStartedService()?.component?.className == PlayerService::class.java.name) shadowOf(app).nextStartedService
        assertEquals(BubbleService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        // The service is built separately here; creating it is expected to add exactly one bubble
        // window.
        val bubble = Robolectric.buildService(BubbleService::class.java).create().get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(bubble.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // Bubble windows are recognised by the class name DragLayout of the view added to the
        // window manager.
        fun bubbleWindows() = windows.views.filter { it.javaClass.simpleName == "DragLayout" }
        assertEquals(1, bubbleWindows().size)
        bubble.expand()
        settle()
        // Expanding keeps the single window instead of adding a second one.
        assertEquals(1, bubbleWindows().size)
        // The Compose semantics nodes of the bubble's content are searched for one whose text is
        // Song A.
        val shown = unnamed.PlayerStart.nodes(bubbleWindows())
        assertTrue(shown.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Song A" } == true })
        // The transport row: previous, play and next side by side.
        val row = shown.filter { SemanticsActions.OnClick in it.config }.groupBy { it.boundsInRoot.top }.values.first { it.size >= 3 && it.size <= 4 }
            .sortedBy { it.boundsInRoot.left }
        val holder = PlayerManager.currentPlayer()!!
        val playing = holder.isPlaying()
        // Triggers the middle control. The playing state was read beforehand, so the check works
        // whether or not playback had already started.
        row[1].config[SemanticsActions.OnClick].action?.invoke()
        settle()
        assertNotEquals(playing, holder.isPlaying())
        // The third control moves from Song A to Song B in the queue given to play.
        row[2].config[SemanticsActions.OnClick].action?.invoke()
        settle()
        assertEquals("Song B", holder.currentSong?.title)
    }

    @Test
    fun aRecognizedPhrasePlaysTheSongWhoseTitleMatches() {
        servePlayer()
        AppSettings.instance().isIntroCompleted = true
        // Registers a recognizer activity with an ACTION_RECOGNIZE_SPEECH filter in the default
        // category, so resolving that action finds an activity.
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognize")
        shadowOf(app.packageManager).addActivityIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForActivity(recognizer, IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        val voice = Robolectric.buildActivity(VoiceInputActivity::class.java).setup().get()
        // VoiceInputActivity's started intent is used to build the helper, matching the real
        // launch chain.
        val helper = Robolectric.buildActivity(VoiceInputHelperActivity::class.java, shadowOf(voice).nextStartedActivity).setup().get()
        val asked = shadowOf(helper).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        // The recognizer is asked once.
        assertTrue(generateSequence { shadowOf(helper).nextStartedActivityForResult }.none { it.intent.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH })
        // Returns RESULT_OK to the helper with Song B as the first recognized phrase.
        shadowOf(helper).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Song B")))

        // VoiceInputActivity then starts an intent with the action "Voice Input", and M7Player is
        // built from it.
        val play = shadowOf(voice).nextStartedActivity
        assertEquals("Voice Input", play.action)
        Robolectric.buildActivity(M7Player::class.java, play).setup()
        settle()
        // The spoken title selected Song B as the current song.
        assertEquals("Song B", PlayerManager.currentPlayer()!!.currentSong?.title)
    }

    @Test
    fun theCastFrameworkReadsTheOptionsProviderNamedInTheManifest() {
        // Reads the provider class name from the application's manifest metadata under the Cast
        // framework key.
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val name = meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")!!
        // The class is loaded and built with its no-argument constructor, so it must have one.
        val options = (Class.forName(name).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(app)
        assertEquals("CAST_RECEIVER_APP_ID", options.receiverApplicationId)
        // Both the expanded controller and the Cast notification are expected to open M7Player.
        assertEquals(M7Player::class.java.name, options.castMediaOptions!!.expandedControllerActivityClassName)
        assertEquals(M7Player::class.java.name, options.castMediaOptions!!.notificationOptions!!.targetActivityClassName)
    }

    @Test
    fun theMicWidgetsClickOpensVoiceInput() {
        // The widget's content composed as its Glance session composes it; the session runs a clicked lambda's block.
        val root = androidx.glance.layout.EmittableBox()
        // The receiver's glanceAppWidget must be a MicWidget, or the cast throws.
        val widget = siva.nimmala.service.glance.GlanceWidgetReceiver().glanceAppWidget as unnamed.MicWidget
        // The Glance Applier writes the composed tree into root, so its children can be inspected
        // directly after setContent.
        androidx.compose.runtime.Composition(androidx.glance.Applier(root), androidx.compose.runtime.Recomposer(kotlinx.coroutines.Dispatchers.Unconfined))
            .setContent { widget.Content(app) }
        // Walks the single child's modifier chain and keeps the first ActionModifier's action, or
        // null if there is none.
        val click = root.children.single().modifier.foldIn<androidx.glance.action.Action?>(null) { found, m -> found ?: (m as? androidx.glance.action.ActionModifier)?.action }
        (click as androidx.glance.action.LambdaAction).block()
        // Running the click must start VoiceInputActivity.
        assertEquals(VoiceInputActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
