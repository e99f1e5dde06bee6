/*
 * Draws one themed list row for a track. Its colour follows the current theme, its image comes
 * from the track's album id, and a tap runs onClick, which by default plays the track.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

/** One track of a list: its album art, title and artist; a tap plays it. */
@Composable
fun MusicRow(track: MusicTrack, onClick: () -> Unit = { PlayerManager.play(track, null) }) {
    // collectAsState subscribes to the theme colour, so every row recomposes when the primary
    // colour changes.
    val color = toComposeColor(ThemeManager.primaryColorFlow.collectAsState().value)
    // clickable comes before padding, so the padded border is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(Dimens.smallPadding()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is sized to the icon dimension and clipped with corners whose radius equals
        // the small padding.
        ListImage(
            Modifier
                .size(Dimens.iconSize())
                .clip(RoundedCornerShape(Dimens.smallPadding())),
            uri = MediaUtils.albumArtUri(track.albumId),
        )
        Column(modifier = Modifier.padding(horizontal = Dimens.smallPadding() * 2)) {
            Text(text = track.title, color = color, fontSize = Dimens.textSize(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The artist line uses the title colour at 70% opacity. Both lines stay on one line
            // and end in an ellipsis when too long.
            Text(text = track.artist, color = color.copy(alpha = 0.7f), fontSize = Dimens.labelFontSize(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
