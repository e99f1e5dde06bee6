/*
 * Stores startup mode 2; the update prompt can still appear on later checks.
 */
package unnamed

internal object SetStartupModeTwo : () -> Unit {

    override fun invoke() {
        AppSettings.getInstance().setStartupMode(2)
    }

}
