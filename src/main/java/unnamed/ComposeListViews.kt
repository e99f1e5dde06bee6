/*
 * Builds the Jetpack Compose widgets for list and settings screens: text labels, buttons, sliders,
 * switches, drop-down selectors, cards, grids, a title bar and an animated gradient text. Almost
 * all plain text goes through LabeledText, and LabelText and WrappedText send text to RainbowText
 * instead when their enabled flag is set. The item composables read titles, current values and
 * callbacks from model objects, collect observable values with collectAsState, and report user
 * changes back through the model's callbacks. Several of them keep their own rememberSaveable copy
 * of the value, seeded from the model on first composition. Font sizes come either from Dimens or
 * from the ThemeManager font size index through fontSizeFromIndex.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Holds the composables and helpers as members of one object, so callers outside reach them
 * through ComposeListViews.
 */
object ComposeListViews {

/**
 * Draws a heading with semibold weight and the title font size from Dimens, and passes every
 * argument to LabeledText. isMarquee only switches the overflow to an ellipsis and does not scroll
 * the text. ListTitleBack passes a nullable color here.
 */
@Composable
internal fun ScreenTitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color? = FontColors.defaultFontColor(),
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    fontFamily: FontFamily = FontFamily.Default,
    fontSize: TextUnit = Dimens.titleFontSize(),
    fontWeight: FontWeight = FontWeight.SemiBold,
    textAlign: TextAlign = TextAlign.Left,
    isMarquee: Boolean = false,
) {
    LabeledText(
        modifier = modifier,
        text = text,
        // A missing color falls back to the default text color
        color = color ?: FontColors.defaultFontColor(),
        style = style,
        fontFamily = fontFamily,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        isMarquee = isMarquee
    )
}

/**
 * Lays out one row with the slider's title on the left, a slider that takes the remaining width,
 * and an optional suffix label. Moving the slider updates the local value and calls
 * slider.onValueChange on each change.
 */
@Composable
internal fun SliderField(
    modifier: Modifier = Modifier,
    slider: SliderModel,
    textColor: Color,
    isMarquee: Boolean = false,
) {
    // Collecting the model's valueState subscribes this composable to it, so a new value from the
    // model causes a recomposition.
    val mValue = slider.valueState.collectAsState().value
    // The initial value is only taken on first composition; later drags are kept across recompositions
    var sliderValue by rememberSaveable { mutableFloatStateOf(mValue) }
    // Centering vertically lines up the labels with the slider thumb even though they differ in
    // height.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        LabeledText(
            text = stringResource(slider.titleRes),
            color = textColor,
            isMarquee = isMarquee
        )
        // The local value is written before the model callback, so the thumb follows the finger on
        // the same frame whatever the callback does. weight(1f) gives the slider all the width the
        // two labels leave over.
        Slider(
            value = sliderValue,
            onValueChange = {
                sliderValue = it
                slider.onValueChange(it)
            },
            modifier = Modifier.weight(1f),
            valueRange = slider.range,
            steps = slider.steps,
            colors = SliderDefaults.colors(
                thumbColor = colorResource(R.color.slider_accent),
                activeTrackColor = colorResource(R.color.slider_accent),
                inactiveTrackColor = Color.Gray
            )
        )
        // The suffix label is drawn only when the model has a suffix resource.
        if (slider.suffixRes != null) {
            // The value is cut to an Int before it is formatted, so 3.7 shows as 3 and -0.5 shows
            // as 0, because toInt rounds toward zero.
            LabeledText(
                modifier = Modifier.padding(start = Dimens.smallPadding()),
                text = stringResource(slider.suffixRes, sliderValue.toInt()),
                color = textColor,
                isMarquee = isMarquee
            )
        }
    }
}

/**
 * Accepts any Number (Int, Double, Float and so on) and converts it with toLong, so 2.9 becomes 2.
 * Every other value, including null, a String or a Boolean, gives 0L, so a stored 0 and a missing
 * value look the same.
 */
fun getLong(value: Any?): Long {
    return when (value) {
        is Number -> value.toLong()
        else -> 0L
    }
}

/**
 * Only a real Boolean is passed through. The string "true", the number 1 and null all give false.
 */
fun getBoolean(value: Any?): Boolean {
    return when (value) {
        is Boolean -> value
        else -> false
    }
}

/**
 * Returns the value only when it is already a String. Numbers are not converted and give null,
 * just as null does.
 */
fun getString(value: Any?): String? {
    return when (value) {
        is String -> value
        else -> null
    }
}

/**
 * Converts any Number with toFloat. Large Long values lose precision, and non-numbers give 0F.
 */
fun getFloat(value: Any?): Float {
    return when (value) {
        is Number -> value.toFloat()
        else -> 0F
    }
}

/**
 * Converts any Number with toInt. A Long outside the Int range keeps only its low 32 bits, so
 * 3_000_000_000L becomes -1294967296, while a Double is clamped to the Int range. Non-numbers give
 * 0.
 */
fun getInt(value: Any?): Int {
    return when (value) {
        is Number -> value.toInt()
        else -> 0
    }
}

/**
 * Draws a one-line "title:  value" label with the title in gray semibold and the value in white.
 * With a null title it draws nothing at all, even when value is set.
 */
@Composable
fun CodeTextLabel(title: String?, value: String?) {
    if (title != null) {
        // One annotated string keeps the title and the value in a single Text, so they wrap and
        // measure as one run.
        Text(text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(color = Color.Gray, fontWeight = FontWeight.SemiBold)
            ) {
                append(title)
            }
            // The value span has normal weight. Its white color does not depend on the theme text
            // color.
            withStyle(
                SpanStyle(color = Color.White, fontWeight = FontWeight.Normal)
            ) {
                // The separator is appended together with the value, so a null value shows the
                // bare title with no trailing colon.
                if (value != null)
                    append(":  $value")
            }
        }, fontSize = Dimens.codeLabelFontSize())
    }
}

