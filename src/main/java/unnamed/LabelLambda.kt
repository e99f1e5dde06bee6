/*
 * Renders the folders message as a centered white labeled text row, at the font size read from
 * Preferences.getInstance().
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

object LabelLambda {
    @Composable
    context(scope: LazyItemScope)
    fun render() {
        // The two padding calls stack: the top spacing sits outside the content padding, so the
        // top gap is their sum.
        ComposeListViews.LabeledText(
            Modifier
                .padding(top = Dimens.topSpacing())
                .padding(Dimens.contentPadding())
                .fillMaxWidth(),
            stringResource(StringRes.folders_message),
            Color.White,
            textAlign = TextAlign.Center,
            fontSize = Preferences.getInstance().fontSize()
        )
    }
}
