package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;

public abstract class MostPlayedDao {
    public abstract Flow observeAll();

    public abstract void insert(LongTriple song);

    public abstract void update(LongTriple mostPlayed);

    public abstract void incrementPlayCount(long songId);

    public abstract List getBySongId(long songId);

    /**
     * Returns the first row from getBySongId, or null when that list is empty.
     */
    public final LongTriple findFirst(long songId) {
        return (LongTriple) CollectionsKt.firstOrNull(getBySongId(songId));
    }

    public abstract void deleteBySongId(long songId);

}
