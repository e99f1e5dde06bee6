/*
 * Routes every public entry point to one of three private launchers on a process-wide scope. The
 * ViewModel and LifecycleOwner forms instead launch in that owner's scope on the IO dispatcher.
 * The names do not tell the thread. run(block), runOnMain, onUi, withMain, launchMain, launchTask,
 * withCoroutine and execute go to the main thread. launch(block), launchJob, runInBackground,
 * runAsync and runSuspend go to IO. Every two-argument form computes on IO, then delivers its
 * result on main.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts the app's coroutines. Work runs on the IO dispatcher and results come back on the main
 * thread; the main-thread calls post their block rather than running it in place. A failure in a
 * block is logged instead of crashing the app.
 */
object CoroutineRunner {

    private val errors = CoroutineExceptionHandler { _, error -> Logger.logException(error) }
    /**
     * The SupervisorJob keeps one failed coroutine from cancelling the scope or its siblings, and
     * the handler logs what would otherwise be uncaught. The scope itself is never cancelled, so
     * work started here stops only through its returned Job.
     */
    private val appScope = CoroutineScope(SupervisorJob() + errors)

    /** Runs [block] in the background, for as long as the app lives. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = background(block)

    /** Runs [block] in the background until [owner] is cleared. */
    fun launch(owner: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        owner.viewModelScope.launch(Dispatchers.IO + errors, block = block)

    /** Runs [block] in the background until [owner] is destroyed. */
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(Dispatchers.IO + errors, block = block)

    /** Computes a value in the background and hands it to [onResult] on the main thread. */
    fun <T> launch(work: suspend () -> T, onResult: (T) -> Unit): Job = backgroundThenMain(work, onResult)

    fun <T> launchWith(work: suspend () -> T, onResult: (T) -> Unit): Job = backgroundThenMain(work, onResult)

    /**
     * Runs on IO, overriding the main dispatcher that lifecycleScope uses by default.
     */
    fun launchIn(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = background(block)

    fun runInBackground(block: suspend CoroutineScope.() -> Unit): Job = background(block)

    fun <T> runInBackground(work: suspend () -> T, onResult: (T) -> Unit): Job = backgroundThenMain(work, onResult)

    fun runAsync(block: suspend CoroutineScope.() -> Unit): Job = background(block)

    fun <T> runAsync(work: suspend () -> T, onComplete: (T) -> Unit): Job = backgroundThenMain(work, onComplete)

    fun runSuspend(block: suspend CoroutineScope.() -> Unit): Job = background(block)

    fun <T> run(work: suspend () -> T, onResult: (T) -> Unit): Job = backgroundThenMain(work, onResult)

    /** Posts [block] to the main thread. */
    fun run(block: suspend CoroutineScope.() -> Unit): Job = main(block)

    fun runOnMain(block: suspend CoroutineScope.() -> Unit): Job = main(block)

    fun onUi(block: suspend CoroutineScope.() -> Unit): Job = main(block)

    fun withMain(block: suspend CoroutineScope.() -> Unit): Job = main(block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = main(block)

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = main(block)

    fun withCoroutine(block: suspend CoroutineScope.() -> Unit): Job = main(block)

    fun execute(block: suspend CoroutineScope.() -> Unit): Job = main(block)

    /**
     * Blocks run on IO threads, so view access inside them must first switch to the main thread.
     */
    private fun background(block: suspend CoroutineScope.() -> Unit): Job =
        appScope.launch(Dispatchers.IO, block = block)

    private fun main(block: suspend CoroutineScope.() -> Unit): Job =
        appScope.launch(Dispatchers.Main, block = block)

    private fun <T> backgroundThenMain(work: suspend () -> T, onResult: (T) -> Unit): Job =
        appScope.launch(Dispatchers.IO) {
            // If work throws, onResult is skipped and the handler logs the error. If the job is
            // cancelled before the switch, onResult also does not run.
            val result = work()
            withContext(Dispatchers.Main) { onResult(result) }
        }
}
