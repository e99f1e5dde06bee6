/*
 * Abstract Room DAO for the recent table that RecentRepository builds on, with per-song reads and
 * deletes, inserts, and a Flow of every row.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `recent` table; RecentSongDao_Impl is its implementation.
 */
public abstract class RecentSongDao {

    public abstract void insert(DayForecast history);

    public abstract void deleteBySongId(long songId);

    public abstract List<DayForecast> getBySongId(long songId);

    public abstract Flow<List<DayForecast>> getAllFlow();
}
