package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object ComposeListViews {

    /**
     * Every parameter has a default except text, so a caller only has to supply the string.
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
        // The vertical padding is added to the caller's modifier, so a title always gets this
        // spacing on top of any padding the caller passes.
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
        // Each accessor below only forwards to the named helper, so callers can set and read these
        // states through one object.
        setMenuExpanded(state, value)
    }

    fun getFlagState(state: MutableState<Boolean>): Boolean {
        return getExpanded(state)
    }

    fun setVisibleState(state: MutableState<Boolean>, value: Boolean) {
        setExpanded(state, value)
    }

    fun setEnabledState(state: MutableState<Boolean>, value: Boolean) {
        setCheckedState(state, value)
    }

    fun setFloatState(state: MutableFloatState, value: Float) {
        writeFloatState(state, value)
    }

    fun setStateFloat(state: MutableState<Float>, value: Float) {
        writeFloat(state, value)
    }

    /** ---------- Utilities ---------- */

    fun textAlignToCompose(align: TextAlignment): TextAlign = when (align) {
        // Any alignment without its own branch maps to Start, the same as START.
        TextAlignment.START  -> TextAlign.Start
        TextAlignment.END    -> TextAlign.End
        TextAlignment.CENTER -> TextAlign.Center
        else   -> TextAlign.Start
    }

    fun fontSizeForTextSize(size: TextSize): TextUnit = when (size) {
        // A size without its own branch maps to the normal text size.
        TextSize.Normal -> Dimens.normalTextSize()
        TextSize.Small -> Dimens.smallTextSize()
        TextSize.Large -> Dimens.largeTextSize()
        else -> Dimens.normalTextSize()
    }

    // Maps the stored font size index (0 small, 1 normal, 2 large) to a text size
    fun fontSizeFromIndex(index: Int): TextUnit {
        // An index outside 0..2 falls back to the normal size instead of failing, so a stale or
        // corrupted stored value still gives readable text.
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
            containerColor = AppColors.primaryColor().copy(alpha = 0.5f)
        ),
        contentAlignment: Modifier = Modifier,
        tileSize: Boolean = false,
        inputModifier: Modifier = Modifier,
        xSize: Int? = null,
        ySize: Int? = null
    ) {

        // The text parameter is a string resource id that is resolved here, so callers pass an id
        // and not literal text.
        button(
            modifier = modifier,
            onClick = onClick,
            text = stringResource(text),
            variant = variant,
            color = color,
            backgroundColor = backgroundColor,
            colors = colors,
            contentAlignment = contentAlignment,
            tileSize = tileSize,
            inputModifier = inputModifier,
            xSize = xSize,
            ySize = ySize
        )

    }
}
