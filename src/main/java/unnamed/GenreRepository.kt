/*
 * ViewModel that mirrors the store's observeAll flow: init launches a coroutine that collects it
 * through ListUpdateCollector, which writes each emitted list into items, starting from an empty
 * list. deleteItem calls the store directly, while recordPlay runs in a launched coroutine.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow

class GenreRepository(
    private val repo: GenreStore
) : ViewModel() {


    open class Factory(
        private val repo: GenreStore
    ) : ViewModelProvider.Factory {


        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenreRepository(repo) as T
        }
    }

    internal val items: CounterState<List<LongTriple>> =
        FlowUtils.createStateFlow(emptyList())

    fun getItemsFlow(): StateFlow<List<LongTriple>> {
        return items
    }

    init {

        CoroutineRunner.launch {
            val flow: Flow<List<LongTriple>> = repo.observeAll()

            flow.collect(ListUpdateCollector(this@GenreRepository))
        }
    }


    fun deleteItem(id: Long) =
        repo.delete(id)

    fun recordPlay(trackId: Long) = CoroutineRunner.launch { repo.recordPlay(trackId) }


}
