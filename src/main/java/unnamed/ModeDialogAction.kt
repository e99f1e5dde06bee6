/*
 * Shows the home dialog for the given mode, using the navigator's fragment manager and UI
 * controller.
 */
package unnamed

internal class ModeDialogAction(private val mode: Int, private val navigator: MainNavigator) :
    () -> Unit {

    override fun invoke() {
        HomeFragment.show(mode, navigator.activity.fragmentManager(), navigator.ops)
    }

}
