/*
 * Chooses the background from the colour count: an empty list leaves the modifier unchanged, and a
 * gradient brush is built only from two or more colours.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A top-to-bottom gradient through colors; one colour fills plainly. */
fun Modifier.gradientBackground(colors: List<Color>): Modifier = when (colors.size) {
    0 -> this
    1 -> background(colors[0])
    else -> background(Brush.verticalGradient(colors))
}
