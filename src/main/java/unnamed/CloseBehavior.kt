/*
 * With a single constant, the only choice is this value or no value.
 */
package unnamed

/**
 * How the close target behaves while the bubble is dragged. Without one it stays fixed at the
 * bottom centre; the dynamic target drifts after the finger.
 */
enum class CloseBehavior {
    DYNAMIC_CLOSE_BUBBLE,
}
