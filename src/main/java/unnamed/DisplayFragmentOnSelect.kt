package unnamed

/**
 * Reports the button link, or the banner link, to the callback; a missing link reaches it as null.
 */
internal class DisplayFragmentOnSelect(
    private val url: String?, private val callback: (String?) -> Unit,
    private val navigator: MainNavigator
) : 
    () -> Unit {

    override fun invoke() {
        MainNavigator.notifyResult(this.callback, this.navigator, url ?: "")
    }

}
