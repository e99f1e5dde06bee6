/*
 * Stacks the title and the action row in one Box. The title box always spans the whole bar, so
 * content centred in it stays centred however wide the actions are. The row is drawn after the
 * title, so buttons sit on top where the two overlap.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A title bar: the title drawn across the full width, the action buttons over its end. */
@Composable
fun C_Toolbar(
    titleModifier: Modifier = Modifier,
    titleCenter: @Composable BoxScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Box(Modifier.fillMaxWidth()) {
        Box(titleModifier.fillMaxWidth(), content = titleCenter)
        Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, content = actions)
    }
}
