/*
 * Reads audio metadata from Android MediaStore through the context's ContentResolver and turns the
 * cursor rows into Album, ArtistItem, FolderItem, Genre and MusicTrack lists. Each query method
 * builds a projection, an optional LIKE or equality selection with bound arguments, and a sort
 * order, then walks the cursor once. Song queries share SongQuery's projection and selection,
 * getSongsUri, getSortOrder and readSongs, which reads the cursor and closes it. Listing artists
 * first builds an artist-to-album map, and listing genres runs one song query per genre, so both
 * make extra queries. Several methods log failures and return an empty list or null, while others
 * let exceptions reach the caller.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File

class MediaRepository(val context: Context) {
    /**
     * A `singleAlbumId` of -1 means no id filter. Albums come back ordered by FIRST_YEAR.
     */
    fun queryAlbums(query: String? = null, sortByDesc: Boolean = false, singleAlbumId: Long = -1L): List<Album> {
        val albumList = ArrayList<Album>()
        val projection = arrayOf(
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS,
            MediaStore.Audio.Albums.ALBUM_ID,
            MediaStore.Audio.Albums.FIRST_YEAR
        )
        val sortOrder = "${MediaStore.Audio.Albums.FIRST_YEAR} ${if (sortByDesc) "DESC" else "ASC"}"

        // A failed query is logged and gives a null cursor, and so an empty list. In the LIKE
        // branch, `%` or `_` inside `query` also act as wildcards.
        val cursor = try {
            // singleAlbumId takes priority and is matched exactly; otherwise a null query returns
            // all albums.
            if (singleAlbumId != -1L) context.contentResolver.query(getAlbumsUri(), projection, "${MediaStore.Audio.Albums.ALBUM_ID} = ?", arrayOf(singleAlbumId.toString()), sortOrder)
            else if (query == null) context.contentResolver.query(getAlbumsUri(), projection, null, null, sortOrder)
            else context.contentResolver.query(getAlbumsUri(), projection, "${MediaStore.Audio.Albums.ALBUM} LIKE ?", arrayOf("%$query%"), sortOrder)
        } catch (e: Exception) {
            Logger.warn("Need to Handle This at SongsRepo.getAlbums()")
            Logger.flush()
            null
        }

        // Kotlin's `use` accepts a null cursor and closes a non-null one even if reading throws. A
        // cursor with zero rows fails moveToFirst, which leaves the list empty.
        cursor.use { it ->
            if (it != null && it.moveToFirst()) {
                // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws
                // if a column is missing, and this is outside the try above.
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID)
                val albumColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM)
                val artistColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Albums.ARTIST)
                val songsColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Albums.NUMBER_OF_SONGS)
                val yearColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Albums.FIRST_YEAR)

                do {
                    val id = it.getLong(idColumn)
                    val album = it.getString(albumColumn) ?: ""
                    val artist = it.getString(artistColumn) ?: ""
                    val songs = it.getString(songsColumn) ?: ""
                    val year = it.getLong(yearColumn)
                    val albumObj = Album(id, album, artist, year, songs, "")
                    albumList.add(albumObj)
                } while (it.moveToNext())
            }
        }
        return albumList
    }

    /**
     * On API 29 and above the URI is built for the external volume; older versions use the fixed
     * EXTERNAL_CONTENT_URI.
     */
    fun getAlbumsUri(): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Albums.getContentUri(MediaStore.VOLUME_EXTERNAL) else MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI

    /**
     * A null cursor from querySongs gives an empty list. readSongs reads every row in the current
     * sort order.
     */
    fun getAllSongs(): List<MusicTrack> = querySongs(getSongsUri())?.use { cursor -> readSongs(cursor) } ?: emptyList()

    /**
     * Every song row is read with no selection or sort order. A later row for the same artist
     * overwrites the earlier one, so rows (5, 10) then (5, 12) leave 5 mapped to 12.
     */
    fun getArtistAlbumMap(): Map<Long, Long> {
        val map = mutableMapOf<Long, Long>()

        val projection = arrayOf(
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ALBUM_ID
        )

        val cursor = context.contentResolver.query(
            getSongsUri(),
            projection,
            null,
            null,
            null
        )

        // A fresh cursor sits before the first row, so moveToNext visits every row. Nothing here
        // catches a failed query; the exception reaches queryArtists.
        cursor?.use {
            val artistIdCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
            val albumIdCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)

            while (it.moveToNext()) {
                val artistId = it.getLong(artistIdCol)
                val albumId = it.getLong(albumIdCol)

                map[artistId] = albumId
            }
        }

        return map
    }

    fun queryArtists(query: String?, sortByDesc: Boolean): List<ArtistItem> {
        val artistList = ArrayList<ArtistItem>()
        // Artists that have no entry in this map get -1 as firstAlbumId below.
        val artistAlbumMap = getArtistAlbumMap()

        val projection = arrayOf(
            MediaStore.Audio.Artists._ID,
            MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
            MediaStore.Audio.Artists.NUMBER_OF_TRACKS
        )

        val sortOrder = "${MediaStore.Audio.Artists.ARTIST} ${if (sortByDesc) "DESC" else "ASC"}"

        // Same pattern as queryAlbums: a null query lists all artists, otherwise it matches a
        // substring of the name. Failures are logged and give an empty list.
        val cursor = try {
            if (query == null) {
                context.contentResolver.query(getArtistsUri(), projection, null, null, sortOrder)
            } else {
                context.contentResolver.query(
                    getArtistsUri(),
                    projection,
                    "${MediaStore.Audio.Artists.ARTIST} LIKE ?",
                    arrayOf("%$query%"),
                    sortOrder
                )
            }
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }

        cursor.use {
            if (it != null && it.moveToFirst()) {

                val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID)
                val artistColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST)
                val albumsColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS)
                val tracksColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS)

                do {
                    val id = it.getLong(idColumn)
                    val artist = it.getString(artistColumn) ?: ""
                    val albums = it.getInt(albumsColumn)
                    val tracks = it.getInt(tracksColumn)
                    val firstAlbumId = artistAlbumMap[id] ?: -1L
                    artistList.add(
                        ArtistItem(
                            id = id,
                            artist = artist,
                            numberOfAlbums = albums,
                            numberOfTracks = tracks,
                            firstAlbumId = firstAlbumId
                        )
                    )

                } while (it.moveToNext())
            }
        }

        return artistList
    }

    fun getArtistsUri() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            MediaStore.Audio.Artists.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else
            MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI


    /**
     * Collects the distinct parent directories of song file paths, in the order the provider
     * returns the rows, because no sort order is passed. sortByDesc only reverses that order.
     */
    fun queryFolders(query: String?, sortByDesc: Boolean): List<FolderItem> {
        val folderList = ArrayList<FolderItem>()
        val uniqueFolders = mutableListOf<String>()

        val projection = arrayOf(
            MediaStore.Audio.Media.DATA
        )

        // This query is not wrapped in a try, so provider exceptions reach the caller.
        val cursor = if (query == null) {
            context.contentResolver.query(
                getSongsUri(),
                projection,
                SongQuery.selection(),
                null,
                null
            )
        } else {
            // The LIKE runs on the full file path, so `query` can match either a directory name or
            // a file name.
            context.contentResolver.query(
                getSongsUri(),
                projection,
                SongQuery.selection() + " AND " +
                        "${MediaStore.Audio.Media.DATA} LIKE ?",
                arrayOf("%$query%"),
                null
            )
        }

        cursor?.use {

            if (it.moveToFirst()) {

                val dataColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)

                do {

                    val filePath = it.getString(dataColumn) ?: ""
                    val file = File(filePath)
                    val parentFile = file.parentFile

                    val folderPath = parentFile?.absolutePath ?: ""
                    // lookup of an already listed folder; its result is not used
                    folderList.find { obj -> obj.path.equals(parentFile?.absolutePath, ignoreCase = true) }
                    // Duplicates are found by an exact, case-sensitive string compare on a list,
                    // which is linear per row. For example, `/music/a.mp3` and `/music/b.mp3` add
                    // only one item, named `music` with path `/music`. A path with no parent is
                    // skipped.
                    if (parentFile != null && !uniqueFolders.contains(folderPath)) {
                        val folderName = parentFile.name
                        val pathToPass = parentFile.absolutePath
                        // Both counts are stored as 0 here.
                        folderList.add(FolderItem(folderName, pathToPass,0,0))
                        uniqueFolders.add(folderPath)
                    }

                } while (it.moveToNext())
            }
        }
        return if (sortByDesc) folderList.reversed() else folderList

    }

    fun queryGenres(
        query: String? = null,
        sortByDesc: Boolean = false
    ): List<Genre> {

        val genreList = ArrayList<Genre>()

        val projection = arrayOf(
            MediaStore.Audio.Genres._ID,
            MediaStore.Audio.Genres.NAME
        )

        val sortOrder =
            "${MediaStore.Audio.Genres.NAME} ${if (sortByDesc) "DESC" else "ASC"}"

        // No try here either; a failed query throws to the caller. A null cursor gives an empty
        // list.
        val cursor = if (query == null)
            context.contentResolver.query(
                getGenresUri(),
                projection,
                null,
                null,
                sortOrder
            )
        else
            context.contentResolver.query(
                getGenresUri(),
                projection,
                "${MediaStore.Audio.Genres.NAME} LIKE ?",
                arrayOf("%$query%"),
                sortOrder
            )

        cursor?.use {

            if (it.moveToFirst()) {

                val idColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID)

                val nameColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME)

                do {

                    val id = it.getLong(idColumn)
                    val name = it.getString(nameColumn) ?: ""

                    val genre = Genre(id, name)

                    // Each genre runs a full song query, so N genres cost N + 1 queries. Genres
                    // with no matching songs are left out.
                    if (querySongsFiltered(genre = genre).isNotEmpty())
                        genreList.add(genre)

                } while (it.moveToNext())
            }
        }

        return genreList
    }

    /**
     * Builds the member URI of this genre on the `external` volume, which querySongsFiltered uses
     * for genre filtering.
     */
    fun getGenreMembersUri(genre: Genre): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Genres.Members.getContentUri("external", genre.id)
        else MediaStore.Audio.Genres.Members.getContentUri("external", genre.id)
    }

    fun getGenresUri(): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Genres.getContentUri("external")
        else MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI
    }

    fun getPlaylistsUri() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Playlists.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI

    /**
     * The id is passed as a bound argument. The result is null when the cursor is null or no row
     * matches.
     */
    fun getSongById(id: String): MusicTrack? {
        val selection = "${SongQuery.selection()} AND ${MediaStore.Audio.Media._ID}=?"

        val cursor = context.contentResolver.query(
            getSongsUri(),
            SongQuery.projection(),
            selection,
            arrayOf(id),
            null
        )

        return cursor?.use { readSongs(it).firstOrNull() }
    }

    /**
     * Reading starts with moveToNext, so a cursor fresh from a query yields every row, but one
     * already moved forward skips rows. The cursor is closed in `finally`, so callers cannot read
     * it again afterwards. An exception part-way through is logged, and the tracks read so far are
     * returned.
     */
    fun readSongs(cursor: Cursor): List<MusicTrack> {

        val songList = mutableListOf<MusicTrack>()

        val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
        val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR)
        val trackColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK)
        val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
        val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
        val lengthColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
        val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
        val albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
        val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
        val dateAddedColumn =
            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

        try {
            while (cursor.moveToNext()) {
                // Null text columns become empty strings. displayNumbers and isGoodQuality always
                // start as "0" and 0.
                val track = MusicTrack(
                    artist = cursor.getString(artistColumn) ?: "",
                    year = cursor.getLong(dateColumn),
                    track = cursor.getInt(trackColumn),
                    title = cursor.getString(titleColumn) ?: "",
                    displayName = cursor.getString(nameColumn) ?: "",
                    duration = cursor.getLong(lengthColumn),
                    album = cursor.getString(albumColumn) ?: "",
                    albumId = cursor.getLong(albumIdColumn),
                    relativePath = cursor.getString(dataColumn) ?: "",
                    id = cursor.getLong(idColumn),
                    dateAdded = cursor.getLong(dateAddedColumn),
                    displayNumbers = "0",
                    isGoodQuality = 0
                )

                songList.add(track)
            }
        } catch (e: Exception) {
            Logger.logException(e)
        } finally {
            cursor.close()
        }
        return songList
    }

    /**
     * Returns the open cursor, or null if the query throws. The caller must close it; getAllSongs
     * does this through readSongs and `use`.
     */
    fun querySongs(uri: Uri): Cursor? {
        return try {
            context.contentResolver.query(
                uri,
                SongQuery.projection(),
                SongQuery.selection(),
                null,
                getSortOrder()
            )
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    /**
     * Only the first non-null filter, in the order query, album, artist, genre, folder, is
     * applied. Passing both an album and an artist filters by album alone. With no filter, every
     * song that matches SongQuery.selection is returned.
     */
    fun querySongsFiltered(
        query: String? = null,
        album: Album? = null,
        artist: ArtistItem? = null,
        genre: Genre? = null,
        folder: FolderItem? = null
    ): List<MusicTrack> {

        var selection = SongQuery.selection()
        var selectionArgs: Array<String>? = null

        var uri = getSongsUri()

        when {

            // SEARCH
            query != null -> {
                selection += " AND ${MediaStore.Audio.Media.TITLE} LIKE ?"
                selectionArgs = arrayOf("%$query%")
            }

            // ALBUM
            album != null -> {
                selection += " AND ${MediaStore.Audio.Media.ALBUM_ID} =?"
                selectionArgs = arrayOf(album.id.toString())
            }

            // ARTIST
            artist != null -> {
                // Artists are matched by exact name, not by id.
                selection += " AND ${MediaStore.Audio.Media.ARTIST} =?"
                selectionArgs = arrayOf(artist.artist)
            }

            // GENRE
            genre != null -> {
                // Genre filtering switches to the genre's member URI and also requires a matching
                // GENRE_ID.
                uri = getGenreMembersUri(genre)
                selection += " AND ${MediaStore.Audio.Media.GENRE_ID} =?"
                selectionArgs = arrayOf(genre.id.toString())
            }

            // FOLDER
            folder != null -> {
                // For the path `/music`, `/music/a.mp3` matches `/music/%`, while
                // `/music/sub/b.mp3` also matches `/music/%/%` and is therefore excluded.
                selection += " AND ${MediaStore.Audio.Media.DATA} LIKE ? AND ${MediaStore.Audio.Media.DATA} NOT LIKE ?"
                // Matches songs directly inside the folder, not in other folders or subfolders.
                selectionArgs = arrayOf("${folder.path}/%", "${folder.path}/%/%")
            }
        }

        try {
            val cursor = context.contentResolver.query(
                uri,
                SongQuery.projection(),
                selection,
                selectionArgs,
                getSortOrder()
            )

            // A null cursor gives an empty list. Otherwise readSongs reads the rows and closes the
            // cursor.
            var songList: List<MusicTrack> = emptyList()
            if (cursor != null) {
                songList = readSongs(cursor)
            }
            cursor?.close()
            return songList

        }catch (e: Exception) {
            // Query exceptions are printed rather than logged, and the method returns an empty
            // list.
            e.printStackTrace()
        }
        return emptyList()

    }


    /**
     * Newest first, by DATE_ADDED, regardless of the sort setting that getSortOrder reads.
     */
    fun getRecentSongs(): List<MusicTrack> = querySongsByDateAdded(getSongsUri())?.use { cursor -> readSongs(cursor) } ?: emptyList()

    fun querySongsByDateAdded(uri: Uri): Cursor? {
            return try {
            context.contentResolver.query(
                uri,
                SongQuery.projection(),
                SongQuery.selection(),
                null,
                "${MediaStore.Audio.Media.DATE_ADDED} DESC"
            )
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    fun getSongsUri() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Maps the saved sort setting to a column and a direction; for example, DATE_DES gives
     * "date_added DESC". The `when` has no else branch, so each new SortOrder value needs its own
     * case here.
     */
    fun getSortOrder(): String = when (AppSettings.getInstance().sortOrder) {
        SortOrder.TITLE_ASC -> "title ASC"
        SortOrder.TITLE_DES -> "title DESC"
        SortOrder.ALBUM_ASC -> "album ASC"
        SortOrder.ALBUM_DES -> "album DESC"
        SortOrder.ARTIST_ASC -> "artist ASC"
        SortOrder.ARTIST_DES -> "artist DESC"
        SortOrder.TRACK_ASC -> "track ASC"
        SortOrder.TRACK_DES -> "track DESC"
        SortOrder.DATE_ASC -> "date_added ASC"
        SortOrder.DATE_DES -> "date_added DESC"
        SortOrder.YEAR_ASC -> "year ASC"
        SortOrder.YEAR_DES -> "year DESC"
    }
}
