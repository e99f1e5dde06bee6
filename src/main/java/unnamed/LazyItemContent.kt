/*
 * Draws one row of a lazy song list, showing the album art and title of the song at the given
 * index side by side. Tapping the row starts playback of that song. The constructor's list is
 * indexed directly, so callers must pass indexes within its bounds.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

class LazyItemContent(private val songs: List<MusicTrack>) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An index outside songs throws, for example index 3 with a 3-song list.
        val song = songs[index]
        Row(
            modifier = Modifier
                .padding(Dimens.spacingSmall(), Dimens.spacingMedium())
                .fillMaxWidth()
                .clickable {
                    // This runs at tap time, so the queue comes from SongsManager when the user
                    // clicks, not when the row was composed.
                    PlayerManager.play(song, SongsManager.getPlayingSongs())
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The art is looked up by albumId, so songs on the same album show the same image.
            RemoteImage(
                Modifier
                    .padding(end = Dimens.spacingMedium())
                    .clip(RoundedCornerShape(Dimens.spacingSmall()))
                    .size(Dimens.imageSize()),
                MediaUtils.albumArtUri(song.albumId)
            )
            ComposeListViews.ListText(
                text = song.title,
                fontSize = Dimens.textSize()
            )
        }
    }
}
