/*
 * Passes every call straight to the DAO with nothing cached; observeAll returns the DAO's flow
 * itself, and delete removes by song id.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The rows of the `favorites` table, one per song, keyed by the song id.
 */
class EntityRepository(private val dao: EntityDao) {

    fun observeAll(): Flow<List<Entity>> = dao.backend

    fun find(songId: Long): Entity? = dao.findFirstAt(songId)

    fun insert(entity: Entity) = dao.insert(entity)

    fun update(entity: Entity) = dao.update(entity)

    fun delete(songId: Long) = dao.removeById(songId)
}
