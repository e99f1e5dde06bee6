/*
 * Describes one selectable player layout; imageRes and isFree are computed from image and
 * productId on every read and add no stored state.
 */
package unnamed

import androidx.annotation.DrawableRes

/**
 * One player layout: [order] is the layout index the player screen opens, [productId] the
 * purchase that unlocks it, empty for the free ones.
 */
data class ThemeItem(
    val id: Int,
    val title: String,
    val subtitle: String,
    val designer: String,
    @DrawableRes val image: Int,
    val order: Int,
    val productId: String = "",
) {
    val imageRes: Int
        get() = image

    val isFree: Boolean
        get() = productId.isEmpty()
}
