/*
 * Plays the first favorite with all favorites as the queue. An empty favorites list does nothing.
 */
package unnamed

object PlayLibraryAction: () -> Unit {
    override fun invoke() {
        CoroutineRunner.run {
            val favorites = SongsManager.getFavorites()
            favorites.firstOrNull()?.let {
                PlayerManager.play(
                    it, favorites
                )
            }
        }
    }
}
