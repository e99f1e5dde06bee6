/*
 * Renders the folders header string as a centered white title spanning the row, for use as a lazy
 * list item.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object StringTitleLambda {
    @Composable
    context(scope: LazyItemScope)
    fun render() {
        // Width is filled before padding, so the padding eats into the full width rather than
        // adding to it.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)

        Text(
            stringResource(StringRes.folders_header),
            modifier = modifier,
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
