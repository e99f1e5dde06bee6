/*
 * Checks that the queue table keeps each song's stored position after the database is closed and
 * opened again. Both phases run on a one-off worker thread and build their own Room instance on
 * the same file name, and the second phase reads back what the first one wrote.
 */
package siva.nimmala.data.database

import android.content.Context
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BaseDao
import unnamed.QueueItem
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class M7DBTest {
    // Room refuses queries on the main thread, so the database is used from a worker like in the app.
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun queueKeepsItsOrderAfterTheDatabaseIsReopened() {
        val context: Context = RuntimeEnvironment.getApplication()
        // A database of its own: closing the app's shared instance would leave it closed for later tests.
        onWorker {
            val db = Room.databaseBuilder(context, M7DB::class.java, "music7prodb").build()
            val dao: BaseDao = db.queueDao()
            // Inserts 30, 10 and 20 at positions 0, 1 and 2, then adds 40 and removes 10. The
            // expected result, 30@0, 20@2 and 40@3, shows that positions are not renumbered after
            // the delete and that the single insert goes after the last position.
            dao.insertAll(listOf(30L, 10L, 20L).mapIndexed { i, id -> QueueItem.create(id, i) })
            dao.insert(40L)
            dao.delete(10L)
            db.close()
        }
        // The file must exist once the first instance is closed, so the second read comes from
        // disk.
        assertTrue(context.getDatabasePath("music7prodb").exists())

        val songs = onWorker {
            val db = Room.databaseBuilder(context, M7DB::class.java, "music7prodb").build()
            try {
                val dao: BaseDao = db.queueDao()
                dao.getAll().map { it.songId to it.position }
            } finally {
                db.close()
            }
        }
        assertEquals(listOf(30L to 0, 20L to 2, 40L to 3), songs)
    }
}
