/*
 * Holds a dimension resource id, not a size; resolve it through Resources to get pixels.
 */
package unnamed

object DimenRes {
    val defaultTextSize = R.dimen.default_text_size
}
