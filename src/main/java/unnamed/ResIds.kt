/*
 * Exposes two DrawableRes values under neutral names so callers can pick one by its role.
 */
package unnamed

/** The album-art backgrounds a player screen shows while playing (primary) and paused (secondary). */
object ResIds {
    val primary = DrawableRes.playingBackground
    val secondary = DrawableRes.pausedBackground
}
