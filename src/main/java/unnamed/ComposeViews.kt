/*
 * Wraps common Compose widgets with shared defaults for clickable icons, remote and resource
 * images, a horizontally scrolling list, a rounded text tag and a spacer. The only state kept is
 * the remembered interaction source of the clickable box and the lazy list's scroll state, which
 * an optional flow of indices moves after composition.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ClickableIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    // The touch target is enlarged to the Material minimum interactive size before the click area
    // is set, so small icons stay easy to tap; the ripple is unbounded with a radius from Dimens.
    Box(modifier = modifier
        .minimumInteractiveComponentSize()
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = Dimens.rippleRadius(),
                color = Color.Unspecified
            ),
            enabled = enabled,
            role = Role.Button,
            onClick = onClick
        ), contentAlignment = Alignment.Center) {
        // Children that read LocalContentColor get Color.Unspecified instead of the surrounding
        // content colour.
        CompositionLocalProvider(LocalContentColor provides Color.Unspecified, content = content)
    }
}

@Composable
fun RemoteImage(
    modifier: Modifier = Modifier.wrapContentSize(),
    model: Any?,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit
) = AsyncImage(ImageRequestBuilder(LocalContext.current).data(model).build(), contentDescription, modifier, contentScale = contentScale)

@Composable
fun ImageDrawable(
    modifier: Modifier = Modifier.wrapContentSize(),
    @DrawableRes resId: Int,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    tint: Color? = null
) {
    // -1 stands for "no image"
    if (resId == -1) return
    // A colour filter is set only when a tint is given; otherwise the drawable keeps its own
    // colours.
    if (tint == null)
        Image(
            painter = painterResource(resId),
            contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )
    else
        Image(
            painter = painterResource(resId),
            contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = ColorFilter.tint(tint)
        )
}

@Composable
fun <T> ListRow(
    modifier: Modifier = Modifier,
    list: List<T>,
    scrollPosition: StateFlow<Int>? = null,
    content: @Composable (item: T) -> Unit,
) {
    // Remembered so the scroll position survives recomposition and the effect below can drive the
    // same state.
    val state = rememberLazyListState()
    LazyRow(modifier, state) {
        // Items are addressed by index, so content receives list[0] through list[size - 1].
        items(list.size) {
            content(list[it])
        }
    }
    // Scrolls to every index the flow emits
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once and keeps collecting the flow it first saw while
        // ListRow stays composed; a null flow does nothing. Because a StateFlow emits its current
        // value first, a flow holding 5 scrolls to item 5 right away.
        scrollPosition?.collect { state.animateScrollToItem(it) }
    }
}

@Composable
fun TextLabel(text: String, color: Color = Color.Black) = Text(
    text,
    modifier = Modifier
        .background(
            Color.DarkGray.copy(alpha = 0.1f),
            RoundedCornerShape(20.dp)
        )
        .padding(horizontal = 10.dp, vertical = 2.dp),
    color = color
)

@Composable
fun SpaceGap(modifier: Modifier = Modifier.width(20.dp)) = Spacer(modifier)
