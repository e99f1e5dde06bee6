/*
 * Wraps MostPlayedDao: it exposes play-count rows as a Flow sorted by score, records plays, and
 * deletes a song's row.
 */
package unnamed

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow

/**
 * How often each song was played (the `mostPlayed` table).
 */
class GenreDaoRepository(private val dao: MostPlayedDao) {

    /**
     * The play counts, most played first.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeAll(): Flow<List<LongTriple>> =
        (dao.observeAll() as Flow<List<LongTriple>>).map { rows -> rows.sortedByDescending { it.score } }

    fun recordPlay(trackId: Long) {
        // The first play of track 42 inserts second=42, third=1; every later play calls
        // incrementPlayCount instead.
        if (dao.findFirst(trackId) == null) dao.insert(LongTriple(second = trackId, third = 1L))
        else dao.incrementPlayCount(trackId)
    }

    fun delete(id: Long) = dao.deleteBySongId(id)
}

typealias GenreStore = GenreDaoRepository
