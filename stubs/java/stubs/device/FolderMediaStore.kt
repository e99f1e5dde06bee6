// Stand-in for the device's media library (the MediaStore content provider, authority "media"): the start
// command registers it under Robolectric. It serves the audio files of one folder (system property
// "start.music") as MediaStore rows read from the files themselves: title, artist, album, genre, year, track
// and duration come from the files' tags (jaudiotagger), the file name standing in for a missing title.
// Queries run as SQL over an in-memory table, so the app's selections, arguments and sort orders apply.
package stubs.device

import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import java.io.File
import java.io.FileNotFoundException

class FolderMediaStore : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, artist TEXT, " +
                "artist_id INTEGER, album TEXT, album_id INTEGER, album_artist TEXT, genre TEXT, genre_id INTEGER, " +
                "year INTEGER, track INTEGER, duration INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, " +
                "is_music INTEGER, mime_type TEXT, bucket_display_name TEXT, bucket_id INTEGER, relative_path TEXT, " +
                "composer TEXT, artwork BLOB)"
        )
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, album_id, artist_id, COUNT(*) AS numsongs, " +
            "MIN(year) AS minyear, MAX(year) AS maxyear FROM audio GROUP BY album_id")
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums, " +
            "COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id")
        db.execSQL("CREATE VIEW genres AS SELECT genre_id AS _id, genre AS name FROM audio WHERE genre != '' GROUP BY genre_id")
        db.execSQL("CREATE VIEW members AS SELECT *, _id AS audio_id FROM audio")
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT, _data TEXT, date_added INTEGER, date_modified INTEGER)")
        db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)")
        // A playlist's members are read with the audio columns of their songs, as on a device.
        db.execSQL("CREATE VIEW playlist_audio AS SELECT a.*, m.playlist_id, m.audio_id, m.play_order FROM playlist_members m JOIN audio a ON a._id = m.audio_id")
        System.getProperty("start.music")?.let { scan(File(it)) }
        return true
    }

    /** Reads every audio file under [folder] into the table, ids in file-name order. */
    fun scan(folder: File) {
        root = folder
        val files = folder.walkTopDown().filter { it.isFile && it.extension.lowercase() in AUDIO_TYPES }.sortedBy { it.path }
        for (file in files) db.insert("audio", null, rowOf(file, folder))
    }

    private val ids = HashMap<String, Long>()
    private var root: File? = null
    private val written = HashMap<Long, File>()

    private fun rowOf(file: File, folder: File?): ContentValues {
        fun idOf(kind: String, name: String) = ids.getOrPut("$kind/$name") { ids.count { it.key.startsWith("$kind/") } + 1L }
        run {
            val audio = try { AudioFileIO.read(file) } catch (e: Exception) { null }
            val tag = audio?.tag
            fun field(key: FieldKey) = tag?.let { runCatching { it.getFirst(key) }.getOrNull() }.orEmpty().trim()
            val artist = field(FieldKey.ARTIST).ifEmpty { "<unknown>" }
            val album = field(FieldKey.ALBUM).ifEmpty { file.parentFile?.name ?: "" }
            val genre = field(FieldKey.GENRE)
            val row = ContentValues().apply {
                put("_data", file.absolutePath)
                put("_display_name", file.name)
                put("title", field(FieldKey.TITLE).ifEmpty { file.nameWithoutExtension })
                put("artist", artist)
                put("artist_id", idOf("artist", artist))
                put("album", album)
                put("album_id", idOf("album", "$album/$artist"))
                put("album_artist", field(FieldKey.ALBUM_ARTIST).ifEmpty { artist })
                put("genre", genre)
                put("genre_id", if (genre.isEmpty()) 0 else idOf("genre", genre))
                put("year", field(FieldKey.YEAR).take(4).toIntOrNull() ?: 0)
                put("track", field(FieldKey.TRACK).substringBefore('/').toIntOrNull() ?: 0)
                put("composer", field(FieldKey.COMPOSER))
                put("duration", ((audio?.audioHeader?.preciseTrackLength ?: 0.0) * 1000).toLong())
                put("_size", file.length())
                put("date_added", file.lastModified() / 1000)
                put("date_modified", file.lastModified() / 1000)
                put("is_music", 1)
                put("mime_type", "audio/" + if (file.extension.lowercase() == "mp3") "mpeg" else file.extension.lowercase())
                put("bucket_display_name", file.parentFile?.name)
                put("bucket_id", file.parent?.hashCode() ?: 0)
                put("relative_path", folder?.let { file.parentFile?.relativeTo(it)?.path }.orEmpty())
                put("artwork", tag?.firstArtwork?.binaryData)
            }
            return row
        }
    }

    /** Maps a MediaStore URI to its table (or view) and the row or owner id it names. */
    private fun target(uri: Uri): Pair<String, Long?> {
        val p = uri.pathSegments
        val i = p.indexOf("audio")
        if (i < 0 || p.size <= i + 1) throw IllegalArgumentException("Unknown URI $uri")
        val rest = p.subList(i + 1, p.size)
        return when {
            rest[0] == "genres" && rest.size >= 3 && rest[2] == "members" -> "members" to rest[1].toLong()
            rest[0] == "playlists" && rest.size >= 3 && rest[2] == "members" -> "playlist_members" to rest[1].toLong()
            rest[0] in TABLES -> TABLES.getValue(rest[0]) to rest.getOrNull(1)?.toLongOrNull()
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    private fun where(table: String, id: Long?, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        if (id == null) return selection to args
        val column = when (table) { "members" -> "genre_id"; "playlist_members" -> "playlist_id"; else -> "_id" }
        val clause = if (selection.isNullOrBlank()) "$column=?" else "($selection) AND $column=?"
        return clause to ((args ?: emptyArray()) + id.toString())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        synchronized(written) {
            written.forEach { (id, file) -> db.update("audio", rowOf(file, root), "_id=?", arrayOf(id.toString())) }
            written.clear()
        }
        val (table, id) = target(uri)
        val (sel, args) = where(table, id, selection, selectionArgs)
        val cursor = db.query(if (table == "playlist_members") "playlist_audio" else table, projection, sel, args, null, null, sortOrder)
        cursor.setNotificationUri(context!!.contentResolver, uri)
        // The rows are read at once, as the device's cross-process cursor is filled at query time.
        cursor.count
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val (table, id) = target(uri)
        val row = ContentValues(values ?: ContentValues())
        if (table == "playlist_members" && id != null) row.put("playlist_id", id)
        val newId = db.insert(table, null, row)
        context!!.contentResolver.notifyChange(uri, null)
        return if (newId < 0) null else ContentUris.withAppendedId(uri, newId)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, id) = target(uri)
        val (sel, args) = where(table, id, selection, selectionArgs)
        return db.update(table, values, sel, args).also { context!!.contentResolver.notifyChange(uri, null) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, id) = target(uri)
        val (sel, args) = where(table, id, selection, selectionArgs)
        return db.delete(table, sel, args).also { context!!.contentResolver.notifyChange(uri, null) }
    }

    override fun getType(uri: Uri): String? {
        val (table, id) = target(uri)
        if (table != "audio" || id == null) return null
        return db.rawQuery("SELECT mime_type FROM audio WHERE _id=?", arrayOf(id.toString())).use { if (it.moveToFirst()) it.getString(0) else null }
    }

    /** Opens a song's file, or an album's embedded art (audio/albumart/ID) as a cached file. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val (table, id) = target(uri)
        val file = when (table) {
            "audio" -> db.rawQuery("SELECT _data FROM audio WHERE _id=?", arrayOf(id.toString())).use { if (it.moveToFirst()) File(it.getString(0)) else null }
            "albumart" -> db.rawQuery("SELECT artwork FROM audio WHERE album_id=? AND artwork IS NOT NULL", arrayOf(id.toString())).use {
                if (it.moveToFirst()) File(context!!.cacheDir, "albumart-$id").apply { writeBytes(it.getBlob(0)) } else null
            }
            else -> null
        }
        if (file == null || !file.exists()) throw FileNotFoundException(uri.toString())
        // As the device's media provider does, a song written through its URI is read again (here at the next query).
        if (table == "audio" && 'w' in mode) synchronized(written) { written[id!!] = file }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * MediaStore.createWriteRequest / createDeleteRequest: hands back the system's consent screen as a
     * PendingIntent; the caller's result decides, as on a device.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (!method.startsWith("create_")) return null
        val consent = Intent("android.provider.action.REQUEST_" + method.removePrefix("create_").removeSuffix("_request").uppercase())
        return Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(context, method.hashCode(), consent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    companion object {
        private val AUDIO_TYPES = setOf("mp3", "ogg", "oga", "flac", "wav", "m4a", "aac", "opus", "wma")
        private val TABLES = mapOf("media" to "audio", "albums" to "albums", "artists" to "artists", "genres" to "genres",
            "playlists" to "playlists", "albumart" to "albumart")
    }
}
