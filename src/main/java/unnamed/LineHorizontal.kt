/*
 * Wraps Material 3's HorizontalDivider with defaults of one dp thickness and white at 30 percent
 * opacity.
 */
package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A thin full-width rule between list sections. */
@Composable
fun LineHorizontal(modifier: Modifier = Modifier, color: Color = Color.White.copy(alpha = 0.3f), thickness: Dp = 1.dp) {
    // All three arguments pass through unchanged, so a caller's color or thickness replaces the
    // default.
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
