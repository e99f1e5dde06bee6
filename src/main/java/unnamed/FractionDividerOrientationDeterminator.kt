/*
 * Two-value enum naming which way a split screen's divider runs; it has no behaviour of its own.
 */
package unnamed

/**
 * How a screen split in two parts is divided: Horizontal stacks the parts with the divider running
 * across, Vertical puts them side by side with the divider running down.
 */
enum class FractionDividerOrientationDeterminator {
    Horizontal,
    Vertical
}
