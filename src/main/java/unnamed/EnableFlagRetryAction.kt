/*
 * Callback that does the same as EnableFlagAction: invoking it calls
 * PlayerManager.setEnabled(true).
 */
package unnamed

class EnableFlagRetryAction : Function0<Unit> {
    override fun invoke() {
        PlayerManager.setEnabled(true)
    }

    companion object {
        val instance = EnableFlagRetryAction()
    }
}
