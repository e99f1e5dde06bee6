/*
 * Wraps BaseDao for a track queue: reads and single edits pass straight through, while saveQueue
 * replaces the stored queue in a launched coroutine.
 */
package unnamed

import kotlinx.coroutines.delay

class QueueManager(private val dao: BaseDao) {

    fun getQueue() = dao.getAll()
    fun observeQueue() = dao.observeAll()

    fun insertMusic(music: MusicTrack) {
        dao.insert(music.trackId)
    }

    fun removeSong(music: MusicTrack) = dao.delete(music.trackId)

    fun saveQueue(queue: List<MusicTrack>) {
        try {
            CoroutineRunner.launch {
                try {
                    dao.deleteAll()
                } catch (e: Exception) {
                    Logger.log(e)
                }

                delay(200L)

                try {
                    // Each row stores its list position, starting at 0; a failed delete still lets
                    // this insert run.
                    dao.insertAll(queue.mapIndexed { index, track -> QueueItem.create(track.trackId, index) })
                } catch (e: Exception) {
                    Logger.log(e)
                }
            }
        } catch (e: Exception) {
            Logger.log(e)
        }
    }
}
