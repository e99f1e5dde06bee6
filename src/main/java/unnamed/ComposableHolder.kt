/*
 * Holds one composable lambda that logs a marker line, then composes ScreenEffectsContent.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableHolder {
    val composableLambda: @Composable () -> Unit = {
        Logger.log("=== Composing ===")
        ScreenEffectsContent()
    }
}
