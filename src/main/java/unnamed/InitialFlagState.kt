/*
 * Creates a Compose boolean state seeded from AppSettings. It is true only when getFlag() returns
 * 1, false for any other value, and it rereads the setting on each invoke.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InitialFlagState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(AppSettings.getInstance().getFlag() == 1)
    }

    companion object {
        val instance = InitialFlagState()
    }
}
