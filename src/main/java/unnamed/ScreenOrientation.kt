/*
 * The four screen rotations: portrait and landscape, each upright or reversed.
 */
package unnamed

enum class ScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
    REVERSED_PORTRAIT,
    REVERSED_LANDSCAPE,
}
