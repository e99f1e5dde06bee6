/*
 * Supplies a fresh Compose boolean state that starts at false on every invoke, and shares one
 * callable through the companion instance.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class CreateFlagState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        val instance = CreateFlagState()
    }
}