/**
 * Forwards every argument unchanged to LabeledText. Because the function is marked
 * NonRestartableComposable, it has no restart scope of its own, and recomposition of this label
 * starts at its caller.
 */
@Composable
@NonRestartableComposable
internal fun C_SettingLabel(modifier: Modifier = Modifier, text: String, textColor: Color, style: TextStyle, fontFamily: FontFamily,
                            fontSize: TextUnit, fontWeight: FontWeight, textAlign: TextAlign, isMarquee: Boolean) {
    LabeledText(modifier = modifier, text = (text), color = textColor, style = style, fontFamily = fontFamily, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign, isMarquee = isMarquee)
}

/**
 * Serves as the shared base text for most labels in this object. It defaults to a single line, and
 * isMarquee only picks between ellipsis and clip overflow.
 */
@Composable
internal fun LabeledText(modifier: Modifier = Modifier, text: String, color: Color, style: TextStyle = MaterialTheme.typography.bodyMedium, fontFamily: FontFamily = FontFamily.Default,
                fontSize: TextUnit = Dimens.labelFontSize(), fontWeight: FontWeight = FontWeight.Normal,
                textAlign: TextAlign = TextAlign.Left, isMarquee: Boolean = false, maxLines: Int = 1,
                softWrap: Boolean = true, includePadding: Boolean = true) {
    // The explicit color, fontSize, fontWeight, fontFamily and textAlign arguments take precedence
    // over the same fields in style, as Text applies them.
    Text(
        text = text,
        color = color,
        modifier = modifier,
        style = style.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = includePadding))),
        softWrap = softWrap,
        fontFamily = fontFamily,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = if (isMarquee) TextOverflow.Ellipsis else TextOverflow.Clip
    )
}

    /**
     * Draws text with no line limit by default, unlike LabeledText. The default font size is read
     * from the ThemeManager font size index each time the default is used. A null textAlign lets
     * the alignment in style apply.
     */
    @Composable
    fun ListText(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = FontColors.defaultFontColor(), // default font color
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        fontFamily: FontFamily = FontFamily.Default,
        fontSize: TextUnit = fontSizeFromIndex(ThemeManager.getInstance().getFontSizeIndex()),
        fontWeight: FontWeight = FontWeight.Normal,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        // Calls Text directly and not LabeledText, so the font padding and overflow settings of
        // LabeledText do not apply here.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign,
            maxLines = maxLines,
            style = style
        )
    }

    /**
     * Draws a heading through LabeledText and adds vertical padding after the caller's modifier.
     * softWrap defaults to false, so long text stays on one line whatever maxLines is and is
     * clipped, because isMarquee is not passed.
     */
    @Composable
    fun ListTitle(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = FontColors.defaultFontColor(), // default font color
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        fontFamily: FontFamily = FontFamily.Default,
        fontSize: TextUnit = fontSizeFromIndex(ThemeManager.getInstance().getFontSizeIndex()),
        fontWeight: FontWeight = FontWeight.SemiBold,
        textAlign: TextAlign = TextAlign.Left,
        softWrap: Boolean = false,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        LabeledText(
            modifier = modifier.padding(vertical = Dimens.verticalPadding()),
            text = text,
            color = color,
            style = style,
            fontFamily = fontFamily,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            softWrap = softWrap,
            maxLines = maxLines
        )
    }

    /** ---------- State accessors ---------- */

    fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
        // setFlagState, setVisibleState and setEnabledState all delegate to setMenuExpanded, which
        // only writes state.value. They differ only in name, and writing the value recomposes
        // every reader of that state.
        setMenuExpanded(state, value)
    }

    fun getFlagState(state: MutableState<Boolean>): Boolean {
        // Reads the flag through isMenuExpanded, which returns state.value.
        return isMenuExpanded(state)
    }

    fun setVisibleState(state: MutableState<Boolean>, value: Boolean) {
        setMenuExpanded(state, value)
    }

    fun setEnabledState(state: MutableState<Boolean>, value: Boolean) {
        setMenuExpanded(state, value)
    }

    /**
     * Writes the primitive floatValue of a MutableFloatState, which stores the Float without
     * boxing.
     */
    fun setFloatState(state: MutableFloatState, value: Float) {
        state.floatValue = value
    }

    /**
     * Does the same for a generic MutableState<Float>, where the value is stored boxed.
     */
    fun setStateFloat(state: MutableState<Float>, value: Float) {
        state.value = value
    }

    /** ---------- Utilities ---------- */

    fun textAlignToCompose(align: TextAlignment): TextAlign = when (align) {
        // Maps TextAlignment to the Compose TextAlign. Start and End follow the layout direction,
        // so they swap sides in right-to-left locales. Any other value falls back to Start.
        TextAlignment.START  -> TextAlign.Start
        TextAlignment.END    -> TextAlign.End
        TextAlignment.CENTER -> TextAlign.Center
        else   -> TextAlign.Start
    }

    /**
     * Maps the model's TextSize to a size from Dimens. Any other value gets the normal size.
     */
    fun fontSizeForTextSize(size: TextSize): TextUnit = when (size) {
        TextSize.Normal -> Dimens.normalTextSize()
        TextSize.Small -> Dimens.smallTextSize()
        TextSize.Large -> Dimens.largeTextSize()
        else -> Dimens.normalTextSize()
    }

    // Maps the stored font size index (0 small, 1 normal, 2 large) to a text size
    fun fontSizeFromIndex(index: Int): TextUnit {
        // An index outside 0 to 2, such as -1 or 3, gets the normal size, so an unexpected stored
        // index still gives readable text.
        return when (index) {
            0 -> Dimens.smallTextSize()
            1 -> Dimens.normalTextSize()
            2 -> Dimens.largeTextSize()
            else -> Dimens.normalTextSize()
        }
    }

    /**
     * A generic list button composable.
     */
    @Composable
    fun ListButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        text: Int,
        variant: ButtonVariant = ButtonVariant.Normal,
        color: Color = Color.White,
        backgroundColor: Color = Color.Transparent,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            containerColor = Color(ThemeManager.primaryColor).copy(alpha = 0.5f)
        ),
        contentAlignment: Modifier = Modifier,
        tileSize: Boolean = false,
        inputModifier: Modifier = Modifier,
        xSize: Int? = null,
        ySize: Int? = null,
        imageId: Int? = null
    ) {

        // Resolves the text resource id to a string and passes the call to button. backgroundColor
        // becomes the outline color, inputModifier becomes the text modifier and imageId becomes
        // the leading icon. button draws that icon only for the Text variant.
        button(
            modifier = modifier,
            onClick = onClick,
            btnText = stringResource(text),
            variant = variant,
            textColor = color,
            outlineColor = backgroundColor,
            colors = colors,
            textModifier = inputModifier,
            leadingIcon = imageId,
        )

    }

        /**
         * Simple Button
         */
        @Composable
        fun button(
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
            btnText: String,
            variant: ButtonVariant = ButtonVariant.Normal,
            textColor: Color = Color.White,
            outlineColor: Color = Color.Transparent,
            colors: ButtonColors = ButtonDefaults.buttonColors(Color(ThemeManager.primaryColor).copy(0.5f)),
            textModifier: Modifier = Modifier,
            bold: Boolean = false,
            iconModifier: Modifier = Modifier,
            leadingIcon: Int? = null,
            trailingIcon: Int? = null,
        ) {
            // The variant decides which Material button is drawn. Only Normal uses colors, only
            // Outlined uses outlineColor, and only Text draws the leading and trailing icons.
            when (variant) {
                ButtonVariant.Normal -> {
                    // Draws a filled button in the given colors. By default its container is the
                    // theme primary color at half alpha.
                    Button(
                        colors = colors,
                        onClick = onClick,
                        modifier = modifier,
                    ) {
                        // bold switches the label between Bold and Normal weight in every variant.
                        LabeledText(
                            modifier = textModifier,
                            text = btnText,
                            color = textColor,
                            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }

                ButtonVariant.Outlined -> {
                    // The outlined colors and the border both come from outlineColor, and the
                    // disabled content color is the same color at half alpha.
                    OutlinedButton(
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = outlineColor,
                            disabledContentColor = outlineColor.copy(0.5f),
                        ),
                        onClick = onClick,
                        modifier = modifier,
                        border = BorderStroke(Dimens.borderWidth(), outlineColor),
                    ) {
                        // The label passes textColor explicitly, so the outlined contentColor does
                        // not recolor it. Only the button's own content color follows
                        // outlineColor.
                        LabeledText(
                            modifier = textModifier,
                            text = btnText,
                            color = textColor,
                            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }

                ButtonVariant.Text -> {
                    // A text button has no container or border, so the label and the icons carry
                    // all the color, each tinted with textColor.
                    TextButton(
                        onClick = onClick,
                        modifier = modifier,
                    ) {
                        // The layout depends on which icons are set. With both, the order is icon,
                        // text, icon. With only a leading icon, it is icon then text with start
                        // spacing. With only a trailing icon, it is text with end spacing then
                        // icon. With neither, the text is drawn alone.
                        when {
                            leadingIcon != null && trailingIcon != null -> {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    ImageDrawable(
                                        modifier = iconModifier,
                                        resId = leadingIcon,
                                        tint = textColor,
                                    )

                                    // With icons on both sides, the label gets vertical spacing
                                    // rather than the horizontal spacing used in the one-icon
                                    // cases.
                                    LabeledText(
                                        modifier = textModifier
                                            .padding(vertical = Dimens.spacing()),
                                        text = btnText,
                                        color = textColor,
                                        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
                                    )

                                    ImageDrawable(
                                        modifier = iconModifier,
                                        resId = trailingIcon,
                                        tint = textColor,
                                    )
                                }
                            }

                            leadingIcon != null -> {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    ImageDrawable(
                                        modifier = iconModifier,
                                        resId = leadingIcon,
                                        tint = textColor,
                                    )

                                    // The start spacing keeps the text away from the leading icon
                                    // by Dimens.spacing().
                                    LabeledText(
                                        modifier = textModifier
                                            .padding(start = Dimens.spacing()),
                                        text = btnText,
                                        color = textColor,
                                        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
                                    )
                                }
                            }

                            trailingIcon != null -> {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The end spacing keeps the text away from the trailing icon.
                                    LabeledText(
                                        modifier = textModifier
                                            .padding(end = Dimens.spacing()),
                                        text = btnText,
                                        color = textColor,
                                        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
                                    )

                                    ImageDrawable(
                                        modifier = iconModifier,
                                        resId = trailingIcon,
                                        tint = textColor,
                                    )
                                }
                            }

                            else -> {
                                LabeledText(
                                    modifier = textModifier,
                                    text = btnText,
                                    color = textColor,
                                    fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    

/**
 * Draws a full-width card whose whole surface is clickable and which holds caller content in a
 * Column scope.
 */
@Composable
fun cardButton(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    containerColor: Color = Color.LightGray.copy(alpha = 0.2f),
    padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    onClick: () -> Unit
) {
    // The padding comes after fillMaxWidth, and Card adds its shape and background after the
    // passed modifier, so the padding acts as an outer margin that makes the visible card narrower
    // than the full width.
    val clickableModifier = modifier
        .fillMaxWidth()
        .padding(padding)
    // The content lambda is wrapped so the caller's ColumnScope content runs in the card's own
    // column.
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

/**
 * Draws a card that cannot be clicked, with the same corner radius and faint gray container as
 * cardButton. Unlike cardButton, it does not fill the width.
 */
@Composable
fun cardContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cardCornerRadius()),
        colors = CardDefaults.cardColors(
            containerColor = Color.LightGray.copy(alpha = 0.2f)
        ),
        content = { content() }
    )
}

    /**
     * Every Boolean state helper in this object ends here with a plain write or read of
     * state.value.
     */
    fun setMenuExpanded(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    fun isMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

    // Drop-down selector: a row with an outlined button that opens a menu of items.
    @Composable
    fun DropDown(
        modifier: Modifier,
        dropDownModifier: Modifier,
        dropDownMenuItemModifier: Modifier,
        default: String,
        items: List<String>,
        onSelected: (String, Int) -> Unit,
        borderColor: Color = Color.Gray,
        enabled: Boolean = false,
        dropdownItemContent: @Composable (String) -> Unit
    ) {
        // The MutableState object is kept as it is, not delegated with by, so it can be handed to
        // the helper functions. rememberSaveable keeps the open or closed state across
        // configuration changes.
        val expanded = rememberSaveable {
            mutableStateOf(false)
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button only opens the menu. The menu closes through onDismissRequest or through
            // an item click.
            OutlinedButton(
                onClick = { setFlagState(expanded, true) },
                modifier = Modifier.padding(start = Dimens.startPadding()),
                border = BorderStroke(Dimens.borderWidth(), borderColor.copy(alpha = 0.7f))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button shows the default text exactly as passed in. Choosing an item
                    // does not change that text here, so a caller that wants the choice shown must
                    // pass the new text as default again.
                    ListTitle(
                        modifier = Modifier.weight(1f).padding(start = Dimens.startPadding()),
                        text = default,
                        color = borderColor,
                        fontSize = Dimens.textSize(),
                        textAlign = TextAlign.Center
                    )
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        tint = borderColor
                    )
                }
            }
        }
        // The menu is declared outside the Row, as its sibling. Its x offset is a sixth of the
        // screen width, computed in whole dp with integer division, so a 360dp screen gives 60dp
        // and a 400dp screen gives 66dp.
        DropdownMenu(
            expanded = isMenuExpanded(expanded),
            offset = DpOffset(
                x = (LocalConfiguration.current.screenWidthDp / 6).dp,
                y = Dimens.menuOffsetY()
            ),
            modifier = dropDownModifier,
            onDismissRequest = { setFlagState(expanded, false) }
        ) {
            // Each click reports both the text and its position, then closes the menu. Choosing
            // the item that is already selected still calls onSelected.
            items.forEachIndexed { index, it ->
                DropdownMenuItem(
                    text = { dropdownItemContent(it) },
                    onClick = {
                        onSelected(it, index)
                        setMenuExpanded(expanded, false)

                    },
                    modifier = dropDownMenuItemModifier,
                    contentPadding = PaddingValues(horizontal = Dimens.menuItemPadding())
                )
            }
        }
    }

        /**
         * Draws a card holding an optional header item, then the regular items, then any grouped
         * items on a shaded background, all rendered through renderListItem. modifier goes to the
         * inner Column, while the card itself gets the top padding and the full width.
         */
        @JvmStatic
        @Composable
        fun listCard(
            modifier: Modifier = Modifier,
            contentModifier: Modifier = Modifier,
            itemModifier: Modifier = Modifier,
            cardItem: ListCardItem,
            itemColor: Color
        ) {
            // The card's own modifier is built here and not from the caller, so the caller's
            // modifier shapes only the content column.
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
                        // The header and the regular items use contentModifier, while the grouped
                        // items use itemModifier, so the two groups can be sized and padded apart.
                        renderListItem(itemModifier = contentModifier, item = cardItem.header!!, primaryColor = itemColor)
                    }
                    // regular list items
                    cardItem.items.forEach { renderListItem(itemModifier = contentModifier, item = it, primaryColor = itemColor) }
                    // The grouped column is created only when there are grouped items, so an empty
                    // group leaves no shaded box behind.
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
                            cardItem.groupedItems.forEach { renderListItem(itemModifier = itemModifier, item = it, primaryColor = itemColor) }
                        }
                    }
                }
            }
        }

        /**
         * Draws an icon above its title inside a text button that runs the item's onClick. Without
         * a color, the icon is left untinted and the title uses the default font color with
         * default alignment and size. With a color, both are tinted, and the item's alignment and
         * text size apply.
         */
        @JvmStatic
        @Composable
        fun imageText(
            modifier: Modifier,
            listImageText: MenuItemData,
            color: Color? = null,
            excludeFontPadding: Boolean = false
        ) {
            // each size option of the item is applied only when it is set
            val imgModifier = Modifier
                .applyModifier(listImageText.fillWidth) {
                    fillMaxWidth()
                }
                .applyModifier(listImageText.iconSize != null) {
                    // Earlier size modifiers fix the constraints for later ones. So with fillWidth
                    // set, the full width wins over the iconSize width, while the iconSize height
                    // wins over fillHeight, and fillSize has no effect once either size is fixed.
                    width(listImageText.iconSize!!.dp)
                }
                .applyModifier(listImageText.iconSize != null) {
                    height(listImageText.iconSize!!.dp)
                }
                .applyModifier(listImageText.fillHeight) {
                    fillMaxHeight()
                }
                .applyModifier(listImageText.fillSize) {
                    fillMaxSize()
                }
            // The whole icon and title column is one button, so a tap anywhere on it runs the
            // item's onClick.
            TextButton(
                onClick = listImageText.onClick,
                modifier = modifier,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                ) {
                    // A null color is what selects the untinted branch. Any color, even
                    // Color.Black, selects the tinted branch with the item's text settings.
                    if (color == null) {
                        ImageDrawable(
                            resId = listImageText.icon,
                            modifier = imgModifier
                        )
                        // excludeFontPadding is passed straight through as includePadding, so true
                        // keeps the font padding.
                        LabeledText(
                            text = stringResource(listImageText.title),
                            modifier = Modifier.padding(top = 5.dp),
                            color = FontColors.defaultFontColor(),
                            includePadding = excludeFontPadding
                        )
                    } else {
                        ImageDrawable(
                            resId = listImageText.icon,
                            modifier = imgModifier,
                            tint = color
                        )
                        // Only this branch uses the item's alignment and size. The untinted branch
                        // keeps the LabeledText defaults.
                        LabeledText(
                            text = stringResource(listImageText.title),
                            modifier = Modifier.padding(top = 5.dp),
                            color = color,
                            textAlign = textAlignToCompose(listImageText.alignment),
                            fontSize = fontSizeForTextSize(listImageText.size),
                            includePadding = excludeFontPadding
                        )
                    }
                }
            }
        }
    

