/*
 * Callback that does nothing when invoked. @JvmField exposes instance to Java as a static field.
 */
package unnamed

class NoOpAction : Function0<Unit> {
    override fun invoke() {
        // 无操作
    }

    companion object {
        @JvmField
        val instance = NoOpAction()
    }
}
