/*
 * Compose spacers with a default spacing size. One fixes both sides. The other two fix one side
 * and fill the parent along the other axis.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SpacerComposables {

@Composable
fun Space(modifier: Modifier = Modifier, width: Dp = Dimens.defaultSpacing(),
              height: Dp = Dimens.defaultSpacing()) {
	Spacer(modifier.width(width).height(height))
}

/**
 * Takes the full width, which suits gaps between stacked items.
 */
@Composable
fun spaceHeight(modifier: Modifier = Modifier, height: Dp = Dimens.defaultSpacing()) {
	Spacer(modifier.fillMaxWidth().height(height))
}

/**
 * Takes the full height, which suits gaps between items in a row.
 */
@Composable
fun SpaceWidth(modifier: Modifier = Modifier, width: Dp = Dimens.defaultSpacing()) {
	Spacer(modifier.width(width).fillMaxHeight())
}
}
