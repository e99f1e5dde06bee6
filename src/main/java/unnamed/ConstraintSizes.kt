/*
 * Converts Compose layout constraints into a Coil Size, using each side's maximum when that side
 * is bounded.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size

/** Bounded sides become pixel dimensions, unbounded ones undefined; zero constraints give no size. */
internal fun Constraints.toViewSizeOrNull(): Size? = when {
    // Otherwise, for example, a max width of 300 with an unbounded height gives Size(300,
    // Undefined).
    isZero -> null
    else -> Size(
        width = if (hasBoundedWidth) Dimension(maxWidth) else Dimension.Undefined,
        height = if (hasBoundedHeight) Dimension(maxHeight) else Dimension.Undefined,
    )
}

/** A side of size pixels. */
internal fun newBuilder(size: Int): Dimension = Dimension(size)
