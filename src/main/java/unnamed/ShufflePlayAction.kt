/*
 * Picks a random song from all songs and plays it with a shuffled copy of the list as the queue. A
 * null repository or an empty list does nothing.
 */
package unnamed

object ShufflePlayAction: () -> Unit {
    override fun invoke() {
        CoroutineRunner.run {
            SongsManager.songRepository?.getAllSongs()
                ?.let { songs ->
                    songs.randomOrNull()?.let {
                        PlayerManager.play(
                            it, songs.shuffled()
                        )
                    }
                }
        }
    }
}
