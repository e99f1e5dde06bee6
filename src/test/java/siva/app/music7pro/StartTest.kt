/*
 * Drives app start-up under Robolectric against a FolderMediaStore provider registered under the
 * "media" authority. The tests cover the permission request followed by a scan, the player
 * queueing the library and starting PlayerService, and the retry from NoMediaFound picking up a
 * newly scanned file. serveLibrary inserts three rows, one of them under /music/Call. The tests
 * expect only Song A and Song B, in title order, even though Song B is inserted first.
 */
package siva.app.music7pro

import android.Manifest
import android.content.ContentValues
import android.content.pm.ProviderInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.NoMediaFound
import siva.nimmala.service.PlayerService
import unnamed.SongsManager
import siva.app.music7pro.app.activities.PermissionManager
import siva.app.music7pro.controls.base.BaseAct
import stubs.device.FolderMediaStore
import unnamed.AppSettings
import unnamed.ContextHolder
import unnamed.MediaRepository

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutTheAudioPermissionItIsRequestedThenTheScanListsTheLibrary() {
        ContextHolder.init(app)
        AppSettings.init(app)
        val activity = Robolectric.buildActivity(BaseAct::class.java).setup().get()
        // No permission has been granted yet, so the check fails and the request that follows must
        // include READ_MEDIA_AUDIO.
        assertFalse(PermissionManager.hasRequiredPermissions())
        PermissionManager.requestPermissions(activity)
        assertTrue(Manifest.permission.READ_MEDIA_AUDIO in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // After the grant the same check passes, and the rows inserted by serveLibrary are read
        // back through MediaRepository.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        assertTrue(PermissionManager.hasRequiredPermissions())
        serveLibrary()
        // Only two titles come back, in A-B order, and the row under /music/Call is left out.
        assertEquals(listOf("Song A", "Song B"), MediaRepository(app).getAllSongs().map { it.title })
    }

    @Test
    fun afterTheIntroThePlayerQueuesTheLibraryAndStartsThePlayerService() {
        // All three permissions are granted up front, so none is missing when M7Player starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        serveLibrary()
        AppSettings.instance().isIntroCompleted = true
        val player = Robolectric.buildActivity(M7Player::class.java).setup().get()
        // Runs the main looper 40 times with 50 ms pauses, about two seconds, so background
        // loading can post its results.
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertFalse(player.isFinishing)
        // The queue holds the same two titles in the same order as the library listing.
        assertEquals(listOf("Song A", "Song B"), SongsManager.queueList.map { it.title })
        assertEquals(PlayerService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun retryOnNoMediaFoundOpensThePlayerWithTheSongsAddedSince() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // The provider is created empty here, so M7Player finds no songs and is expected to open
        // NoMediaFound.
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        AppSettings.instance().isIntroCompleted = true
        Robolectric.buildActivity(M7Player::class.java).setup()
        unnamed.PlayerStart.settle(40)
        // The NoMediaFound screen is built from the intent that M7Player started.
        val card = Robolectric.buildActivity(NoMediaFound::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A song added to the device since the card showed.
        val music = tmp.newFolder("Music")
        // late.wav is written into a fresh Music folder with the title Late Song, then scanned
        // into the provider on the next line.
        unnamed.PlayerStart.wav(java.io.File(music, "late.wav"), "Late Song", "Later")
        store.scan(music)
        // Clicking secondButton must finish the card and start M7Player again.
        card.findViewById<android.view.View>(unnamed.R.id.secondButton)!!.performClick()
        assertTrue(card.isFinishing)
        val player = Robolectric.buildActivity(M7Player::class.java, shadowOf(app).nextStartedActivity).setup().get()
        unnamed.PlayerStart.settle(40)
        assertFalse(player.isFinishing)
        // The new queue holds only the song scanned after the card appeared.
        assertEquals(listOf("Late Song"), SongsManager.queueList.map { it.title })
    }

    private fun serveLibrary() {
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        // The list is inserted in the order B, A, then a file in the Call subfolder, so the tests
        // can check both sorting and exclusion.
        listOf("Song B" to "/music/b.mp3", "Song A" to "/music/a.mp3", "Call 1" to "/music/Call/c.mp3").forEach { (title, path) ->
            store.insert(android.net.Uri.parse("content://media/external/audio/media"), ContentValues().apply {
                // Every row is flagged as music, lasts 180000 ms (three minutes), and has the same
                // artist.
                put("title", title); put("_data", path); put("is_music", 1); put("duration", 180_000); put("artist", "Artist")
            })
        }
    }
}
