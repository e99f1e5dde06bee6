package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MostPlayedDao {
    public abstract DataStream getDatabase();

    public abstract void update(LongTriple mostPlayed);

    public abstract List queryAfter(long periodInMonth);

    /**
     * Returns the first row from queryAfter, or null when that list is empty.
     */
    public final LongTriple findFirst(long periodInMonth) {
        return (LongTriple) CollectionsKt.firstOrNull(queryAfter(periodInMonth));
    }

    public abstract void deleteBefore(long periodInMonth);

}
