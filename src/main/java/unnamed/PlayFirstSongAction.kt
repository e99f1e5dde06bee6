/*
 * Loads the repository's songs and plays the first one with the full list as the queue. It does
 * nothing if the repository is null or the list is empty.
 */
package unnamed

object PlayFirstSongAction: () -> Unit {
    override fun invoke() {
        CoroutineRunner.run {
            SongsManager.songRepository?.getSongs()
                ?.let { songs ->
                    songs.firstOrNull()?.let {
                        PlayerManager.play(
                            it, songs
                        )
                    }
                }
        }
    }
}
