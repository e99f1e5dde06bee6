/*
 * Serves library lists to the screens from one cached song list. songs() reads MediaRepository
 * once, and every song-based query (by album, artist, folder, id, date or title) filters that
 * list. Albums and artists are read fresh from the repository and then trimmed to those with at
 * least one listed song, while genres, genre songs and folders skip the cache entirely. The load
 * and search methods hand this work and a callback to CoroutineRunner.launch. invalidate clears
 * the cache and feeds fresh albums to every observer registered through observe.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The device library as the screens read it: songs, albums, artists, genres and folders from
 * MediaRepository. The song list is read once and kept until [invalidate] (a rescan or a change of
 * the excluded folders); the load and search calls run off the main thread and answer on it.
 */
class LibraryCache(val repository: MediaRepository) : ViewModel() {

    /**
     * Ignores modelClass and always builds a LibraryCache. It hands MediaRepository the
     * application context rather than the given one, so a ViewModel that can outlive an activity
     * is not tied to that activity.
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, so a request for any other ViewModel class fails with
         * ClassCastException at the caller, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LibraryCache(MediaRepository(context.applicationContext)) as T
    }

    /**
     * Volatile makes a list stored by a background load visible to every thread. null means the
     * songs have not been read yet or were invalidated.
     */
    @Volatile
    private var cached: List<MusicTrack>? = null
    /**
     * Guarded by synchronizing on the list itself; every add, remove and copy below takes that
     * lock.
     */
    private val albumObservers = ArrayList<(List<Album>) -> Unit>()

    init {
        // Every instance registers itself with LibraryManager when it is constructed.
        LibraryManager.register(this)
    }

    /**
     * The first call queries the repository and stores the result. Later calls return that same
     * list until invalidate sets it back to null.
     */
    fun songs(): List<MusicTrack> = cached ?: repository.getAllSongs().also { cached = it }

    /**
     * Alternative names that all return the same cached list as songs().
     */
    fun getSongs() = songs()
    fun getAllSongs() = songs()
    fun allTracks() = songs()
    fun getTracks() = songs()

    /**
     * Renamed for Java callers so that this getter does not clash with the getTracks() function
     * above.
     */
    @get:JvmName("tracksList")
    val tracks: List<MusicTrack> get() = songs()
    val items: List<MusicTrack> get() = songs()

    /**
     * Builds a new map on every call by scanning every song. If two songs share a trackId, the
     * later one wins.
     */
    fun songMap(): Map<Long, MusicTrack> = songs().associateBy { it.trackId }
    fun trackMap() = songMap()
    fun tracksById() = songMap()
    fun songsById() = songMap()

    /**
     * Java callers see this getter as songsByIdMap.
     */
    @get:JvmName("songsByIdMap")
    val songsById: Map<Long, MusicTrack> get() = songMap()

    /**
     * A linear scan that returns the first song with this trackId, or null when none has it.
     */
    fun getSong(id: Long): MusicTrack? = songs().firstOrNull { it.trackId == id }

    /** Newest first. */
    fun newSongs(): List<MusicTrack> = songs().sortedByDescending { it.dateAdded }
    /**
     * Each call sorts a new list and leaves the cached order untouched. The sort is stable, so
     * songs with equal dateAdded keep their library order.
     */
    fun recentTracks() = newSongs()

    /**
     * A song belongs to the album when its albumId equals album.id.
     */
    fun songsByAlbum(album: Album): List<MusicTrack> = songs().filter { it.albumId == album.id }
    fun songsForAlbum(album: Album) = songsByAlbum(album)
    fun getSongsForAlbum(album: Album) = songsByAlbum(album)
    fun songsFor(album: Album) = songsByAlbum(album)

    /**
     * Artist names must match exactly, with case counted.
     */
    fun songsByArtist(artist: ArtistItem): List<MusicTrack> = songs().filter { it.artist == artist.artist }
    fun songsForArtist(artist: ArtistItem) = songsByArtist(artist)
    fun getSongsForArtist(artist: ArtistItem) = songsByArtist(artist)
    fun tracksForArtist(artist: ArtistItem) = songsByArtist(artist)

    /**
     * Queries the repository on every call and does not read the cache.
     */
    fun songsByGenre(genre: Genre): List<MusicTrack> = repository.querySongsFiltered(genre = genre)
    fun tracksForGenre(genre: Genre) = songsByGenre(genre)

    /** The songs directly inside the folder, not those of its subfolders. */
    fun songsByFolder(folder: FolderItem): List<MusicTrack> =
        songs().filter { java.io.File(it.relativePath).parent.equals(folder.path, ignoreCase = true) }

    /**
     * Albums are read fresh each time and then filtered against the cached songs.
     */
    fun albums(): List<Album> = inLibrary(repository.queryAlbums())
    fun artists(): List<ArtistItem> = byArtist(repository.queryArtists(null, false))

