/*
 * Renders FoldersScreen's divider at half the available row width as a lazy list item.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object DividerLambda {
    @Composable
    context(scope: LazyItemScope)
    fun render() {
        FoldersScreen.divider(Modifier.fillMaxWidth(0.5F))
    }
}
