/*
 * Exposes a single drawable resource id, read from R.
 */
package unnamed

object PlaceholderRes {
    val albumArt = R.drawable.cover_placeholder
}
