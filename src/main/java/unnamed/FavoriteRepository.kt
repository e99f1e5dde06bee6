/*
 * ViewModel that mirrors the favorites table into a state flow and sends every change back to the
 * table on coroutines. The init collector turns each emitted set of rows into Favorite objects
 * sorted by position. That flow then answers isFavorite and supplies the next free position.
 * Writes never touch the flow directly; they show up only after the table emits again.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The favorite songs in their list order, kept in step with the `favorites` table.
 */
class FavoriteRepository(private val repo: EntityRepository) : ViewModel() {

    val favoritesFlow: CounterState<List<SongPlacement>> = FlowUtils.createStateFlow(emptyList())

    init {
        CoroutineRunner.launch(this) {
            repo.observeAll().collect { rows ->
                favoritesFlow.value = rows.map { Favorite.of(it) }.sortedBy { it.order }
            }
        }
    }

    /**
     * Reads the mirrored flow rather than the table, so it is false before the first emission and
     * does not see a launched write until the table re-emits.
     */
    fun isFavorite(trackId: Long): Boolean = favoritesFlow.value.any { it.trackId == trackId }

    /**
     * Reads from the table whether the song is a favorite and hands the answer to [onResult] on the main
     * thread.
     */
    fun observe(trackId: Long, onResult: (Boolean) -> Unit) {
        CoroutineRunner.launch({ repo.find(trackId) != null }, onResult)
    }

    fun add(favorite: SongPlacement) {
        CoroutineRunner.launch { repo.insert(favorite.toEntity()) }
    }

    fun addFavorite(entity: Entity) {
        CoroutineRunner.launch { repo.insert(entity) }
    }

    fun remove(favorite: SongPlacement) {
        CoroutineRunner.launch { repo.delete(favorite.trackId) }
    }

    /**
     * Writes the whole entity again, carrying the favorite's current position.
     */
    fun updatePosition(favorite: SongPlacement) {
        CoroutineRunner.launch { repo.update(favorite.toEntity()) }
    }

    /**
     * Removes the song from the favorites if it is one, else adds it at the end of the list; [onResult]
     * gets whether it is a favorite afterwards, on the main thread.
     */
    fun toggleFavorite(trackId: Long, onResult: ((Boolean) -> Unit)? = null) {
        CoroutineRunner.launch({
            // The choice is made from the table, not the flow, so a stored song counts even before
            // the flow has caught up.
            if (repo.find(trackId) != null) {
                repo.delete(trackId)
                false
            } else {
                // Appends after the highest position in the mirrored list. With an empty list last
                // is -1, so the first favorite gets position 0; positions 0, 1 and 4 give 5.
                val last = favoritesFlow.value.maxOfOrNull { it.position } ?: -1
                repo.insert(Favorite(trackId = trackId, position = last + 1).toEntity())
                true
            }
        }, { result -> onResult?.invoke(result) })
    }

    /**
     * Ignores modelClass and always builds a FavoriteRepository on the given repository.
     */
    open class Factory(private val repo: EntityRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FavoriteRepository(repo) as T
    }
}
