/*
 * Builds a folder of WAV files, has FolderMediaStore scan them under the "media" authority, and
 * checks LibraryCache search, album and song counts. Folders are then excluded and let back in
 * through ManageFoldersViewModel, and the counts after each change show the cache following it.
 */
package unnamed

import android.content.pm.ProviderInfo
import android.os.Looper
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.FolderMediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun searchFindsByPartOfTheTitleAndExcludedFoldersDropOut() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.init(app)
        val music = tmp.newFolder("Music")
        PlayerStart.wav(File(music, "Albums/morning.wav"), "Morning Rain", "Weather")
        PlayerStart.wav(File(music, "Albums/evening.wav"), "Evening Sun", "Weather")
        PlayerStart.wav(File(music, "Voice/dance.wav"), "Rain Dance", "Notes")
        // Folders with these names start out excluded, so the library begins with the other three
        // songs and reaches 7 once all four are let in.
        val defaults = listOf("WhatsApp", "Record", "Call", "Telegram")
        defaults.forEach { PlayerStart.wav(File(music, "$it/$it.wav"), it, "Notes") }
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java)
            .create(ProviderInfo().apply { authority = "media" }).get()
        store.scan(music)
        val library = LibraryCache.Factory(app).create(LibraryCache::class.java)

        // As the search screen asks: off the main thread, answered on it.
        var found: List<MusicTrack>? = null
        library.searchSongs("rain", LibraryType.ALL_SONGS) { found = it }
        val until = System.currentTimeMillis() + 5000
        // Idles the main looper until the callback fires or 5 s pass; on timeout found stays null
        // and the next assertion fails.
        while (found == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The match ignores case and takes any part of the title: "rain" finds two titles and
        // leaves out "Evening Sun".
        assertEquals(setOf("Morning Rain", "Rain Dance"), found?.map { it.title }?.toSet())
        assertTrue(library.findSongs("xylophone").isEmpty())
        // Weather and Notes: while the default folders are excluded, Notes comes only from Voice.
        assertEquals(2, library.albums().size)

        val folders = ManageFoldersViewModel(app)
        val voice = FolderItem("Voice", File(music, "Voice").path)
        folders.setIncluded(voice, false)
        // Excluding Voice drops "Rain Dance", and with it the only Notes album still counted.
        assertEquals(listOf("Morning Rain"), library.findSongs("rain").map { it.title })
        assertEquals(listOf("Weather"), library.albums().map { it.album })

        folders.setIncluded(voice, true)
        assertEquals(3, library.songs().size)
        // The folders excluded at first can all be let in.
        defaults.forEach { folders.setIncluded(FolderItem(it, File(music, it).path), true) }
        // 2 + 1 + 4 = 7: two songs in Albums, one in Voice and one in each of the four default
        // folders.
        assertEquals(7, library.songs().size)
    }
}
