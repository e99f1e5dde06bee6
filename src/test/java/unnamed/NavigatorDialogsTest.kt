/*
 * Starts the main activity against an UpdateServer and checks which dialogs appear. At these
 * version numbers no update confirmation shows, but the due suggestion appears as a full-screen
 * dialog. Back on the player opens an exit dialog whose remembered minimize choice is stored and
 * skips the dialog next time. The top-level helpers build this start and are shared with the other
 * tests in the package.
 */
package unnamed

import android.Manifest
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.net.Uri
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import siva.app.music7pro.app.activities.M7Player
import stubs.device.FolderMediaStore
import stubs.server.UpdateServer

@RunWith(RobolectricTestRunner::class)
class NavigatorDialogsTest {
    @Test
    fun at241NoUpdateDialogAndTheSuggestionDueShows() {
        val player = startPlayerWith(UpdateServer(minVersion = 241, versionCode = 0))
        assertFalse(dialogsOf(player).any { it is ConfirmationDialog })
        assertEquals(10, Suggestions.items.size)
        // Exactly one full-screen dialog shows, the suggestion, so the exit dialog is not up yet.
        assertEquals(1, dialogsOf(player).count { it is FullScreenDialog })
    }

    @Test
    fun backOnThePlayerAsksAndARememberedMinimizeIsNotAskedAgain() {
        val player = startPlayerWith(UpdateServer(minVersion = 241, versionCode = 0))
        // The suggestion is dismissed first, so the only full-screen dialog left to find is the
        // one that back opens.
        dialogsOf(player).forEach { it.dismissAllowingStateLoss() }
        settleStart()
        // A first back may only collapse the player's song panel.
        repeat(2) { if (dialogsOf(player).none { it is FullScreenDialog }) { player.onBackPressedDispatcher.onBackPressed(); settleStart() } }
        val exit = dialogsOf(player).single { it is FullScreenDialog }
        val view = exit.dialog!!.window!!.decorView
        view.findViewById<android.widget.CompoundButton>(R.id.chkRemember)!!.isChecked = true
        view.findViewById<android.view.View>(R.id.btnMinimize)!!.performClick()
        settleStart()
        // The remembered choice is stored as back action 1, which the next back acts on without
        // asking.
        assertEquals(1, PlayerSettings.getInstance().getBackAction())
        player.onBackPressedDispatcher.onBackPressed()
        settleStart()
        assertTrue(dialogsOf(player).none { it is FullScreenDialog })
        // Minimize leaves the activity running instead of finishing it.
        assertFalse(player.isFinishing)
    }
}

/**
 * Idles the main looper sixty times with 50 ms pauses, about three seconds, so the start's
 * background loading and the server reply can post their results.
 */
internal fun settleStart() = repeat(60) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

internal fun startPlayerWith(server: UpdateServer): M7Player {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
    store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
        put("title", "Song A"); put("_data", "/music/a.mp3"); put("is_music", 1); put("duration", 180_000); put("artist", "Artist")
    })
    // The server is installed before the activity is built so that the start's update check
    // reaches it, and it is closed only after the start has settled.
    server.install()
    AppSettings.instance().isIntroCompleted = true
    val player = Robolectric.buildActivity(M7Player::class.java).setup().get()
    settleStart()
    server.close()
    return player
}

internal fun dialogsOf(player: M7Player) = player.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
