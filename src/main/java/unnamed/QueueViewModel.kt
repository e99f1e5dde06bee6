/*
 * Holds the play queue in a state flow and keeps it in step with a QueueRepository. observeQueue
 * loads the queue once, then on every repository emission maps the stored entries to tracks known
 * to the song repository and publishes them. removeMusic and updateQueue change the flow first and
 * then write the change to the repository. Writes to the flow go through one lazily created mutex,
 * so the coroutines launched here set it one at a time.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class QueueViewModel(private val repo: QueueRepository) : ViewModel() {
    private val queueState = FlowUtils.createStateFlow(emptyList<MusicTrack>())
    private val mutexLazy = lazy { Mutex() }

    private val mutex get() = mutexLazy.value

    /**
     * With fromRepo true, this reads and maps the repository queue directly, leaving the flow
     * untouched; otherwise it returns the last published list.
     */
    fun getQueue(fromRepo: Boolean = false): List<MusicTrack> {
        return if (fromRepo) SongsManager.mapToSongs(repo.getQueue())
        else queueState.value
    }

    fun observeQueue(f: (() -> Unit)?) {
        CoroutineRunner.launch(this) {
            queueState.value = SongsManager.mapToSongs(repo.getQueue())
            repo.observeQueue().collect {
                Logger.log("Queue DB Update QueueVM: ${it.size}")
                // Tracks are indexed by trackId once per emission. Entries without a known track
                // are dropped, and the order follows the emission; a null songRepository gives an
                // empty queue.
                val allSongs =
                    SongsManager.songRepository?.getTracks()?.associateBy { it.trackId }
                        ?: emptyMap()
                val newQueue = mutableListOf<MusicTrack>()
                it.forEach { q ->
                    if (allSongs.containsKey(q.trackId)) {
                        allSongs[q.trackId]?.let {
                            newQueue.add(it)
                        }
                    }
                }

                mutex.withLock {
                    queueState.value = newQueue.toList()
                }
                // f runs after every emission, not only the first.
                f?.invoke()
            }
        }
    }

    fun removeMusic(music: MusicTrack) {
        // The copy is taken from the flow before the coroutine starts, and removeIf drops every
        // entry with that trackId, not just one.
        val currentQueue = getQueue().toMutableList()
        Logger.log("Removed: ${currentQueue.removeIf { it.trackId == music.trackId }}")
        CoroutineRunner.launch(this) {
            mutex.withLock {
                queueState.value = currentQueue
            }
            repo.removeSong(music)
        }
    }

    fun updateQueue(music: List<MusicTrack>, callback: (() -> Unit)? = null) {
        Logger.log("Queue DB Update: ${music.size}")
        CoroutineRunner.launch(this) {
            mutex.withLock {
                queueState.value = music
            }
            // The save runs outside the lock after the flow is set, and the callback runs only
            // after it.
            repo.saveQueue(music)
            callback?.invoke()
        }
    }

    open class QueueViewModelFactory(private val repo: QueueRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return QueueViewModel(repo) as T
        }
    }
}
