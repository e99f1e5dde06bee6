/*
 * Wraps RecentSongDao to list recent plays and record new ones. observeAll re-sorts each DAO
 * emission and converts every DayForecast row into a SortEntry.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The songs played lately (the `recent` table), one row per song, newest play first.
 */
class RecentRepository(private val dao: RecentSongDao) {

    fun observeAll(): Flow<List<SortEntry>> = dao.allFlow.map { rows ->
        rows.sortedWith(compareByDescending<DayForecast> { it.lastUpdated }.thenByDescending { it.startTime })
            .map { SortEntry(sn = it.startTime, id = it.endTime, position = it.weatherCode, tmp = it.tmp,
                playCount = it.windSpeed, date = it.dateText, dateValue = it.lastUpdated) }
    }

    /**
     * Records a play of the song now; an earlier row of the song goes, so the song moves to the top.
     */
    fun add(songId: Long) {
        // The old rows' counts carry over. Rows with windSpeed 2 and 1 give 3, so the new row
        // holds 4; a song with no rows starts at 1.
        val playCount = dao.getBySongId(songId).sumOf { it.windSpeed }
        dao.deleteBySongId(songId)
        dao.insert(DayForecast(endTime = songId, windSpeed = playCount + 1))
    }

    fun remove(songId: Long) = dao.deleteBySongId(songId)
}
