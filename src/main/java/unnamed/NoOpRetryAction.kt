/*
 * Callback whose invoke does nothing. Unlike NoOpAction, its companion instance has no @JvmField.
 */
package unnamed

class NoOpRetryAction : Function0<Unit> {
    override fun invoke() {
        // 无操作
    }

    companion object {
        val instance = NoOpRetryAction()
    }
}
