/*
 * Wraps Spacer so a blank gap takes every dimension from the modifier passed in.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Blank space sized by its modifier (a weight, a height, ...). */
@Composable
fun EmptySpace(modifier: Modifier = Modifier) {
    Spacer(modifier)
}
