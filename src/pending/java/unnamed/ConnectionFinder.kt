/*
 * Races connection attempts over the routes that ConnectionPlanner yields and returns the route of
 * the first attempt that succeeds. createFill loops until plans run out. It starts a new attempt
 * on a background Task when none is pending or the 250 ms stagger has passed, and otherwise waits
 * on routeQueue for a pending attempt to report. Pending plans stay in deferredPlans until their
 * result is taken. On success or exit, recycleFailures cancels the rest and queues their retries.
 * IOExceptions are gathered so that the first is thrown with later ones suppressed.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

class ConnectionFinder(
  private val routePlanner: ConnectionPlanner,
  private val taskRunner: TaskRunner
) : ShapeStyleFactory {

  /** How long to wait for a running connect before starting another one. */
  private val delayNanos = TimeUnit.MILLISECONDS.toNanos(250L)

  private var nextRouteToTryNanos = Long.MIN_VALUE
  private val deferredPlans = CopyOnWriteArrayList<ConnectPlan>()
  private val routeQueue = taskRunner.backend.wrap(LinkedBlockingDeque<ConnectResult>())

  @Throws(IOException::class)
  override fun createFill(): Route {
    var firstException: IOException? = null

    try {
      while (deferredPlans.isNotEmpty() || routePlanner.hasNext()) {
        if (routePlanner.isCanceled()) throw IOException("Canceled")

        val now = taskRunner.backend.nanoTime()
        var waitNanos = nextRouteToTryNanos - now
        var connectResult: ConnectResult? = when {
          // A connect started at t=0 sets the deadline to 250 ms. A pass at t=100 ms with that
          // plan still pending therefore waits up to 150 ms on the queue instead of starting
          // another.
          deferredPlans.isEmpty() || waitNanos <= 0 -> startAsyncConnect().also {
            // We'll need to wait up to another delay before starting an async connect.
            waitNanos = delayNanos
            nextRouteToTryNanos = now + waitNanos
          }
          // Otherwise wait for a running plan to finish.
          else -> null
        }
        if (connectResult == null) {
          // startAsyncConnect returns null when it deferred its plan, and then the poll waits up
          // to the full 250 ms for any pending attempt.
          connectResult = pollResult(waitNanos, TimeUnit.NANOSECONDS) ?: continue // We waited for a connect but nothing connected.
        }

        if (connectResult.isSuccess) {
          // Cancel all the deferred connections.
          recycleFailures()

          // A success whose plan is not connected is replaced by connectFail's result, which may
          // itself fail and fall through to the error handling below.
          if (!connectResult.plan.isConnected) {
            connectResult = connectResult.plan.connectFail()
          }

          if (connectResult.isSuccess) {
            return connectResult.plan.handleSuccess()
          }
        }

        val throwable = connectResult.error
        if (throwable != null) {
          // Non-IO throwables propagate at once; the finally block still cancels pending plans.
          if (throwable !is IOException) throw throwable
          if (firstException == null) {
            firstException = throwable
          } else {
            firstException.addSuppressed(throwable)
          }
        }

        // Try the follow-up plan before any other candidate.
        connectResult.next?.let {
          routePlanner.candidates.addFirst(it)
        }
      }
    } finally {
      recycleFailures()
    }

    // Reached when both deferred plans and planner candidates are exhausted without a success.
    throw firstException!!
  }

  override fun createStroke(): ConnectionPlanner = routePlanner

  @Throws(InterruptedException::class)
  fun pollResult(timeout: Long, timeUnit: TimeUnit): ConnectResult? {
    // Tasks post results only for plans still in deferredPlans, so with none deferred it returns
    // null without waiting.
    if (deferredPlans.isNotEmpty()) {
      val tail = routeQueue.poll(timeout, timeUnit)
      if (tail != null) {
        // Unqueue this plan.
        deferredPlans.remove(tail.plan)
        return tail
      }
    }
    return null
  }

  /**
   * Cancels each pending plan and appends its retry plan, if any, to the back of the candidates.
   * Clearing afterwards stops their tasks from posting results.
   */
  fun recycleFailures() {
    for (plan in deferredPlans) {
      plan.cancel()
      plan.retry()?.let { nextPlan ->
        routePlanner.candidates.addLast(nextPlan)
      }
    }
    deferredPlans.clear()
  }

  /**
   * Returns a result at once when planning throws or yields an already-connected plan. Otherwise
   * it schedules plan.connect on a task and returns null, so the caller waits on routeQueue. It
   * also returns null when the planner has no more routes.
   */
  fun startAsyncConnect(): ConnectResult? {
    if (!routePlanner.hasNext()) return null

    val plan: ConnectPlan = try {
      routePlanner.planConnect()
    } catch (e: Throwable) {
      FailedPlan(e)
    }

    if (plan.isConnected) {
      return ConnectResult(plan)
    }
    if (plan is FailedPlan) {
      return plan.result
    }

    // Added before scheduling, so the task's membership check can see it.
    deferredPlans += plan

    val name = "${Util.threadName} connect ${routePlanner.address.url.host()}"
    taskRunner.queue.schedule(object : Task(name) {
      override fun runConnect(): Long {
        val result = try {
          plan.connect()
        } catch (e: Throwable) {
          ConnectResult(plan, error = e)
        }
        // A result for a plan already cancelled by recycleFailures is dropped.
        if (plan in deferredPlans) {
          routeQueue.put(result)
        }
        return -1L
      }
    })
    return null
  }
}
