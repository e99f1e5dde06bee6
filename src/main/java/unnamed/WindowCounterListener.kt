/*
 * Callback contract for per-index window updates and whole-counter changes; NoOp ignores both for
 * callers needing a listener without any reaction.
 */
package unnamed

interface WindowCounterListener {
    fun onWindowUpdated(index: Int, windowCounter: WindowCounter, value: Long)

    fun onWindowCounterChanged(windowCounter: WindowCounter)

    object NoOp : WindowCounterListener {
        override fun onWindowUpdated(
            index: Int,
            windowCounter: WindowCounter,
            value: Long
        ) = Unit

        override fun onWindowCounterChanged(windowCounter: WindowCounter) = Unit
    }
}
