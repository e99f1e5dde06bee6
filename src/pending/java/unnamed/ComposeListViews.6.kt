package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

abstract class ComposeListViews internal constructor() {

    companion object {

        @JvmStatic
        @Composable
        fun listCard(
            modifier: Modifier = Modifier,
            contentModifier: Modifier = Modifier,
            itemModifier: Modifier = Modifier,
            cardItem: CardItem,
            itemColor: Color
        ) {
            cardContainer(
                modifier = Modifier
                    .padding(
                        top = Dimens.cardTopPadding()
                    )
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    // header item
                    if (cardItem.header != null) {
                        // The forced unwrap relies on the null check above; header is read twice,
                        // so it must not change between the check and this read.
                        renderListItem(modifier = contentModifier, listItem = cardItem.header!!, itemColor = itemColor)
                    }
                    // regular list items
                    cardItem.items.forEach { renderListItem(modifier = contentModifier, listItem = it, itemColor = itemColor) }
                    // The grouped block is drawn only when there are grouped items, so an empty
                    // list leaves no empty rounded background behind.
                    if (cardItem.groupedItems.isNotEmpty()) {
                        // grouped items share a light rounded background
                        Column(
                            modifier = Modifier.background(
                                Color.LightGray.copy(0.1f),
                                shape = RoundedCornerShape(Dimens.cornerRadius())
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = androidx.compose.ui.Alignment.Start
                        ) {
                            // Grouped rows use itemModifier while header and regular rows use
                            // contentModifier, so grouped rows can be styled apart.
                            cardItem.groupedItems.forEach { renderListItem(modifier = itemModifier, listItem = it, itemColor = itemColor) }
                        }
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun imageText(
            modifier: Modifier,
            listImageText: ListImageText,
            color: Color? = null,
            excludeFontPadding: Boolean = false
        ) {
            // each size option of the item is applied only when it is set
            val imgModifier = Modifier
                .applyModifier(listImageText.fillWidth) {
                    fillMaxWidth()
                }
                .applyModifier(listImageText.width != null) {
                    // The raw number is read as dp, so a width of 48 gives 48.dp.
                    width(listImageText.width!!.dp)
                }
                .applyModifier(listImageText.height != null) {
                    height(listImageText.height!!.dp)
                }
                .applyModifier(listImageText.fillHeight) {
                    fillMaxHeight()
                }
                .applyModifier(listImageText.fillSize) {
                    fillMaxSize()
                }
            // The whole image and label area is one button, so a tap anywhere on it runs
            // listImageText.onClick.
            TextButton(
                onClick = listImageText.onClick,
                modifier = modifier,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                ) {
                    if (color == null) {
                        ImageDrawable(
                            drawableRef = listImageText.image,
                            modifier = imgModifier
                        )
                        // Without a tint only the text, position and padding flag are passed, so
                        // alignment and font size from listImageText are not applied in this
                        // branch.
                        LabeledText(
                            text = stringResource(listImageText.text),
                            modifier = Modifier.padding(top = 5.dp),
                            includePadding = excludeFontPadding
                        )
                    } else {
                        // A given color both tints the image and colors the label, keeping the two
                        // matched.
                        ImageDrawable(
                            drawableRef = listImageText.image,
                            modifier = imgModifier,
                            tint = color
                        )
                        LabeledText(
                            text = stringResource(listImageText.text),
                            modifier = Modifier.padding(top = 5.dp),
                            color = color,
                            align = textAlignToCompose(listImageText.textAlign),
                            fontSize = fontSizeForTextSize(listImageText.textSize),
                            includePadding = excludeFontPadding
                        )
                    }
                }
            }
        }
    }
}
