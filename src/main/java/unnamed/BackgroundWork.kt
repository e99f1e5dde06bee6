/*
 * Top-level shortcuts that hand background launches to CoroutineRunner and exception logging to
 * Logger.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job = CoroutineRunner.launch(block)

fun Throwable.logException() = Logger.logException(this)
