/*
 * Reuses objects: borrow pops the most recently recycled instance or creates a new one, and
 * recycle validates and resets an instance before keeping it. Once poolSize instances are held,
 * further returns are dropped, and a poolSize of zero or less keeps nothing.
 */
package unnamed

/**
 * Keeps up to poolSize returned instances for reuse: subclasses say how one is made, checked on
 * return and reset before it is kept.
 */
abstract class InstancePool<T : Any>(private val poolSize: Int) {
    private val instances = ArrayDeque<T>()

    protected abstract fun createInstance(): T

    protected open fun resetInstance(instance: T): T = instance

    protected open fun validateInstance(instance: T) {}

    /**
     * Only the removal is locked, so when the pool is empty the creation runs outside the lock,
     * and concurrent borrowers each get a new instance.
     */
    fun borrow(): T = synchronized(instances) { instances.removeLastOrNull() } ?: createInstance()

    fun recycle(instance: T) {
        validateInstance(instance)
        val reset = resetInstance(instance)
        synchronized(instances) {
            if (instances.size < poolSize) instances.addLast(reset)
        }
    }
}
