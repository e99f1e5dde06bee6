/*
 * Implementations receive the source and destination positions of each single move.
 */
package unnamed

/**
 * Told when a row is dragged from one position to another.
 */
interface ItemMoveListener {
    fun onMove(fromPosition: Int, toPosition: Int)
}
