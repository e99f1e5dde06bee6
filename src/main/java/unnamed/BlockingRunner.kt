/*
 * Wraps kotlinx runBlocking and scope.launch behind one object. launch and launchIn always run
 * their block on Dispatchers.IO inside the given scope, so cancelling the scope cancels that work.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine calls that block the calling thread until done, and launches into a given scope.
 * The blocking calls must not be made on the thread their context runs on (e.g. [runOn] with the
 * main dispatcher from the main thread).
 */
object BlockingRunner {

    /** Runs [block] on [context] and waits for its result. */
    fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    /** Runs [block] on the calling thread and waits for its result. */
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)

    /** Runs [block] in the background within [scope]. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.IO, block = block)

    /**
     * An alias of launch, with the same dispatcher and scope.
     */
    fun launchIn(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = launch(scope, block)
}
