/*
 * Checks the app's web server on port 7077. Started directly as WebServer, it must serve the index
 * page, a JSON list of the store's songs, and each song's bytes, whole or by range. Started
 * through WebPlayer's toggle, it must run as ServiceWebPlayer and publish its address. Each test
 * ends by binding a ServerSocket on 7077, which throws if the port is still held.
 */
package unnamed

import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import siva.app.music7pro.app.activities.WebPlayer
import siva.nimmala.service.ServiceWebPlayer
import org.junit.Assert.assertFalse
import stubs.device.FolderMediaStore

@RunWith(RobolectricTestRunner::class)
class WebServerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the status and body of a GET, with an optional Range header. HttpURLConnection's
     * inputStream throws IOException for statuses of 400 and above, so only success bodies reach
     * the caller. The connection is disconnected in every case.
     */
    private fun get(path: String, range: String? = null): Pair<Int, ByteArray> {
        val connection = URL("http://127.0.0.1:7077$path").openConnection() as HttpURLConnection
        range?.let { connection.setRequestProperty("Range", it) }
        try {
            return connection.responseCode to connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    @Test
    fun servesThePageTheSongsAndASongsAudioThenFreesThePort() {
        ContextHolder.init(app)
        AppSettings.init(app)
        // 4096 bytes counting 0 to 255 and wrapping, so bytes 100 to 199 hold the values 100 to
        // 199.
        val audio = File(app.cacheDir, "a.wav").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java)
            .create(ProviderInfo().apply { authority = "media" }).get()
        store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
            put("title", "Song A"); put("_data", audio.path); put("is_music", 1); put("duration", 180_000)
            put("artist", "Artist"); put("mime_type", "audio/wav"); put("_size", audio.length())
        })
        val textures = File(app.filesDir, "texturesweb").apply { mkdirs() }
        assertTrue(DurationFormatter.copyAsset(app, "texturesweb/index.html", File(textures, "index.html")))

        // The page served at / is read from the folder given to setTexturesPath, which holds the
        // index.html copied above.
        val server = WebServer(app).apply { setTexturesPath(textures.path) }
        server.startListening()
        try {
            val (status, page) = get("/")
            assertEquals(200, status)
            assertTrue(String(page).contains("js/functions.js"))

            val songs = JSONArray(String(get("/songs").second))
            assertEquals(1, songs.length())
            assertEquals("Song A", songs.getJSONObject(0).getString("title"))

            val url = songs.getJSONObject(0).getString("url")
            assertArrayEquals(audio.readBytes(), get(url).second)
            // HTTP byte ranges include both ends, so 100-199 is 100 bytes with status 206. That
            // matches copyOfRange(100, 200), whose end is exclusive.
            val (partial, bytes) = get(url, "bytes=100-199")
            assertEquals(206, partial)
            assertArrayEquals(audio.readBytes().copyOfRange(100, 200), bytes)
        } finally {
            server.stopListening()
        }
        // Binding 7077 works only if stopListening released the socket. The close frees the port
        // at once.
        ServerSocket(7077).close()
    }

    @Test
    fun webPlayersToggleRunsTheServiceOn7077AndStoppingItFreesThePort() {
        ContextHolder.init(app)
        AppSettings.init(app)
        val screen = Robolectric.buildActivity(WebPlayer::class.java).setup().get()
        val toggle = screen.findViewById<android.view.View>(ViewIds.infoIcon)!!
        toggle.performClick()
        var started: android.content.Intent? = null
        // Polls up to 40 times, 50 ms apart (about 2 s), because the click may start the service
        // only after posted work has run.
        repeat(40) { if (started == null) { ShadowLooper.idleMainLooper(); Thread.sleep(50); started = shadowOf(app).nextStartedService } }
        assertEquals(ServiceWebPlayer::class.java.name, started!!.component?.className)
        // Robolectric only records a started service's intent, so the service is built from that
        // intent and created here.
        val service = Robolectric.buildService(ServiceWebPlayer::class.java, started).create()
        try {
            assertTrue(PlayerServiceConnection.title!!, PlayerServiceConnection.title!!.matches(Regex("http://[0-9.]+:7077")))
            assertTrue(String(get("/").second).contains("js/functions.js"))
            toggle.performClick()
            assertEquals(ServiceWebPlayer::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        } finally {
            service.destroy()
        }
        // Destroying the service must leave keep-alive off.
        assertFalse(PlayerServiceConnection.isKeepAlive)
        ServerSocket(7077).close()
    }
}
