package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * Draws a color-choose icon tinted with the current value of item.colorState; with a title it adds
 * the title row, otherwise only the icon button.
 */
@Composable
fun ListChooseColor(
    modifier: Modifier,
    item: ColorItem,
    primaryColor: Long,
    applyTextGradient: Boolean = AppSettings.getInstance().isTextGradientEnabled()
) {
    if (null != item.titleRes) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            ListTitle(
                modifier = Modifier.weight(1f),
                text = stringResource(item.titleRes!!),
                color = primaryColor,
                applyTextGradient = applyTextGradient
            )
            IconButton(
                onClick = item.onClick ?: {},
                modifier = Modifier.size(Dimens.iconButtonSize)
            ) {
                Icon(
                    painter = painterResource(id = Drawables.chooseColorIcon),
                    contentDescription = null,
                    tint = Color(item.colorState.collectAsState().value)
                )
            }
        }
    } else {
        IconButton(
                onClick = item.onClick ?: {},
        modifier = Modifier.size(Dimens.iconButtonSize)
        ) {
            Icon(
                painter = painterResource(id = Drawables.chooseColorIcon),
                contentDescription = null,
                tint = Color(item.colorState.collectAsState().value)
            )
        }
    }
}
@Composable
fun ListDescription(
    modifier: Modifier = Modifier,
    text: String,
    color: Long = Color.Black.value.toLong(),
    applyTextGradient: Boolean = false,
    textAlign: TextAlign? = null
) {
    // With the gradient on, color and textAlign are ignored.
    if(applyTextGradient){
        RainbowText(
            modifier = modifier,
            text = text
        )
    }else {
        ListText(
            modifier = modifier,
            text = text,
            color = color,
            textAlign = textAlign
        )
    }
}
