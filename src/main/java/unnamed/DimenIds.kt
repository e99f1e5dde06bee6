/*
 * Holds a dimension resource id, not a size; resolve it through Resources to get pixels.
 */
package unnamed

object DimenIds {
    val itemSpacing = R.dimen.item_spacing
}
