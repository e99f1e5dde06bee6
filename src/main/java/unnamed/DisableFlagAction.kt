/*
 * Callback with no arguments that calls PlayerManager.reset() when invoked, shared through its
 * companion instance.
 */
package unnamed

class DisableFlagAction : Function0<Unit> {
    override fun invoke() {
        PlayerManager.reset()
    }

    companion object {
        val instance = DisableFlagAction()
    }
}