/**
 * Draws a color picker entry as an icon button tinted with the item's current color value. When
 * the item has a text resource, the button sits after a label that fills the rest of the row.
 */
@Composable
fun ListChooseColor(
    modifier: Modifier,
    item: ListColorItem,
    primaryColor: Color,
    applyTextGradient: Boolean = AppSettings.getInstance().isTextGradientEnabled()
) {
    // Whether a text resource is present decides the layout. Without one, only the icon button is
    // drawn, with no row around it.
    if (null != item.text) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // When applyTextGradient is true, LabelText draws the label as moving gradient text,
            // and primaryColor is not used for it.
            LabelText(
                modifier = Modifier.weight(1f),
                text = stringResource(item.text!!),
                color = primaryColor,
                enabled = applyTextGradient
            )
            // A null onSegmentSelected becomes an empty lambda, so the button still shows its
            // press feedback but does nothing.
            IconButton(
                onClick = item.onSegmentSelected ?: {},
                modifier = Modifier.size(Dimens.iconButtonSize)
            ) {
                // The tint is collected from item.state, so the icon color changes as soon as the
                // model's color changes.
                Icon(
                    painter = painterResource(id = DrawableRes.chooseColorIcon),
                    contentDescription = null,
                    tint = Color(item.state.collectAsState().value)
                )
            }
        }
    } else {
        IconButton(
                onClick = item.onSegmentSelected ?: {},
        modifier = Modifier.size(Dimens.iconButtonSize)
        ) {
            Icon(
                painter = painterResource(id = DrawableRes.chooseColorIcon),
                contentDescription = null,
                tint = Color(item.state.collectAsState().value)
            )
        }
    }
}
/**
 * Draws descriptive text either as moving gradient text or as plain ListText. In gradient mode,
 * color, textAlign, style and fontFamily are not passed on, so RainbowText uses its own defaults,
 * such as left alignment.
 */
