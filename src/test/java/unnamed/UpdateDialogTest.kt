/*
 * Starts the player against an UpdateServer serving minimum version 242, and expects a
 * ConfirmationDialog among its dialogs and no Suggestions items.
 */
package unnamed

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.UpdateServer

/** Its own class, so the check runs in a fresh process as at a phone's start. */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    @Test
    fun theUpdateDialogShowsWhenTheServedMinimumVersionIsAbove241() {
        val player = startPlayerWith(UpdateServer(minVersion = 242, versionCode = 0))
        assertTrue(dialogsOf(player).any { it is ConfirmationDialog })
        assertTrue(Suggestions.items.isEmpty())
    }
}
