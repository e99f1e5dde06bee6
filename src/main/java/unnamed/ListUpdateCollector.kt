package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ListUpdateCollector(
    private val viewModel: GenreRepository
) : FlowCollector<List<LongTriple>> {

    /**
     * Updates the list of music tracks in the view model.
     *
     * @param list The list of music tracks to update.
     */
    private fun updateList(list: List<LongTriple>) {
        Logger.log("DB Update: ${list.size}")
        // Replaces the whole list; there is no merge with the previous value.
        viewModel.items.value = list
    }

    /**
     * Emits the provided list of music tracks.
     *
     * @param value The list of music tracks to emit.
     */
    override suspend fun emit(value: List<LongTriple>) {
        updateList(value)
    }
}