@Composable
fun ListDescription(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Black,
    applyTextGradient: Boolean = false,
    textAlign: TextAlign? = null,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    fontFamily: FontFamily = FontFamily.Default
) {
    if(applyTextGradient){
        RainbowText(
            modifierFromExt = modifier,
            text = text
        )
    }else {
        ListText(
            modifier = modifier,
            text = text,
            color = color,
            textAlign = textAlign,
            style = style,
            fontFamily = fontFamily
        )
    }
}

/**
 * Draws a title label and an outlined button that shows the model's selected text. Tapping the
 * button toggles a menu built from the model's items. A pick updates the model only when it
 * differs from the current selection.
 */
@Composable
fun ListDropDown(
    modifier: Modifier = Modifier,
    menuModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    listDropDown: DropDownModel,
    textColor: Color = Color.Black,
    enabled: Boolean = false,
    composeBlock: @Composable (String) -> Unit
) {
    // This local flag only decides whether the menu is open. The selection itself lives in the
    // model.
    var expanded by rememberSaveable { mutableStateOf(false) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When enabled is true, the title is drawn as gradient text and textColor is not used for
        // it.
        LabelText(
            text = stringResource(id = listDropDown.titleRes),
            color = textColor,
            enabled = enabled,
        )
        // The border uses the text color at 70 percent alpha, so it stays paired with the label
        // color.
        val buttonBorder = BorderStroke(Dimens.borderWidth(), textColor.copy(alpha = .7f))
        OutlinedButton(
            onClick = { expanded = !expanded },
            modifier = Modifier.padding(start = Dimens.paddingStart()),
            border = buttonBorder
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // selectedText is collected, so the button text follows the model even when the
                // selection changes somewhere else.
                ListTitle(
                    text = listDropDown.selectedText.collectAsState().value,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    fontSize = Dimens.textSize(),
                    modifier = Modifier.weight(1f)
                        .padding(start = Dimens.paddingStart())
                )
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    tint = textColor
                )
            }
        }
    }
    // The menu is declared after the Row, as its sibling.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = menuModifier,
        // Shifted right by a sixth of the screen width
        offset = DpOffset((LocalConfiguration.current.screenWidthDp / 6).dp, Dimens.menuOffsetY()),
    ) {
        // Each menu row is drawn by the caller's composeBlock, so the row content may differ from
        // the plain string.
        listDropDown.items.forEachIndexed { index, listItem ->
            DropdownMenuItem(
                text = {
                    composeBlock.invoke(listItem)
                },
                onClick = {
                    if (listDropDown.selectedItem.value != index) {
                        // setSelected runs before onSelected. Choosing the current index skips
                        // both calls and only closes the menu.
                        listDropDown.setSelected(index)
                        listDropDown.onSelected(index, listItem)
                    }
                    expanded = false
                },
                modifier = contentModifier,
                contentPadding = PaddingValues(horizontal = Dimens.itemPadding())
            )
        }
    }
}

