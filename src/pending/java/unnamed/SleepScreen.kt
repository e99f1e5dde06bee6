package unnamed

import androidx.compose.runtime.Composable

internal object SleepScreen {

    /**
     * Held in an object so every composition reuses the same lambda instance.
     */
    val lambda1: @Composable () -> Unit = {
        ScreenSleep()
    }

}
