package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * An active job that completes only through complete() or completeExceptionally(); a failing
 * child cancels it.
 */
class CompletableJobImpl(parent: Job?) : CompletableJob by Job(parent)