/**
 * Lays out rowCount rows of itemsPerRow cells each and fills them from listGrid.items in order.
 * Cells beyond the last item become spacers. Items past rowCount times itemsPerRow are never
 * shown, so 10 items in a 3 by 3 grid show only the first 9.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun gridColumns(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    cellModifier: Modifier = Modifier,
    horizontalPadding: Dp = Dimens.gridSpacing(),
    verticalPadding: Dp = Dimens.gridSpacing(),
    spacing: Dp = Dimens.gridSpacing(),
    listGrid: GridData,
    color: Color,
    itemsPerRow: Int,
    rowCount: Int
) {
    // maxItemsInEachColumn is unbounded, so all the rows stack in a single column.
    FlowColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.Start,
        maxItemsInEachColumn = Int.MAX_VALUE,
    ) {

        // running index into the items, continued across all rows
        var currentIndex = 0
        // A row is drawn for every pass, even when no items are left, and such a row holds only
        // spacers.
        repeat(rowCount) {
            // padding(horizontalPadding) pads all four sides, not only left and right. weight(1f)
            // shares the column's space equally among the rows.
            Box(
                modifier = Modifier
                    .padding(horizontalPadding)
                    .fillMaxWidth()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.TopStart
            ) {


                // maxItemsInEachRow is unbounded, so the cells of one grid row stay on one line
                // and do not wrap.
                FlowRow(
                    modifier = Modifier
                        .padding(1.dp),
                    horizontalArrangement = Arrangement.spacedBy(1.dp),
                    verticalArrangement = Arrangement.Top,
                    maxItemsInEachRow = Int.MAX_VALUE,
                ) {

                    repeat(itemsPerRow) {

                        // padding(verticalPadding) also pads all four sides. weight(1f) makes each
                        // cell take an equal share of the row width.
                        val cellModif = itemModifier
                            .padding(verticalPadding)
                            .fillMaxHeight()
                            .weight(1f)
                            .clip((RoundedCornerShape(4.dp)))

                        // Indices at or past the end of listGrid.items get a Spacer with the same
                        // cell modifier, so a short last row keeps its cells the same width as
                        // full rows. With 7 items, itemsPerRow 3 and rowCount 3, the last row
                        // shows one item and two spacers.
                        if (listGrid.items.count() > currentIndex)
                            // cellModifier is passed as the item's outer modifier and cellModif as
                            // its item modifier.
                            renderListItem(
                                modifier = cellModifier,
                                itemModifier = cellModif,
                                item = listGrid.items[currentIndex],
                                primaryColor = color
                            )
                        else
                            Spacer(modifier = cellModif)

                        // The index moves on for spacers too, so the cell in row r and column c
                        // always maps to item r times itemsPerRow plus c.
                        currentIndex += 1
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun gridRow(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    cellModifier: Modifier = Modifier,
    listGrid: GridData,
    color: Color
) {
    // At most three items per line; further items wrap onto new lines spaced by Dimens.gridRowSpacing().
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(Dimens.gridRowSpacing(), Alignment.CenterVertically),
        maxItemsInEachRow = 3
    ) {
        // In grid mode, each item gets weight(1f), so the items on a line share its width equally
        // and a short last line stretches too. With 4 items, the first line holds three thirds and
        // the single fourth item spans the full width. Outside grid mode, items keep their natural
        // width.
        listGrid.items.forEach { item ->
            renderListItem(
                modifier = cellModifier,
                itemModifier = itemModifier.applyModifier(listGrid.isGrid) { this.weight(1f) },
                item = item,
                primaryColor = color
            )
        }
    }
}

/**
 * Draws a label that fills the row, followed by a switch. A toggle updates the local checked state
 * and then calls switch.onToggle with the new value.
 */
