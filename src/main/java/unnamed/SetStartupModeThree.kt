/*
 * Stores startup mode 3, which makes checkAppVersion skip its update prompt.
 */
package unnamed

internal object SetStartupModeThree : () -> Unit{

    override fun invoke() {
        AppSettings.getInstance()
            .setStartupMode(3)
    }

}
