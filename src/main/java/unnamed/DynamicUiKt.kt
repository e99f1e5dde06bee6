/*
 * Renders a heterogeneous list of GridItem values as Compose UI. renderDynamicList places every
 * item in a horizontally centred LazyColumn and hands each one to renderListItem. renderListItem
 * picks a ComposeListViews composable by the item's runtime type and passes it the shared color.
 * Most item types also pass AppSettings.isEnabled() as a read-at-composition flag. The three
 * caller modifiers are routed differently per type, so changing the argument order between the two
 * functions changes which layout each item receives.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Dispatches one item by type; any GridItem not matched by a branch renders nothing. Most branches
 * use only itemModifier, GridData also uses modifier, and ListCardItem is the only branch that
 * uses all three modifiers.
 */
@Composable
fun renderListItem(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    extraModifier: Modifier = Modifier,
    item: GridItem,
    primaryColor: Color = Color.LightGray,
) {

    when (item) {
        is ListTextItem -> {
            // Plain text is stretched to full width with vertical padding from Dimens, and its
            // text is resolved from a string resource id.
            ComposeListViews.ListDescription(
                modifier = itemModifier.fillMaxWidth().padding(vertical = Dimens.verticalPadding()),
                text = stringResource(item.textResId),
                color = primaryColor,
                applyTextGradient = AppSettings.isEnabled(),
            )
        }

        is ListTextWrapItem -> {
            ComposeListViews.ListTextWrap(
                modifier = itemModifier,
                listTextWrap = item,
                color = primaryColor,
                enabled = AppSettings.isEnabled(),
            )
        }

        is ListTitleItem -> {
            ComposeListViews.ListTitle(
                modifier = itemModifier.fillMaxWidth(),
                listTitle = item,
                enabled = AppSettings.isEnabled(),
                color = primaryColor,
            )
        }

        is DropDownModel -> {
            // The drop-down menu is limited to 60% of the available width and gets a background
            // from ThemeManager.primaryColor. The trailing lambda draws the currently selected
            // option as centred text.
            ComposeListViews.ListDropDown(
                modifier = itemModifier.padding(vertical = Dimens.sectionPadding()).fillMaxWidth(),
                menuModifier = Modifier.fillMaxWidth(0.6f),
                contentModifier = Modifier.background(Color(ThemeManager.primaryColor)),
                listDropDown = item,
                textColor = primaryColor,
                enabled = AppSettings.isEnabled(),
            ) { selectedOption ->
                ComposeListViews.LabeledText(
                    modifier = Modifier.fillMaxWidth(),
                    text = selectedOption,
                    color = primaryColor,
                    textAlign = TextAlign.Center
                )
            }
        }

        is SliderModel -> {
            ComposeListViews.SliderField(
                modifier = itemModifier,
                slider = item,
                textColor = primaryColor
            )
        }

        is ListSwitchItem -> {
            ComposeListViews.ListSwitch(
                modifier = itemModifier,
                color = primaryColor,
                switch = item,
                enabled = AppSettings.isEnabled()
            )
        }

        is ListThreeButtonsItem -> {
            ComposeListViews.ListThreeButtons(
                modifier = itemModifier,
                listThreeButtons = item,
                enabled = AppSettings.isEnabled()
            )
        }

        is ListTitleData -> {
            ComposeListViews.ListTitleBack(
                modifier = itemModifier,
                listTitleBack = item,
                colorInside = primaryColor
            )
        }

        is ListCardItem -> {
            // The card maps the caller's modifier to its outer modifier, itemModifier to its
            // content, and extraModifier to its inner items.
            ComposeListViews.listCard(
                modifier = modifier,
                contentModifier = itemModifier,
                itemModifier = extraModifier,
                cardItem = item,
                itemColor = primaryColor
            )
        }

        is ListColorItem -> {
            ComposeListViews.ListChooseColor(
                modifier = itemModifier,
                item = item,
                primaryColor = primaryColor,
            )
        }

        is GridData -> {
            // A grid row takes the outer modifier for the row and itemModifier for its cells.
            ComposeListViews.gridRow(
                modifier = modifier,
                itemModifier = itemModifier,
                listGrid = item,
                color = primaryColor,
            )
        }

        is MenuItemData -> {
            ComposeListViews.imageText(
                modifier = itemModifier,
                listImageText = item,
                color = primaryColor
            )
        }

        else -> {}
    }

}

/**
 * Its parameters are passed on by position: primaryModifier becomes renderListItem's modifier,
 * secondaryModifier its itemModifier, and itemModifier its extraModifier.
 */
@Composable
fun renderDynamicList(
    modifier: Modifier = Modifier,
    primaryModifier: Modifier = Modifier,
    secondaryModifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    listItems: List<GridItem>,
    primaryColor: Color = Color.Black
) {
    // Runs on every composition of this function, not once per item.
    Logger.info("=== Composing ===")
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each item's key is its index plus its itemId. For example, index 2 with itemId 5 gives
        // key 7. Because the key depends on position, inserting an item shifts the keys of every
        // item after it.
        itemsIndexed(
            items = listItems,
            key = { index: Int, item: GridItem -> index + item.itemId }) { _, item ->
            renderListItem(primaryModifier, secondaryModifier, itemModifier, item, primaryColor)
        }
        // The 34 dp spacer is always added after the last item, so it appears even when listItems
        // is empty.
        item {
            Spacer(modifier = Modifier.height(34.dp))
        }
    }
}
