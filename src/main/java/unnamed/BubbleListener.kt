/*
 * A callback for the position changes of a draggable bubble.
 */
package unnamed

interface BubbleListener {
    /** The bubble's window position in px, reported while it is dragged and where it settles. */
    fun onPositionChanged(x: Float, y: Float)
}
