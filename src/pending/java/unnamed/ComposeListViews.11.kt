package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// List title bar: a centred title, an optional start icon and up to two trailing icon buttons.
// The title is narrower when the first trailing button is shown.
@Composable
fun C_List_Title_Back(
  modifier: Modifier = Modifier,
  listTitleBack: ListTitleData,
  color: Color? = null,
  imageSize: Dp = Dimens.iconSize(),
  tintIcon: Boolean
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center
  ) {
    // The title narrows to half the width whenever the first trailing button is shown, so the
    // centred text stays clear of the buttons; a second button alone keeps the 0.7 width.
    if (listTitleBack.firstActionIcon() != null && listTitleBack.onFirstAction() != null)
      ScreenTitle(
        modifier = Modifier.fillMaxWidth(0.5f),
        text = stringResource(listTitleBack.titleRes()),
        color = color,
        textAlign = TextAlign.Center,
      ) else ScreenTitle(
      modifier = Modifier.fillMaxWidth(0.7f),
      text = stringResource(listTitleBack.titleRes()),
      color = color,
      textAlign = TextAlign.Center
    )
    // The row is drawn over the title in the same Box, so the title stays centred whatever icons
    // are present.
    Row(
      modifier = Modifier.padding(horizontal = Dimens.horizontalPadding()),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The start icon needs both an icon and an action; either being null hides it.
      if (listTitleBack.startIcon() != null && listTitleBack.startAction() != null) {
        Box(
          modifier = Modifier.size(imageSize),
          contentAlignment = Alignment.TopStart
        ) {
          // When tintIcon is false, the drawable keeps its own colours and ignores color.
          if (tintIcon) ImageDrawable(
            drawable = listTitleBack.startIcon()!!,
            color = color
          ) else ImageDrawable(
            modifier = Modifier,
            drawable = listTitleBack.startIcon()!!
          )
        }
      }
      // The weighted gap pushes the action buttons to the end of the row.
      SpaceGap(modifier = Modifier.weight(1f))
      if (listTitleBack.firstActionIcon() != null && listTitleBack.onFirstAction() != null) {
        // Each icon and callback is only shown when both are non-null, so the non-null assertions
        // follow that check.
        IconButton(onClick = listTitleBack.onFirstAction()!!) {
          ImageDrawable(
            drawable = listTitleBack.firstActionIcon()!!,
            color = color
          )
        }
        // The 20.dp gap also follows the last button, adding to the end padding.
        SpaceGap(modifier = Modifier.width(20.dp))
      }
      if (listTitleBack.secondActionIcon() != null && listTitleBack.onSecondAction() != null) {
        IconButton(onClick = listTitleBack.onSecondAction()!!) {
          ImageDrawable(
            drawable = listTitleBack.secondActionIcon()!!,
            color = color
          )
        }
        SpaceGap(modifier = Modifier.width(20.dp))
      }
    }

  }
}
