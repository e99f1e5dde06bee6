/*
 * ViewModel that mirrors the recent table into a state flow and hands adds and removals to the
 * repository on coroutines. The flow changes only when the repository emits again, never directly
 * from add or remove.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The recently played songs, newest first, kept in step with the `recent` table.
 */
class FlowHolder(private val repo: RecentRepository) : ViewModel() {

    val flow: CounterState<List<SortEntry>> = FlowUtils.createStateFlow(emptyList())

    init {
        CoroutineRunner.launch(this) {
            // Each emission replaces the whole list, in the order the repository gives.
            repo.observeAll().collect { flow.value = it }
        }
    }

    /**
     * The ids of the recent songs, newest play first.
     */
    fun recentIds(): List<Long> = flow.value.map { it.id }

    fun add(song: Song) {
        CoroutineRunner.launch { repo.add(song.trackId) }
    }

    fun remove(song: Song) {
        CoroutineRunner.launch { repo.remove(song.trackId) }
    }

    /**
     * Ignores modelClass and always returns a FlowHolder on the given repository.
     */
    open class Factory(private val repo: RecentRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FlowHolder(repo) as T
    }
}
