/*
 * Passes its link to the callback through notifyResult, so a missing or empty link arrives as
 * null.
 */
package unnamed

internal class DisplayFragmentOnSelectAlt(private val url: String?, private val callback: (String?) -> Unit,
                                         private val navigator: MainNavigator
) : 
    () -> Unit {

    override fun invoke() {
        MainNavigator.notifyResult(this.callback, this.navigator, url ?: "")
    }

}
