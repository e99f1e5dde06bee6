package unnamed

/** Creates a named [Timeout] bound to this scope. */
fun CoroutineScoped.createTimeout(
    name: String = "",
    timeoutMillis: Long,
    clock: () -> Long = DefaultClock,
    onTimeout: (Timeout) -> Unit
): Timeout = Timeout(name, timeoutMillis, clock, this, onTimeout)

/**
 * Clock for timeouts, read as TimeUtils.currentTimeMillis in milliseconds.
 */
private object DefaultClock : () -> Long {
    override fun invoke(): Long {
        return TimeUtils.currentTimeMillis()
    }
}
