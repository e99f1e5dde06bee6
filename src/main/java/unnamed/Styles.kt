/*
 * Re-exposes the expanded bubble animation style resource id from R.
 */
package unnamed

object Styles {
    val expandedBubbleAnimation = R.style.ExpandedBubbleAnimation
}
