/*
 * Wraps a Compose boolean state so that invoking it with a value writes that value into the state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class FlagStateSetter(
    private val target: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        target.value = value
    }
}
