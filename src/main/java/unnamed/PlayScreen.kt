/*
 * Makes the object callable as a composable that only runs ScreenPlayAt.
 */
package unnamed

import androidx.compose.runtime.Composable

object PlayScreen {
    val playAtLambda: @Composable () -> Unit = @Composable { ScreenPlayAt() }

    @Composable
    operator fun invoke() = playAtLambda()
}
