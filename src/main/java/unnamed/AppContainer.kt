/*
 * Holds process-wide singletons: the database, the repositories and view models built from it, and
 * the current song and queue state. Call initDatabase before initViewModels or before reading any
 * DAO provider, because each lazy provider reads the database on first access. After
 * initViewModels, each queue change recomputes the current index and publishes the queue through
 * queueFlow, while setCurrentSong publishes through currentSongFlow. Song lists for playback are
 * resolved by matching track ids against the library cache, so entries absent from the library are
 * dropped.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import siva.nimmala.data.database.M7DB
import kotlinx.coroutines.flow.StateFlow

object AppContainer {

    /**
     * Set only by initDatabase; every lazy provider below dereferences it, so reading one earlier
     * throws.
     */
    private lateinit var db: M7DB
    var songRepository: LibraryCache? = null
        private set
    var favoritesRepository: FavoriteRepository? = null
        private set
    var recentRepository: FlowHolder? = null
        private set
    var playlistSongRepository: PlaylistSongEditor? = null
        private set
    var playlistRepository: PlaylistViewModel? = null
        private set
    var genreRepository: GenreRepository? = null
        private set
    var queueViewModel: QueueViewModel? = null
        private set
    private var currentSong: Song? = null
    /**
     * Starts at -1 until the first updateCurrentIndex; after that it is never negative, since a
     * miss resets it to 0.
     */
    private var currentIndex: Int = -1
    /**
     * Emits only when setCurrentSong accepts a new song, not on every call.
     */
    private val currentSongState = MutableStateFactory.createStateFlow<Song?>(null)
    val currentSongFlow: StateFlow<Song?>  get() = currentSongState

    /**
     * Rewritten from queueList on each queue change observed after initViewModels.
     */
    private val queueState = MutableStateFactory.createStateFlow<List<Song>>(emptyList())

    val queueFlow: StateFlow<List<Song>> = queueState

    fun getCurrentIndex() = currentIndex

    fun getCurrentSong() = currentSong

    fun getQueue() = queueViewModel

    fun getPlaylist() = songRepository

    fun getAllSongs(): List<Song> = songRepository?.songs() ?: emptyList()

    fun getPlaylistMigrator() = playlistRepository

    fun getRecentHistory() = recentRepository

    /** Opens the settings screen over [activity] in a sheet. */
    fun showSettings(activity: FragmentActivity) {
        ComposeSheetDialog.show(activity.supportFragmentManager, { activity }) { ScreenSettings() }
    }

    private val prefs get() = AppSettings.preferences

    val repositoryProvider by lazy { EntityRepository(db.favoriteDao()) }

    fun getRecentDaoProvider() = recentDaoProvider

    @get:JvmName("recentDaoProviderValue")
    private val recentDaoProvider by lazy { RecentRepository(db.recentDao()) }

    val playlistSongDaoProvider by lazy {
        PlaylistSongRepository(
            db.playlistSongDao()
        )
    }

    fun getPlaylistDaoProvider() = playlistDaoProvider

    @get:JvmName("playlistDaoProviderValue")
    private val playlistDaoProvider by lazy { PlaylistRepository(db.playlistDao()) }
    val genreRepositoryProvider by lazy { GenreDaoRepository(db.mostPlayedDao()) }
    private val historyDaoProvider by lazy { DaoLiveDataHolder(db.historyDao()) }
    val folderDaoProvider by lazy { FolderRepository(db.folderDao()) }

    fun getPlaybackController(): PlaybackController? {
        return null
    }

    /**
     * Keeps queue order and drops any item whose trackId has no song in the library cache; with no
     * cache the result is empty.
     */
    fun mapToSongs(list: List<QueueItem>): List<Song> {
        val songMap = songRepository?.songs()?.associateBy { it.trackId } ?: emptyMap()
        return list.mapNotNull { if (songMap.containsKey(it.trackId)) songMap[it.trackId] else null }
    }

    /**
     * Requires initDatabase first, because building the factories reads the lazy DAO providers;
     * each call replaces every previous instance.
     */
    fun initViewModels(activity: AppCompatActivity) {
        queueViewModel = QueueViewModel.QueueViewModelFactory(folderDaoProvider)
            .create(QueueViewModel::class.java)
        songRepository = LibraryCache.Factory(activity)
            .create(LibraryCache::class.java)
        favoritesRepository = FavoriteRepository.Factory(repositoryProvider).
            create(FavoriteRepository::class.java)
        recentRepository = FlowHolder.Factory(recentDaoProvider)
            .create(FlowHolder::class.java)
        playlistSongRepository = PlaylistSongEditor.Factory(playlistSongDaoProvider)
            .create(PlaylistSongEditor::class.java)
        playlistRepository =
            PlaylistViewModelFactory(playlistDaoProvider).create(
                PlaylistViewModel::class.java
            )
        genreRepository = GenreRepository.Factory(genreRepositoryProvider).
            create(GenreRepository::class.java )
        // Keep the current index and the published queue in step with queue changes
        queueViewModel?.observeQueue {
            // The index is recomputed before the queue is published, so getCurrentIndex already
            // matches the new queue when collectors of queueFlow see it.
            updateCurrentIndex()
            queueState.value = queueList
        }
    }

    fun initDatabase(context: Context) {
        db = M7DB.getDatabase(context)
    }

    /**
     * Finds the first queue entry with the current song's trackId; e.g. current B in [A, B, C]
     * gives 1, while a missing song, a null current song or an empty queue gives 0.
     */
    fun updateCurrentIndex() {
        currentIndex = queueList.indexOfFirst { item -> currentSong?.let { item.trackId == it.trackId } == true }
        if (currentIndex < 0) {
            Logger.log("Reset Index to 0")
            currentIndex = 0
        }
        Logger.log("Update Curr Song Index: $currentIndex")
    }

    fun setCurrentSong(song : Song?) {
        Logger.log("Update Curr Song: " + song?.title)
        if (song == null)
            return
        // The same track started from the same launchedBy is ignored, so neither the flow nor the
        // index changes; a different launchedBy counts as a new song.
        if (currentSong?.trackId == song.trackId && currentSong?.launchedBy == song.launchedBy)
                return
        currentSong = song
        currentSongState.value = song
        updateCurrentIndex()
    }

    fun setQueue(songs : List<Song>) {
        // Does nothing before initViewModels, because queueViewModel is still null then.
        queueViewModel?.updateQueue(songs)
    }

    val queueList: List<Song>
        get() = queueViewModel?.getQueue() ?: emptyList()

    fun getFavorites(): List<Song> {
        return sortByFavorites(favoritesRepository?.favoritesFlow?.value ?: emptyList())
    }
    /**
     * Orders placements by ascending order and keeps only those whose trackId is in the library;
     * e.g. orders 2, 0, 1 yield the songs for 0, 1, 2. Without a library cache the result is
     * empty.
     */
    fun sortByFavorites(favorites : List<SongPlacement>) : List<Song> {
        val songMap = songRepository?.songs()?.associateBy { it.trackId }
        return favorites
            .sortedBy { it.order }
            .mapNotNull { songMap?.get(it.trackId) }
    }

    /**
     * Falls back in three steps: the live queue when useQueue is set and the queue is not empty,
     * then the stored played-from source, then the whole library when that source gives null or
     * empty.
     */
    fun getPlayingSongs(useQueue : Boolean = true) : List<Song> {
        var songs = songRepository?.songs() ?: emptyList()
        val playedFrom = prefs.playedFrom
        // Trimmed so a blank stored id counts as empty and makes the id-based sources return null.
        val id = prefs.playedFromContainer.trim()
        Logger.log("Played from: $playedFrom, Id: $id")
        val queue = queueList
        // Prefer the live queue; otherwise fall back to the source the playback started from
        if (queue.isNotEmpty() && useQueue)
            songs = queue
        else {
            val list = getSongsForSource(playedFrom, id)
            if (!list.isNullOrEmpty())
                songs = list
        }
        return songs
    }

    /**
     * Returns null for an unknown or null source, and for the id-based categories when id is
     * empty. Numeric ids that fail to parse become -1, e.g. ALBUMS with "x" queries Album(-1).
     */
    fun getSongsForSource(source: MediaCategory?, id: String): List<Song>? {
        if (source == MediaCategory.FAVORITES) {
            return getFavorites()
        } else if (source == MediaCategory.NEW_SONGS) {
            return songRepository?.newSongs()
        } else if (source == MediaCategory.RECENT) {
            return recentRepository?.recent()
        } else if (source == MediaCategory.ALBUMS && id.isNotEmpty()) {
            return songRepository?.songsByAlbum(Album(id.toLongOrNull() ?: -1))
        } else if (source == MediaCategory.ARTISTS && id.isNotEmpty()) {
            return songRepository?.songsByArtist(ArtistItem(artist = id))
        } else if (source == MediaCategory.PLAYLISTS && id.isNotEmpty()) {
            return getPlaylistSongs(id.toLongOrNull() ?: -1)
        } else if (source == MediaCategory.GENRES && id.isNotEmpty()) {
            return songRepository?.songsByGenre(Genre(id = id.toLongOrNull() ?: -1))
        } else if (source == MediaCategory.FOLDERS && id.isNotEmpty()) {
            return songRepository?.songsByFolder(FolderItem(path = id))
        }
        return null
    }

    /**
     * Keeps the order returned by songsInPlaylist and drops entries whose songId is not in the
     * library map; an absent editor gives an empty list.
     */
    fun getPlaylistSongs(playlistId: Long): List<Song> {
        val songIds = playlistSongRepository?.songsInPlaylist(playlistId)
        val songMap = songRepository?.songMap() ?: emptyMap()
        val list = ArrayList<Song>()
        if (songIds != null)
            list.addAll(songIds.map { playlistSong -> songMap[playlistSong.songId] }.filterNotNull())
        Logger.log(list.size)
        return list
    }
}

/**
 * A second name for the same object; both names reach the same state.
 */
typealias SongsManager = AppContainer

/**
 * The recent songs that are in the library, newest play first.
 */
fun FlowHolder.recent(): List<Song> {
    // Returns empty when the library cache is not yet built; ids without a library song are
    // skipped.
    val songMap = AppContainer.songRepository?.songMap() ?: return emptyList()
    return recentIds().mapNotNull { songMap[it] }
}

/**
 * Same list as recent(), recomputed on every read.
 */
val FlowHolder.songs: List<MusicTrack>
    get() = recent()
