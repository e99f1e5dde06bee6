/*
 * Renders the same black Music folder row as MusicTextLambda, passing null as its second argument.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object MusicTitleLambda {
    @Composable
    context(scope: LazyItemScope)
    fun render() {
        FoldersScreen.folderItem(FolderItem("Music"), null, color = Color.Black)
    }
}
