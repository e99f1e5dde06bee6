/*
 * Reserves fixed vertical room in a Compose layout with a Spacer that has a height and no content.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An empty gap of the given height in a column. */
@Composable
fun HeightSpace(height: Dp) {
    Spacer(Modifier.height(height))
}
