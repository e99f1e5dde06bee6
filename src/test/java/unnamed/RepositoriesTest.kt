/*
 * Checks the favourite, playlist and recent repositories against the database that
 * M7DB.getDatabase builds for the test application. The favourite test toggles through a callback
 * and polls until the flow catches up. The playlist and recent tests make blocking calls on
 * Dispatchers.IO through io and check the results right away.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import siva.nimmala.data.database.M7DB

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * A single database instance serves the whole test class, and each test wraps its own dao in a
     * new repository.
     */
    private val db = M7DB.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Polls for up to 5 s. Each round idles the main looper so that posted callbacks and flow
     * updates run, and assertTrue fails the test once the deadline passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Runs the block on the IO dispatcher and blocks the test thread until the block returns its
     * value.
     */
    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun favoriteIsAddedAndRemoved() {
        val favorites = FavoriteRepository(EntityRepository(db.favoriteDao()))
        var result: Boolean? = null
        // Toggling a track that is not yet a favourite is expected to add it and to pass true to
        // the callback.
        favorites.toggleFavorite(7L) { result = it }
        waitFor { result == true && favorites.favoritesFlow.value.map { it.trackId } == listOf(7L) }

        // Toggling the same id again is expected to remove it: the callback gets false and the
        // flow becomes empty.
        favorites.toggleFavorite(7L) { result = it }
        waitFor { result == false && favorites.favoritesFlow.value.isEmpty() }
    }

    @Test
    fun playlistIsCreatedFilledReorderedAndDeleted() {
        val playlists = PlaylistRepository(db.playlistDao())
        val songs = PlaylistSongRepository(db.playlistSongDao())
        val id = io { playlists.insertPlaylist(Playlist2(name = "Road")) }
        // Songs 11, 12 and 13 get positions 0, 1 and 2.
        io { listOf(11L, 12L, 13L).forEachIndexed { i, song -> songs.insert(PlaylistSong(playlistId = id, songId = song, position = i)) } }

        val rows = io { songs.getByPlaylist(id) }
        // Swapping the end positions gives 11 position 2 and 13 position 0. Because getByPlaylist
        // is expected to order by position, the list reads 13, 12, 11.
        rows.first().position = 2
        rows.last().position = 0
        io { rows.forEach(songs::update) }
        assertEquals(listOf(13L, 12L, 11L), io { songs.getByPlaylist(id) }.map { it.songId })

        // The playlist row and its song rows are deleted separately, and both removals are checked
        // below.
        io { playlists.deletePlaylist(playlists.getPlaylists().single { it.id == id }); songs.deleteByPlaylist(id) }
        assertTrue(io { playlists.getPlaylists() }.none { it.id == id })
        assertTrue(io { songs.getByPlaylist(id) }.isEmpty())
    }

    @Test
    fun playedSongsAreInRecentInPlayOrder() {
        val recent = RecentRepository(db.recentDao())
        // Song 21 is played twice. The expected list 21, 23, 22 puts the latest play first and
        // keeps 21 only once, at its last play.
        io { listOf(21L, 22L, 23L, 21L).forEach(recent::add) }
        assertEquals(listOf(21L, 23L, 22L), runBlocking { recent.observeAll().first() }.map { it.id })
    }
}
