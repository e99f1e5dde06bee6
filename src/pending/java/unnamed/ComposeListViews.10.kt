package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun ListSwitch(modifier: Modifier = Modifier,
    switchModifier: Modifier = Modifier,
    color: Color = Color.Black,
    switch: ListSwitchItem,
    enabled: Boolean = false,) {
  // Seeded from switch.isChecked only on first composition, then kept across recreation; later
  // changes to isChecked are not picked up here.
  var checkedState by rememberSaveable {
    mutableStateOf(switch.isChecked)
  }
  Row(modifier, verticalAlignment = Alignment.CenterVertically) {
    // Weight 1 gives the label all leftover width, keeping the switch at the row's end.
    LabelText(modifier = Modifier.weight(1.0F),
        text = stringResource(switch.titleRes),
        color = color,
        enabled = enabled)
    val colors: SwitchColors = SwitchDefaults.colors(checkedTrackColor = colorResource(ColorIds.switchCheckedTrack))
    // Local state is set before the callback, so the switch moves even if the caller does not feed
    // the new value back.
    Switch(checked = checkedState,
        onCheckedChange = { it: Boolean ->
          checkedState = it
          switch.onCheckedChange.invoke(it)
        },
        modifier = switchModifier,
        colors = colors)
  }
}

@Composable
public fun ListTextWrap(modifier: Modifier = Modifier,
    listTextWrap: ListTextWrapItem,
    color: Color = Color.Black,
    enabled: Boolean = false) {
  // The text is only clickable when the item has a click action
  WrappedText(modifier = modifier
      .padding(vertical = if (listTextWrap.compact) compactVerticalPadding else defaultVerticalPadding)
      .condition(listTextWrap.onClick != null, {
        // The property is read again at click time, so the safe call covers it being null by then.
        clickable(onClick = { listTextWrap.onClick?.invoke() })
      }),
      text = stringResource(listTextWrap.textRes),
      color = color,
      fontSize = fontSizeOf(listTextWrap.textSize),
      fontWeight = if (listTextWrap.isBold) FontWeight.SemiBold else FontWeight.Normal,
      textAlign = textAlignOf(listTextWrap.textAlign),
      enabled = enabled)
}

@Composable
public fun ListThreeButtons(modifier: Modifier = Modifier,
    listThreeButtons: ListThreeButtonsItem,
    spacing: Dp = 0.dp,
    enabled: Boolean = false) {
  // spacedBy also applies around the HorizontalSpacer children, so gaps between buttons are
  // buttonSpacing plus twice spacing.
  Row(modifier, Arrangement.spacedBy(spacing), Alignment.CenterVertically) {
    with(listThreeButtons) {
      // A button appears only when both its text and its action are set; the !! below is needed
      // because properties of another object cannot be smart-cast.
      if (firstTextRes != null && firstOnClick != null) {
        ListButton(modifier = Modifier.weight(1.0F),
            onClick = firstOnClick!!,
            textRes = firstTextRes!!,
            enabled = enabled)
        HorizontalSpacer(width = buttonSpacing)
      }
      if (secondTextRes != null && secondOnClick != null) {
        ListButton(modifier = Modifier.weight(1.0F),
            onClick = secondOnClick!!,
            textRes = secondTextRes!!,
            enabled = enabled)
        HorizontalSpacer(width = buttonSpacing)
      }
      if (thirdTextRes != null && thirdOnClick != null) {
        ListButton(modifier = Modifier.weight(1.0F),
            onClick = thirdOnClick!!,
            textRes = thirdTextRes!!,
            enabled = enabled)
      }
    }
  }
}

/**
 * Unlike the other list items, color has no default and must be passed.
 */
@Composable
public fun ListTitle(
    modifier: Modifier = Modifier,
    listTitle: ListTitleItem,
    enabled: Boolean = false,
    color: Color
) = LabelText(modifier=modifier,
    text=stringResource(listTitle.titleRes),
    color=color,
    fontSize=fontSizeOf(listTitle.textSize),
    enabled=enabled)
