/*
 * Keeps an observable playlist list for the UI and follows the repository as it changes. It also
 * adds and deletes playlists, and runs a one-time conversion of playlists read from the platform
 * media store. The init block sets a first snapshot, then copies each flow emission into the
 * shared state. getPlaylists returns that state. convertLegacyPlaylists matches against it and
 * reads songs through getPlaylistSongs.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

class PlaylistViewModel(private val repo: PlaylistRepository) : ViewModel() {

	/**
	 * Starts empty, so getPlaylists returns an empty list until init sets the first snapshot.
	 */
	private val _playlistState = FlowUtils.createStateFlow<List<Playlist2>>(listOf())

	init { CoroutineRunner.launch(this) {
		// Fills the state before the flow emits; each later emission replaces the whole list.
		_playlistState.value = repo.getPlaylists()

		repo.getPlaylistsFlow().collect {
			Logger.log("DB Update: " + it.size)
			_playlistState.value = it
		}
	}}

	fun convertLegacyPlaylists(context: Context,
			legacyPlaylists: List<Playlist2>, callback: (() -> Unit)?) {
		Logger.log(legacyPlaylists.size)
		// A stored flag makes this run once: after it is set, calls only invoke the callback.
		if (AppSettings.getInstance().isLegacyConverted()) {
			Logger.log("Legacy Playlists already converted.")
			callback?.invoke()
			return
		}

		CoroutineRunner.run({
			legacyPlaylists.forEach { legacyPlaylist ->

				// Delete old playlist if it wasn't already converted.
				val newPlaylist = getPlaylists().firstOrNull {
					it.mediaId == legacyPlaylist.mediaId }

				// A playlist whose mediaId is not in the current state is deleted, unless it is
				// the favorites one, which falls through to the copy below.
				if (newPlaylist == null) {
					if (!equalsIgnoreCase(legacyPlaylist.name, "Music 7 Favorites")) {
						SongsManager.playlistRepository?.deletePlaylist(legacyPlaylist)
						return@forEach
					}
				}

				if (equalsIgnoreCase(legacyPlaylist.name, "Music 7 Favorites")) {
					// Favorites are appended from the stored next index: starting at 5 with three
					// songs gives positions 5, 6 and 7.
					var pos = AppSettings.getInstance().getNextSongIndex()
					getPlaylistSongs(context, legacyPlaylist.mediaId).forEach { song ->
						SongsManager.favoritesRepository?.addFavorite(Entity(id = song.songId, position = pos.toLong(), state = 0))
						pos++
					}
				}
			}
		}, { _ ->
			Logger.log("Legacy Playlist Names Inserted")
			// The flag is stored after the callback runs, so the callback still sees it unset.
			callback?.invoke()
			AppSettings.getInstance().setLegacyConverted(true)
		})
	}

	fun insertPlaylist(playlist: Playlist2): Job {
		// Returns the Job, so callers can join or cancel the insert.
		return BlockingRunner.launch(viewModelScope) { repo.insertPlaylist(playlist) }
	}

	/**
	 * Collects one media store playlist's member audio IDs in play order. A failure returns the
	 * songs read so far, possibly none.
	 */
	fun getPlaylistSongs(context: Context, playlistId: Long): List<PlaylistSong> {
		val songs = ArrayList<PlaylistSong>()
		try {
			val cols = arrayOf("_id", "_id", MediaStore.Audio.Playlists.Members.AUDIO_ID,
					MediaStore.Audio.Playlists.Members.PLAYLIST_ID)

			var cursor: Cursor? = null

			try {
				cursor = context.contentResolver.query(
						MediaStore.Audio.Playlists.Members.getContentUri(
								"external", playlistId), cols,
						SongQuery.selection(), null,
						MediaStore.Audio.Playlists.Members.PLAY_ORDER)
				if (cursor != null) {
					// On an empty result the cursor is already after the last row, so the loop
					// body never runs.
					cursor.moveToFirst()
					while (!cursor.isAfterLast) {
						try {
							val songID = cursor.getLong(cursor.getColumnIndexOrThrow(
								MediaStore.Audio.Playlists.Members.AUDIO_ID))
							songs.add(PlaylistSong(playlistId = playlistId, songId = songID))
						} catch (e: Exception) {
							e.printStackTrace()
						}
						// Advances past a row that could not be read too, so the loop ends.
						cursor.moveToNext()
					}
				}
			} catch (e: Exception) {
				Logger.logError(e)
			} finally {
				cursor?.close()
			}
		} catch (exception: Exception) {
			Logger.logError(exception)
		}

		return songs
	}

	/**
	 * Loads all the playlists found at the song repository's playlist URI.
	 */
	fun loadPlaylists(context: Context): MutableList<Playlist2> {
		val playlists = ArrayList<Playlist2>()
		// With no song repository or URI, it returns an empty list without querying.
		val mediaUri = SongsManager.songRepository?.uri ?: return playlists

		try {
			val proj = arrayOf(MediaStore.Audio.Playlists._ID,
					MediaStore.Audio.Playlists.NAME)

			// Rows come sorted by name, and use closes the cursor.
			context.contentResolver.query(mediaUri, proj, null, null, MediaStore.Audio.Playlists.NAME)?.use { cursor ->
				if (cursor.moveToFirst()) {
					do {
						val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists._ID))
						// A null name throws here. The catch below then returns the playlists read
						// before that row.
						val playlistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.NAME))!!
						playlists.add(Playlist2(mediaId = id, name = playlistName, isLegacy = true))
					} while (cursor.moveToNext())
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return playlists
	}

	fun getPlaylists(): List<Playlist2> { return _playlistState.value }

	fun getPlaylistsFlow(): Flow<List<Playlist2>> { return _playlistState }

	/**
	 * The state changes only through the flow collected in init, not directly here.
	 */
	fun deletePlaylist(playlist: Playlist2): Job { return BlockingRunner.launch(viewModelScope) {
		repo.deletePlaylist(playlist)
	}}

}