@Composable
public fun ListSwitch(modifier: Modifier = Modifier,
    switchModifier: Modifier = Modifier,
    color: Color = Color.Black,
    switch: ListSwitchItem,
    enabled: Boolean = false,) {
  // The checked state is seeded from switch.checked only on first composition and then kept across
  // recompositions and configuration changes.
  var checkedState by rememberSaveable {
    mutableStateOf(switch.checked)
  }
  Row(modifier, verticalAlignment = Alignment.CenterVertically) {
    // When enabled is true, the label is drawn as gradient text and color is not used for it.
    LabelText(modifier = Modifier.weight(1.0F),
        text = stringResource(switch.text),
        color = color,
        enabled = enabled)
    // Only the checked track color is themed here. The other switch colors keep the Material
    // defaults.
    val colors: SwitchColors = SwitchDefaults.colors(checkedTrackColor = colorResource(ColorIds.switchCheckedTrack))
    Switch(checked = checkedState,
        onCheckedChange = { it: Boolean ->
          checkedState = it
          switch.onToggle.invoke(it)
        },
        modifier = switchModifier,
        colors = colors)
  }
}

/**
 * Draws wrapping text whose padding, size, weight and alignment come from the item. The compact
 * flag picks the smaller vertical padding, and isBold gives SemiBold rather than Bold.
 */