    /** MediaStore's album and artist tables hold excluded folders too: keep those with a listed song. */
    private fun inLibrary(albums: List<Album>): List<Album> {
        // A HashSet makes the membership test for each album constant time.
        val ids = songs().mapTo(HashSet()) { it.albumId }
        return albums.filter { it.id in ids }
    }

    private fun byArtist(artists: List<ArtistItem>): List<ArtistItem> {
        // Collects the distinct artist names of the listed songs, and an artist is kept only when
        // its name appears exactly.
        val names = songs().mapTo(HashSet()) { it.artist }
        return artists.filter { it.artist in names }
    }
    /**
     * Genres and folders come straight from the repository, with no check against the listed
     * songs.
     */
    fun genres(): List<Genre> = repository.queryGenres()
    fun folders(): List<FolderItem> = repository.queryFolders(null, false)

    /** The MediaStore playlists table, read when old playlists are carried over. */
    val uri: Uri get() = repository.getPlaylistsUri()

    /**
     * NEW_SONGS gets the date-sorted list, and every other LibraryType gets the full cached list.
     */
    fun songsOf(type: LibraryType): List<MusicTrack> = when (type) {
        LibraryType.NEW_SONGS -> newSongs()
        else -> songs()
    }

    fun loadSongs(songsCategory: LibraryType = LibraryType.ALL_SONGS, callback: (List<MusicTrack>) -> Unit) {
        // toMutableList hands the callback its own copy, so it may change the list without
        // touching the cache.
        CoroutineRunner.launch({ songsOf(songsCategory).toMutableList() }, callback)
    }

    fun load(type: LibraryType, callback: (List<MusicTrack>) -> Unit) = loadSongs(type, callback)

    fun loadAlbums(callback: (List<Album>) -> Unit) {
        CoroutineRunner.launch({ albums() }, callback)
    }

    fun loadArtists(callback: (List<ArtistItem>) -> Unit) {
        CoroutineRunner.launch({ artists() }, callback)
    }

    fun loadGenres(callback: (List<Genre>) -> Unit) {
        CoroutineRunner.launch({ genres() }, callback)
    }

    fun loadFolders(callback: (List<FolderItem>) -> Unit) {
        CoroutineRunner.launch({ folders() }, callback)
    }

    /** Gives the albums now and again after every reload of the library. */
    fun observe(observer: (List<Album>) -> Unit) {
        // The observer is registered before the first load, so an invalidate that happens in
        // between reaches it too. In that case it may be given albums twice.
        synchronized(albumObservers) { albumObservers.add(observer) }
        loadAlbums(observer)
    }

    /** Songs whose title holds the query (any case); a null or blank query gives every song. */
    fun findSongs(query: String?, type: LibraryType = LibraryType.ALL_SONGS): List<MusicTrack> {
        val list = songsOf(type)
        // A null or blank query returns a copy of the whole list.
        if (query.isNullOrBlank()) return list.toMutableList()
        val q = query.trim()
        // The query is trimmed before matching. For example, " rock " matches a song titled "Rock
        // Song".
        return list.filter { it.title.contains(q, ignoreCase = true) }.toMutableList()
    }

    fun searchSongs(query: String?, type: LibraryType, callback: (List<MusicTrack>) -> Unit) {
        CoroutineRunner.launch({ findSongs(query, type) }, callback)
    }

    fun search(query: String?, type: LibraryType, callback: (List<MusicTrack>) -> Unit) = searchSongs(query, type, callback)

    fun searchAlbums(query: String?, callback: (List<Album>) -> Unit) {
        // The query is trimmed, and a blank result is passed to the repository as null. The albums
        // returned are then kept only if they have a listed song.
        CoroutineRunner.launch({ inLibrary(repository.queryAlbums(query?.trim()?.ifEmpty { null })) }, callback)
    }

    fun searchArtists(query: String?, callback: (List<ArtistItem>) -> Unit) {
        // The query is trimmed the same way as for albums, and the artists returned are kept only
        // when a listed song has that exact artist name.
        CoroutineRunner.launch({ byArtist(repository.queryArtists(query?.trim()?.ifEmpty { null }, false)) }, callback)
    }

    /**
     * Drops the kept songs so the next read goes to MediaStore, then tells the album observers; an
     * observer whose screen has lost its view throws and is dropped.
     */
    fun invalidate() {
        // The cache is cleared first so that the reloads below call songs() again, and the albums
        // are filtered against the fresh song list.
        cached = null
        // Takes a snapshot copy, so callbacks run without holding the lock and an observer can be
        // removed while this loop is running.
        val observers = synchronized(albumObservers) { albumObservers.toList() }
        observers.forEach { observer ->
            loadAlbums { albums ->
                try {
                    observer(albums)
                } catch (e: IllegalStateException) {
                    synchronized(albumObservers) { albumObservers.remove(observer) }
                }
            }
        }
    }
}
