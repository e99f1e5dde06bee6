package unnamed

/**
 * Opens HomeFragment with the stored mode when the welcome suggestion runs.
 */
internal class ModeDialogAction(private val m: Int, private val n: MainNavigator) :
    () -> Unit {

    override fun invoke() {
        HomeFragment.show(m, n.activity.fragmentManager(), n.ops)
    }

}