@Composable
public fun ListTextWrap(modifier: Modifier = Modifier,
    listTextWrap: ListTextWrapItem,
    color: Color = Color.Black,
    enabled: Boolean = false) {
  // The text is only clickable when the item has a click action
  WrappedText(modifier = modifier
      .padding(vertical = if (listTextWrap.compact) Dimens.smallPadding() else Dimens.verticalPadding())
      .applyModifier(listTextWrap.onClick != null, {
        clickable(onClick = { listTextWrap.onClick?.invoke() })
      }),
      text = stringResource(listTextWrap.text),
      color = color,
      fontSize = fontSizeForTextSize(listTextWrap.weight),
      fontWeight = if (listTextWrap.isBold) FontWeight.SemiBold else FontWeight.Normal,
      textAlign = textAlignToCompose(listTextWrap.alignment),
      enabled = enabled)
}

/**
 * Draws up to three weighted buttons in a row. A button is drawn only when both its title resource
 * and its click handler are set, so one, two or three buttons share the width equally.
 */
@Composable
public fun ListThreeButtons(modifier: Modifier = Modifier,
    listThreeButtons: ListThreeButtonsItem,
    spacing: Dp = 0.dp,
    enabled: Boolean = false) {
  // The gap between two buttons is the Row spacing on both sides of the spacer plus buttonSpacing,
  // so a spacing of 4dp and a buttonSpacing of 8dp leave 16dp.
  Row(modifier, Arrangement.spacedBy(spacing), Alignment.CenterVertically) {
    with(listThreeButtons) {
      // The first button's title comes from prompt. Like the other titles, it is a string resource
      // id that ListButton resolves.
      if (prompt != null && onButton1Clicked != null) {
        ListButton(modifier = Modifier.weight(1.0F),
            onClick = onButton1Clicked!!,
            text = prompt!!)
        // The spacer follows the first and second buttons whether or not a later button is drawn,
        // so a missing third button leaves a trailing gap at the row end.
        HorizontalSpacer(width = buttonSpacing)
      }
      if (buttonTitle2 != null && onButton2Clicked != null) {
        ListButton(modifier = Modifier.weight(1.0F),
            onClick = onButton2Clicked!!,
            text = buttonTitle2!!)
        HorizontalSpacer(width = buttonSpacing)
      }
      if (buttonTitle3 != null && onButton3Clicked != null) {
        ListButton(modifier = Modifier.weight(1.0F),
            onClick = onButton3Clicked!!,
            text = buttonTitle3!!)
      }
    }
  }
}

/**
 * Draws a single-line title from an item model. It overloads the String-based ListTitle, and the
 * compiler tells them apart by the listTitle parameter. The text size comes from the item's
 * textSize, and enabled switches the title to gradient text.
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
    fontSize=fontSizeForTextSize(listTitle.textSize),
    enabled=enabled)

/**
 * Draws a top bar as a Box with a centered title under a row of icon buttons. The row holds the
 * leading icon at the start, then a flexible gap, then the trailing and extra icons at the end. An
 * icon is drawn only when both its resource and its action are set.
 */
@Composable
fun ListTitleBack(
    modifier: Modifier = Modifier,
    listTitleBack: ListTitleData,
    colorInside: Color? = null,
    imageSize: Dp = Dimens.iconSize(),
    tintIcon: Boolean = true
) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The title is narrowed to half the width when a trailing icon is shown and to 70 percent
        // otherwise, so the centered text stays clear of the buttons on both sides.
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
        // The row is drawn after the title in the Box, so the icon buttons sit on top of the title
        // and receive the taps.
        Row(
            verticalAlignment = Alignment.CenterVertically, modifier = Modifier.Companion
                .padding(horizontal = Dimens.horizontalPadding())
        ) {
            if (listTitleBack.leadingIcon != null && listTitleBack.leadingAction != null) IconButton(
                onClick = listTitleBack.leadingAction!!,
                modifier = Modifier.wrapContentSize()
            ) {
                // The fixed-size box keeps the leading icon at imageSize whatever the drawable's
                // own size is.
                Box(modifier = Modifier.size(imageSize), contentAlignment = Alignment.TopStart) {
                    // When tintIcon is false, the drawable keeps its own colours and ignores colorInside.
                    if (tintIcon) ImageDrawable(resId = listTitleBack.leadingIcon!!, tint = colorInside)
                    else ImageDrawable(resId = listTitleBack.leadingIcon!!)
                }
            }
            // Because the weighted gap takes all the width left over, the row stretches across the
            // bar and pushes the later icons to the end.
            SpaceGap(modifier = Modifier.weight(1f))
            if (listTitleBack.trailingIcon != null && listTitleBack.trailingAction != null) {
                IconButton(
                    onClick = listTitleBack.trailingAction!!
                ) {
                    ImageDrawable(resId = listTitleBack.trailingIcon!!, tint = colorInside)
                }
                // Each end icon is followed by a fixed 20dp gap before the bar's edge or the next
                // icon.
                SpaceGap(modifier = Modifier.width(20.dp))
            }
            // Both nested conditions must hold, so an extra icon without an action is not drawn.
            if (listTitleBack.extraIcon != null) if (listTitleBack.extraAction != null) {
                IconButton(onClick = listTitleBack.extraAction!!) {
                    ImageDrawable(resId = listTitleBack.extraIcon!!, tint = colorInside)
                }
                SpaceGap(modifier = Modifier.width(20.dp))
            }
        }
    }
}

