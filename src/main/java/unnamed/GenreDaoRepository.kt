package unnamed

import kotlinx.coroutines.flow.map

/**
 * How often each song was played (the `mostPlayed` table).
 */
class GenreDaoRepository(private val dao: MostPlayedDao) {

    /**
     * The play counts, most played first.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeAll(): DataStream<List<LongTriple>> =
        (dao.observeAll() as DataStream<List<LongTriple>>).map { rows -> rows.sortedByDescending { it.score } }

    fun recordPlay(trackId: Long) {
        if (dao.findFirst(trackId) == null) dao.insert(LongTriple(second = trackId, third = 1L))
        else dao.incrementPlayCount(trackId)
    }

    fun delete(id: Long) = dao.deleteBySongId(id)
}

typealias GenreStore = GenreDaoRepository
