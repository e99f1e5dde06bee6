/*
 * Renders a black folder row named "!Music! " repeated ten times, giving 80 characters.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object RepeatedTextLambda {
    @Composable
    context(scope: LazyItemScope)
    fun render() {
        FoldersScreen.folderItem(FolderItem("!Music! ".repeat(10)), null, color = Color.Black)
    }
}
