/*
 * Exposes one drawable resource id through a named object property.
 */
package unnamed

object ColorRes {
    /** Shown as the close target of the floating bubble, so it is a drawable. */
    val BUBBLE_BG_COLOR_OLD = R.drawable.bubble_bg_color_old
}
