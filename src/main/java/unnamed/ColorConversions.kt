/*
 * Wraps a packed ARGB int in a Compose Color; both top-level functions forward to the same object
 * method.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorConversions {
    /** An ARGB colour int as a Compose colour. */
    fun toColor(argb: Int): Color = Color(argb)
}

fun toComposeColor(argb: Int): Color = ColorConversions.toColor(argb)

fun Int.fromArgb(): Color = ColorConversions.toColor(this)
