/*
 * Shows a letter icon built from the trimmed, uppercased name, or from "#" when the name is blank;
 * for example, " rock " becomes "ROCK".
 */
package unnamed

import android.widget.ImageView

/**
 * Artwork for items that have no cover of their own (playlists): a round letter icon of the
 * name's first letter.
 */
object ArtworkLoader {
    fun load(imageView: ImageView, name: String) {
        val label = name.trim().ifEmpty { "#" }
        imageView.setImageDrawable(MusicUtils.createLetterIcon(label.uppercase()))
    }
}
