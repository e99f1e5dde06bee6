/*
 * Function object that does nothing, used wherever a no-op callback is required.
 */
package unnamed

object EmptyAction: () -> Unit {
    override fun invoke() {
    }
}
