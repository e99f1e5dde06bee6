/*
 * Forwards all pooling work to a ConnectionDelegate. Each public constructor builds a delegate and
 * passes it to the internal primary constructor, while evictAll and connectionListener simply call
 * through to it.
 */
package unnamed

import java.util.concurrent.TimeUnit

/** Pool of connections; all work is done by the wrapped [ConnectionDelegate]. */
class ConnectionPool internal constructor(internal val delegate: ConnectionDelegate) {
  /**
   * Named arguments pass the parameters to ConnectionDelegate in a different order from the one
   * they are declared in here.
   */
  constructor(
    maxIdleConnections: Int,
    keepAliveDuration: Long,
    timeUnit: TimeUnit,
    taskRunner: TaskRunner,
    connectionListener: ConnectionListener,
  ) : this(
    ConnectionDelegate(
      taskRunner = taskRunner,
      maxIdleConnections = maxIdleConnections,
      keepAliveDuration = keepAliveDuration,
      timeUnit = timeUnit,
      connectionListener = connectionListener,
    ),
  )

  constructor(
    maxIdleConnections: Int,
    keepAliveDuration: Long,
    timeUnit: TimeUnit,
  ) : this(maxIdleConnections, keepAliveDuration, timeUnit, TaskRunner.INSTANCE, ConnectionListener.NONE)

  /**
   * The defaults are 5 idle connections kept alive for 5 minutes, with TaskRunner.INSTANCE and
   * ConnectionListener.NONE.
   */
  constructor() : this(5, 5L, TimeUnit.MINUTES)

  fun evictAll() {
    delegate.evictAll()
  }

  val connectionListener: ConnectionListener
    get() = delegate.connectionListener
}
