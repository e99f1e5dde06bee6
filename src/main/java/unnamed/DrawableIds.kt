/*
 * Holds just the placeholder drawable's id, the same one DrawableRes.placeholder gives.
 */
package unnamed

object DrawableIds {
    val placeholder = R.drawable.placeholder
}
