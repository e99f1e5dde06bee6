package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs player work on the main thread, where the MediaPlayer's listeners are called too. */
fun runSuspendingWork(block: suspend CoroutineScope.() -> Unit): Job = CoroutineRunner.run(block)
