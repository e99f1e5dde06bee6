/*
 * Holds one shared composable lambda that renders DotsAndLines.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  val content: @Composable () -> Unit = { DotsAndLines() }
}
