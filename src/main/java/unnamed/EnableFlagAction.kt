/*
 * Callback that calls PlayerManager.setEnabled(true) when invoked, shared through its companion
 * instance.
 */
package unnamed

class EnableFlagAction : Function0<Unit> {
    override fun invoke() {
        PlayerManager.setEnabled(true)
    }

    companion object {
        val instance = EnableFlagAction()
    }
}