/**
 * Draws text filled with a horizontal gradient of the rainbow colors that slides a little further
 * on each recomposition. An infinite animation causes those recompositions, and the text color
 * comes only from the brush.
 */
@Composable
fun RainbowText(
    modifierFromExt: Modifier = Modifier,
    text: String,
    fontFamily: FontFamily = FontFamily.Default,
    fontSize: TextUnit = fontSizeFromIndex(ThemeManager.instance.fontSizeIndex()),
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Left,
    gradientLength: Float = AppSettings.instance.gradientLength(),
    speed: Float = AppSettings.instance.rainbowSpeed(),
    maxLines: Int = Int.MAX_VALUE
) {
    val infiniteTransition = rememberInfiniteTransition(label = "rainbowText")
    // The offset counter is kept with rememberSaveable, so the gradient position survives a
    // configuration change.
    val moving = rememberSaveable { mutableStateOf(1L) }
    // This animated value is read in the gradient below. Reading it each frame is what recomposes
    // the text, and so what moves the gradient, while the animation's own value adds nothing to
    // the position.
    val boxWidth = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "rainbowText"
    )

    // The counter is reset to 0 once it reaches Long.MAX_VALUE.
    if (moving.value >= Long.MAX_VALUE) moving.value = 0L
    // Shift the gradient a little further on every recomposition.
    try {
        // The step is speed halved, cut to a whole number, plus 2. A speed of 3 gives 1 plus 2, so
        // 3 pixels per recomposition, and a speed of -10 gives -5 plus 2, so the gradient moves
        // back 3.
        moving.value += (speed * 0.5).toLong() + 2L
    } catch (e: Exception) {
        moving.value = 0L
    }
    // The span runs from the offset to the offset plus 100 times gradientLength, so a length of 2
    // gives a 200 pixel span. TileMode.Mirror repeats the colors reflected past both ends, so
    // wider text stays colored.
    val inlineTextStyle = TextStyle(
        brush = Brush.horizontalGradient(
            RainbowColors.colors().map { Color(it) },
            startX = moving.value + (boxWidth.value - boxWidth.value),
            endX = moving.value + (100 * gradientLength),
            tileMode = TileMode.Mirror
        )
    )

    // No color argument is given, so the brush in inlineTextStyle alone decides the text color.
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

object FontColors {
    /**
     * The theme text color is read on each call, so a composable that recomposes after a theme
     * change picks up the new color.
     */
    fun defaultFontColor(): Color = Color(ThemeManager.getInstance().getTextColor())
}

/** One line of list text; with enabled the rainbow text setting draws it as a moving gradient. */
@Composable
internal fun LabelText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    fontSize: TextUnit = Dimens.labelFontSize(),
    enabled: Boolean = false,
) {
    // The gradient version is also limited to one line. In that case color is not used.
    if (enabled) RainbowText(modifierFromExt = modifier, text = text, fontSize = fontSize, maxLines = 1)
    else LabeledText(modifier = modifier, text = text, color = color, fontSize = fontSize)
}

/** Like LabelText, but the text wraps over as many lines as it needs. */
@Composable
internal fun WrappedText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    fontSize: TextUnit = Dimens.labelFontSize(),
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Start,
    enabled: Boolean = false,
) {
    // The gradient version gets no maxLines and so keeps its unlimited default. color is used only
    // in the plain branch.
    if (enabled) RainbowText(modifierFromExt = modifier, text = text, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)
    else LabeledText(modifier = modifier, text = text, color = color, fontSize = fontSize, fontWeight = fontWeight,
        textAlign = textAlign, maxLines = Int.MAX_VALUE)
}

/**
 * Draws text with all the ListText defaults: the theme text color, the font size from the stored
 * index and no line limit.
 */
@Composable
fun TextItem(modifier: Modifier = Modifier, text: String) = ListText(modifier = modifier, text = text)

/** A titled slider over range cut into sections; valueToLabel writes the value shown after it. */
@Composable
fun SliderItem(
    text: String,
    value: Float,
    sections: Int,
    range: ClosedFloatingPointRange<Float>,
    valueToLabel: (Float) -> String,
    onValueChange: (Float) -> Unit,
) {
    // The value argument seeds the slider only on first composition. Later changes to value do not
    // move the thumb.
    var sliderValue by rememberSaveable { mutableFloatStateOf(value) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        LabeledText(text = text, color = FontColors.defaultFontColor())
        // Slider steps counts the stops between the two ends, so sections - 1 cuts the range into
        // sections equal parts. Sections 4 on 0 to 1 gives stops at 0, 0.25, 0.5, 0.75 and 1, and
        // sections 1 gives a continuous slider. sections must be at least 1, because Slider
        // rejects negative steps.
        Slider(
            value = sliderValue,
            onValueChange = {
                sliderValue = it
                onValueChange(it)
            },
            modifier = Modifier.weight(1f),
            valueRange = range,
            steps = sections - 1,
        )
        // The trailing label is rebuilt from the local value on each recomposition, so it follows
        // the thumb during a drag.
        LabeledText(
            modifier = Modifier.padding(start = Dimens.smallPadding()),
            text = valueToLabel(sliderValue),
            color = FontColors.defaultFontColor()
        )
    }
}

}
