/*
 * Exposes the sleep timer's remaining time to the screen and builds its title bar, whose back
 * action calls whichever close action was set last.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.StateFlow

/** The sleep screen's state: the remaining time from SleepService and the action that closes the screen. */
class SleepViewModel(application: Application) : AndroidViewModel(application) {
    private val sleepState = SleepStateHolder(application)
    private var onClose: (() -> Unit)? = null

    fun setOnClose(action: () -> Unit) {
        onClose = action
    }

    fun remaining(): StateFlow<String> = sleepState.remaining()

    /**
     * The lambda reads onClose only when tapped, so it does nothing until setOnClose has run.
     */
    fun title(): ListTitleData = ListTitleData(StringRes.sleepTimerTitle, DrawableRes.BACK_ICON, leadingAction = { onClose?.invoke() })
}
