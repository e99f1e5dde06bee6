/*
 * Renders a black folder row named Music as a lazy list item, passing null second.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object MusicTextLambda {
    @Composable
    context(scope: LazyItemScope)
    fun render() {
        FoldersScreen.folderItem(FolderItem("Music"), null, color = Color.Black)
    }
}
