package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp


/** Adds what block builds to this modifier only when condition holds. */
fun Modifier.applyModifier(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) this.block() else this

@Composable
internal fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

/** Draws a rounded border of color around what modifier lays out. */
fun bordered(modifier: Modifier, radius: Dp, color: Color): Modifier =
    modifier.border(Dimens.borderWidth(), color, RoundedCornerShape(radius))
