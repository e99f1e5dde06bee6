package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun ListTitleBack(
    modifier: Modifier = Modifier,
    listTitleBack: ListTitleData,
    colorInside: Color? = null
) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The title is given half the width when a trailing button is shown and 70% otherwise, so
        // the centred text leaves room for the icons drawn over it in the Row.
        if (listTitleBack.trailingIcon != null && listTitleBack.trailingAction != null) ScreenTitle(
            modifier = Modifier.fillMaxWidth(0.5f),
            text = stringResource(listTitleBack.titleRes),
            color = colorInside,
            textAlign = TextAlign.Center
        )
        else ScreenTitle(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = stringResource(listTitleBack.titleRes),
            color = colorInside,
            textAlign = TextAlign.Center
        )
        // This Row is drawn on top of the centred title inside the same Box, so the icons overlay
        // the title's edges.
        Row(
            verticalAlignment = Alignment.CenterVertically, modifier = Modifier.Companion
                .padding(horizontal = DP_HORIZONTAL)
        ) {
            // A button appears only when both icon and action are set, which is what makes the
            // later !! on these fields hold.
            if (listTitleBack.leadingIcon != null && listTitleBack.leadingAction != null) IconButton(
                onClick = listTitleBack.leadingAction!!,
                modifier = Modifier.wrapContentSize()
            ) { ImageDrawable(res = listTitleBack.leadingIcon!!, color = colorInside) }
            // The weighted gap pushes the trailing and extra buttons to the far end of the row.
            SpaceGap(modifier = Modifier.weight(1f))
            if (listTitleBack.trailingIcon != null && listTitleBack.trailingAction != null) {
                IconButton(
                    onClick = listTitleBack.trailingAction!!
                ) {
                    ImageDrawable(res = listTitleBack.trailingIcon!!, color = colorInside)
                }
                SpaceGap(modifier = Modifier.width(20.dp))
            }
            // The extra button likewise needs both its icon and its action before it is shown.
            if (listTitleBack.extraIcon != null) if (listTitleBack.extraAction != null) {
                IconButton(onClick = listTitleBack.extraAction!!) {
                    ImageDrawable(res = listTitleBack.extraIcon!!, color = colorInside)
                }
                SpaceGap(modifier = Modifier.width(20.dp))
            }
        }
    }
}

@Composable
fun RainbowText(
    modifierFromExt: Modifier = Modifier,
    text: String,
    fontFamily: FontFamily = FontFamily.Default,
    fontSize: TextUnit = ThemeManager.instance.fontSizeIndex().fontSizeFromIndex,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Left,
    gradientLength: Float = AppSettings.instance.gradientLength(),
    speed: Float = AppSettings.instance.rainbowSpeed(),
    maxLines: Int = Int.MAX_VALUE
) {
    val infiniteTransition = rememberInfiniteTransition(label = "rainbowText")
    // rememberSaveable keeps the gradient offset across configuration changes instead of
    // restarting it at 1.
    val moving = rememberSaveable { mutableStateOf(1L) }
    // The animated value is read while composing, so each animation frame triggers a
    // recomposition, and that is what advances the offset.
    val boxWidth = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "rainbowText"
    )

    // Wrap the offset back to zero before the addition below can pass Long.MAX_VALUE.
    if (moving.value >= Long.MAX_VALUE) moving.value = 0L
    // Shift the gradient a little further on every recomposition.
    try {
        // The step per recomposition is half the speed, truncated, plus 2; for example, speed 3
        // gives 1 + 2 = 3 pixels.
        moving.value += (speed * 0.5).toLong() + 2L
    } catch (e: Exception) {
        moving.value = 0L
    }
    // The gradient spans 100 × gradientLength pixels from the moving start, so a length of 2 gives
    // 200 px. Mirror tiling repeats it back and forth across wider text.
    val inlineTextStyle = TextStyle(
        brush = Brush.horizontalGradient(
            RainbowColors.colors().map { Color(it) },
            startX = moving.value + (boxWidth.value - boxWidth.value),
            endX = moving.value + (100 * gradientLength),
            tileMode = TileMode.Mirror
        )
    )

    Text(
        fontSize = fontSize,
        modifier = modifierFromExt,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        text = text,
        maxLines = maxLines,
        style = inlineTextStyle
    )
}
