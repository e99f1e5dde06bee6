/*
 * Routes each request by path. /songs builds JSON from MediaRepository. /song/<id> looks the song
 * up in the content provider and streams it, honouring one byte range. Any other path is read from
 * the textures folder, with / mapped to index.html. Any exception while serving becomes a 500
 * response carrying the exception text. Page files answer 404 until setTexturesPath has been
 * called.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * The web player's HTTP server on port 7077: the page files from the textures folder,
 * `/songs` as a JSON list of the library's songs and `/song/<id>` with a song's audio.
 */
class WebServer(context: Context) : NanoHTTPD(PORT) {

    /**
     * The application context is used when available; the given context is kept only if
     * applicationContext is null.
     */
    private val appContext = context.applicationContext ?: context
    private val repository = MediaRepository(appContext)
    private var texturesDir: File? = null

    fun setTexturesPath(path: String) {
        texturesDir = File(path)
    }

    /** Starts listening. */
    fun startListening() {
        // Uses NanoHTTPD's default socket read timeout and starts the listener threads as
        // non-daemon threads.
        start(SOCKET_READ_TIMEOUT, false)
    }

    /** Stops listening and frees the port. */
    fun stopListening() {
        stop()
    }

    override fun serve(session: IHTTPSession): Response {
        val path = session.uri ?: "/"
        return try {
            when {
                path == "/songs" -> newFixedLengthResponse(Response.Status.OK, "application/json", songsJson())
                // NanoHTTPD stores header names in lower case, so the lookup key is "range".
                path.startsWith("/song/") -> serveSong(path.removePrefix("/song/"), session.headers["range"])
                else -> serveFile(if (path == "/") "/index.html" else path)
            }
        } catch (e: Exception) {
            Logger.logError(e)
            newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString())
        }
    }

    private fun songsJson(): String {
        val array = JSONArray()
        repository.getAllSongs().forEach { song ->
            array.put(
                JSONObject()
                    .put("id", song.id)
                    .put("title", song.title)
                    .put("artist", song.artist)
                    .put("album", song.album)
                    .put("duration", song.duration)
                    .put("url", "/song/${song.id}")
            )
        }
        return array.toString()
    }

    /** Streams a song from its content URI; a `bytes=start-end` range gets a partial answer so the browser can seek. */
    private fun serveSong(idText: String, range: String?): Response {
        // A non-numeric id answers 404.
        val id = idText.toLongOrNull() ?: return notFound()
        val uri = ContentUris.withAppendedId(repository.getSongsUri(), id)
        val resolver = appContext.contentResolver
        val mime = resolver.getType(uri) ?: "audio/mpeg"
        // The length comes from the SIZE column. A missing row answers 404 before any stream is
        // opened.
        val length = resolver.query(uri, arrayOf(MediaStore.Audio.Media.SIZE), null, null, null)?.use {
            if (it.moveToFirst()) it.getLong(0) else null
        } ?: return notFound()
        val input = resolver.openInputStream(uri) ?: return notFound()
        // Without a positive size, the whole stream is sent chunked and any range is ignored.
        if (length <= 0) return newChunkedResponse(Response.Status.OK, mime, input)

        // Only a single bytes=a-b form is accepted. "bytes=100-199" splits into two parts.
        // "bytes=0-10,20-30" splits into three and gets the full 200 answer.
        val bounds = range?.removePrefix("bytes=")?.split("-")?.takeIf { range.startsWith("bytes=") && it.size == 2 }
        val first = bounds?.get(0)?.toLongOrNull()
        val last = bounds?.get(1)?.toLongOrNull()
        // "bytes=-N" asks for the last N bytes.
        val start = first ?: if (last != null) maxOf(length - last, 0L) else 0L
        // Worked examples for a 1000-byte file: "bytes=100-" gives 100..999, "bytes=-200" gives
        // 800..999, and "bytes=900-5000" gives 900..999.
        val end = if (first == null || last == null) length - 1 else minOf(last, length - 1)
        // An unusable range, such as bytes=1200- on a 1000-byte file, falls back to the whole file
        // with status 200.
        val response = if (bounds == null || start > end) {
            newFixedLengthResponse(Response.Status.OK, mime, input, length)
        } else {
            var skipped = 0L
            // skip may skip fewer bytes than asked, so it is repeated until start is reached. The
            // loop stops early if a skip returns nothing.
            while (skipped < start) {
                val n = input.skip(start - skipped)
                if (n <= 0) break
                skipped += n
            }
            // For 100-199 on a 1000-byte file, 100 bytes are sent with "bytes 100-199/1000".
            newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, input, end - start + 1).apply {
                addHeader("Content-Range", "bytes $start-$end/$length")
            }
        }
        // This header is sent on both full and partial answers, so the browser knows it may seek.
        response.addHeader("Accept-Ranges", "bytes")
        return response
    }

    private fun serveFile(path: String): Response {
        val root = texturesDir ?: return notFound()
        val file = File(root, path)
        // Only files inside the textures folder are served.
        if (!file.canonicalPath.startsWith(root.canonicalPath + File.separator) || !file.isFile) {
            return notFound()
        }
        return newFixedLengthResponse(Response.Status.OK, mimeOf(file.name), FileInputStream(file), file.length())
    }

    private fun notFound(): Response =
        newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")

    /**
     * The extension is matched without regard to case. A name with no dot gives "" and falls to
     * application/octet-stream.
     */
    private fun mimeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "html" -> "text/html"
        "css" -> "text/css"
        "js" -> "application/javascript"
        "svg" -> "image/svg+xml"
        "png" -> "image/png"
        "ico" -> "image/x-icon"
        else -> "application/octet-stream"
    }

    companion object {
        const val PORT = 7077
    }
}
