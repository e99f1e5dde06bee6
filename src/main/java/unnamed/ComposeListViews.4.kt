package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun cardButton(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    containerColor: Color = Color.LightGray.copy(alpha = 0.2f),
    padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    onClick: () -> Unit
) {
    // padding is applied after fillMaxWidth, so it sits outside the card: it insets the clickable,
    // tinted area rather than spacing the content inside it. Default zero adds no inset.
    val clickableModifier = modifier
        .fillMaxWidth()
        .padding(padding)
    // onClick makes the whole card clickable. Colours match cardContainer, default grey at 20%
    // alpha, so buttons and plain containers look alike.
    Card(
        onClick = onClick,
        modifier = clickableModifier,
        shape = RoundedCornerShape(Dimens.cardCornerRadius()),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        content = { content() }
    )
}

@Composable
fun cardContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Non-clickable; modifier is passed through unchanged, so width depends on the caller.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cardCornerRadius()),
        colors = CardDefaults.cardColors(
            containerColor = Color.LightGray.copy(alpha = 0.2f)
        ),
        content = { content() }
    )
}
