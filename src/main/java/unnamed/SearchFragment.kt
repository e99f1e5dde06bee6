/*
 * Screen that searches the song repository for tracks, albums and artists and shows each result
 * set in its own list. Every edit of the search field runs all three queries again, and one query
 * with no text runs once when the views are set up. Tapping an album or artist replaces the song
 * list with that item's songs. A song's options sheet can delete it: the shown list is edited in
 * place, and playback stops if that track is the current one.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.app.activities.PermissionManager

class SearchFragment : BaseFragment<SearchBinding>() {
    companion object {
        fun getFragmentTag(): String = SearchFragment::class.java.name

        /**
         * create only sets the tag, while show also sets the controller, close callback, source
         * name and back flag, then puts the fragment into the container.
         */
        fun create() = SearchFragment().apply { fragmentTag = getFragmentTag() }
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            allowsBack: Boolean = false,
            onClose: (() -> Unit)? = null
        ) {
            val searchFragment = SearchFragment()
            searchFragment.apply {
                this.uiController = uiController
                this.onClose = onClose
                this.fragmentTag = getFragmentTag()
                this.sourceName = uiController?.getCallback()?.name
                this.allowsBack = allowsBack
            }
            // Commits even after the host has saved its state, at the cost of this transaction
            // possibly not being restored.
            fragmentManager.beginTransaction()
                .replace(containerId, searchFragment)
                .commitAllowingStateLoss()
        }
    }
    /**
     * Passed to uiBack when the search button is tapped.
     */
    private var allowsBack = false
    private var songAdapter: SongListController? = null
    var albumAdapter: AlbumAdapter? = null

    override fun createBinding(container: ViewGroup?): SearchBinding =
        SearchBinding.inflate(inflater, container, false)

    fun isLoadable(): Boolean {
        Logger.trace()
        return true
    }

    override fun setupViews() {
        Logger.trace()
        binding.searchButton.setOnClickListener { onSearchClick(it) }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.log(s)
                // A null CharSequence becomes the string "null" here, since toString on a nullable
                // receiver never throws.
                search(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Runs a query with no text so the lists are filled before anything is typed.
        binding.etSearch.showKeyboard()
        binding.voiceButton.setOnClickListener { onVoiceClick(it) }
        search()
    }

    private fun onSearchClick(view: View) {
        binding.etSearch.hideKeyboard {
            uiController?.uiBack(allowsBack)
        }
    }

    private fun onVoiceClick(view: View) {
        // Without audio permission it only shows a toast and requests it, so the user has to tap
        // again after granting.
        if (!PermissionManager.hasRecordAudio()) {
            Toaster.show(hostContext, hostContext.getString(StringRes.permission_required))
            PermissionManager.launch(hostActivity)
            return
        }
        VoiceInputManager.startVoiceInput(hostActivity) {
            // Setting the text triggers the watcher above, which runs a new search for the spoken
            // phrase.
            if (it.isNotEmpty()) {
                binding.etSearch.setText(it)
            }
        }
    }

    private fun search(query: String? = null) {
        // The three queries report back independently, and each callback rebuilds only its own
        // list.
        SongsManager.songRepository?.searchSongs(query, LibraryType.ALL_SONGS) {
            showSongs(it)
        }
        SongsManager.songRepository?.searchAlbums(query) {
            showAlbums(it)
        }
        SongsManager.songRepository?.searchArtists(query) {
            showArtists(it)
        }
    }

    private fun showAlbums(albums: List<Album>) {
        Logger.log(albums.size)
        albumAdapter = AlbumAdapter(
            hostContext,
            binding.rvAlbums,
            null,
            albums = albums,
            onlyList = true,
            onClick = { index ->
                Logger.log(index)
                val album = albums[index]
                val songs = SongsManager.songRepository?.getSongsForAlbum(album) ?: emptyList()
                showSongs(songs)
            })
    }

    private fun showArtists(artists: List<ArtistItem>) {
        Logger.log(artists.size)
        // The adapter is not kept in a field, unlike the album and song ones.
        SongAdapter(
            hostContext,
            binding.rvArtists,
            null,
            artists = artists,
            onlyList = true,
            onClick = { index ->
                Logger.log(artists[index].id)
                val songs =
                    SongsManager.songRepository?.getSongsForArtist(artists[index]) ?: emptyList()
                showSongs(songs)
            })
    }

    private fun showSongs(songs: List<MusicTrack>) {
        Logger.log(songs.size)
        // Cover and title taps do the same thing: play the tapped track.
        songAdapter = SongListController(hostContext, binding.rvSongs, null, list = songs, ivCoverClickListener = { index ->
            Logger.log(songs[index].title)
            PlayerManager.play(songs[index], null)
        }, tvTitleClickListener = { index ->
            Logger.log(songs[index].title)
            PlayerManager.play(songs[index], null)
        }, ivOptionsClickListener = { index ->
            PlaybackSheet(
                hostActivity,
                childFragmentManager,
                songs[index],
                uiController,
                onDeleted = {
                    val deleted = songs.getOrNull(index)
                    // The shown list itself is edited in place
                    val filtered = (songs as MutableList<MusicTrack>).apply {
                        // Every entry with that trackId is removed, not only the one at index.
                        removeIf {
                            it.trackId == songs[index].trackId
                        }
                    }
                    songAdapter?.setSongs(filtered)
                    deleted?.let {
                        // Playback stops only when the deleted track has the same id as the
                        // current song.
                        SongsManager.getCurrentSong()?.let { song ->
                            if (it.trackId == song.trackId) {
                                PlayerManager.stopPlayback(true)
                            }
                        }
                    }
                })
        })
    }
}
