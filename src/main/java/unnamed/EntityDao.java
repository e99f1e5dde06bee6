/*
 * Declares the Entity storage operations a subclass must supply, plus one helper built on the id
 * query.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;

public abstract class EntityDao {

    public abstract void insert(Entity entity);

    public abstract void delete(Entity entity);

    public abstract void update(Entity entity);

    public abstract void removeById(long id);

    public abstract List<Entity> queryById(long id);

    public abstract Flow<List<Entity>> getBackend();

    /**
     * Calls queryById with time as the id and returns its first element, or null when that list is
     * empty.
     */
    public final Entity findFirstAt(long time) {
        return CollectionsKt.firstOrNull(this.queryById(time));
    }
}
