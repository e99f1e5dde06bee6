/*
 * Compose screen listing music folders from the view model's state flow, or a centred message when
 * there are none. Each row comes from folderItem, and both a row click and its switch call
 * setIncluded with the flipped value. A half-width divider follows each row. The folder path is
 * the list key, so rows keep their identity when the list changes, and every path must be unique.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The music folders, each with a switch that keeps its songs in the library or leaves them out. */
@Composable
fun FoldersScreen(viewModel: ManageFoldersViewModel) {
    // collectAsState recomposes the screen whenever the flow emits a new list.
    val folders by viewModel.folders.collectAsState()
    if (folders.isEmpty()) {
        Text(
            stringResource(StringRes.folders_message),
            Modifier.fillMaxWidth().padding(24.dp),
            color = Color.White,
            textAlign = TextAlign.Center
        )
        // The early return skips the list entirely when there are no folders.
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // LazyColumn requires unique keys, so two states with the same path are not allowed.
        items(folders, key = { it.folder.path }) { state ->
            FoldersScreen.folderItem(state.folder, { viewModel.setIncluded(state.folder, it) }, state.included)
            // fillMaxWidth(0.5F) makes the line half as wide as the row, and divider centres it.
            FoldersScreen.divider(Modifier.fillMaxWidth(0.5F))
        }
    }
}

object FoldersScreen {

    @Composable
    fun divider(modifier: Modifier) {
        // The full-width row only serves to centre the narrower divider.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
            HorizontalDivider(modifier, color = Color.White.copy(alpha = 0.2f))
        }
    }

    /** One folder: its name, path and song count; without [onToggle] there is no switch. */
    @Composable
    fun folderItem(folder: FolderItem, onToggle: ((Boolean) -> Unit)?, included: Boolean = true, color: Color = Color.White) {
        Row(
            Modifier.fillMaxWidth()
                .let { if (onToggle != null) it.clickable { onToggle(!included) } else it }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(folder.title, color = color, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The path line is left out for an empty path.
                if (folder.path.isNotEmpty())
                    Text(folder.path, color = color.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // The count is hidden for zero songs.
            if (folder.songCount > 0)
                Text(folder.songCount.toString(), color = color.copy(alpha = 0.6f), fontSize = 12.sp, modifier = Modifier.padding(horizontal = 8.dp))
            if (onToggle != null)
                // The switch shows included and hands the new checked value straight to onToggle.
                Switch(checked = included, onCheckedChange = onToggle)
        }
    }
}
