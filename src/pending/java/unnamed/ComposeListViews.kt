package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

@Composable
internal fun C_ScreenTitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color? = defaultTextColor(),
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
        color = color ?: defaultTextColor(),
        style = style,
        fontFamily = fontFamily,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        isMarquee = isMarquee
    )
}

@Composable
internal fun C_Slider(
    modifier: Modifier = Modifier,
    slider: SliderModel,
    textColor: Color,
    isMarquee: Boolean = false,
) {
    // The current value is read on every recomposition, but only its first reading seeds the local
    // slider state below.
    val mValue = slider.valueState().collectAsState().value
    // The initial value is only taken on first composition; later drags are kept across recompositions
    var sliderValue by rememberSaveable { mutableFloatStateOf(mValue) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        LabeledText(
            text = stringResource(slider.titleRes()),
            color = textColor,
            isMarquee = isMarquee
        )
        // The local state is updated before the model callback, so the thumb moves even if the
        // callback ignores the value.
        Slider(
            value = sliderValue,
            onValueChange = {
                sliderValue = it
                slider.onValueChange()(it)
            },
            modifier = Modifier.weight(1f),
            valueRange = slider.valueRange(),
            steps = slider.steps(),
            colors = SliderDefaults.colors(
                thumbColor = colorResource(R.color.slider_accent),
                activeTrackColor = colorResource(R.color.slider_accent),
                inactiveTrackColor = Color.Gray
            )
        )
        if (slider.suffixRes() != null) {
            LabeledText(
                modifier = Modifier.padding(start = Dimens.smallPadding()),
                text = stringResource(slider.suffixRes()!!),
                color = textColor,
                isMarquee = isMarquee
            )
        }
        // The value text is collected only when the model exposes a flow; without one, no value
        // text is shown.
        if (slider.valueTextState() != null) {
            LabeledText(
                modifier = Modifier.padding(start = Dimens.smallPadding()),
                text = slider.valueTextState()!!.collectAsState().value,
                color = textColor,
                isMarquee = isMarquee
            )
        }
    }
}

/**
 * Any Number is narrowed with toLong, so a Double such as 3.9 becomes 3; null or a non-number
 * gives 0.
 */
fun getLong(value: Any?): Long {
    return when (value) {
        is Number -> value.toLong()
        else -> 0L
    }
}

/**
 * Only a real Boolean counts; the string "true" or null gives false.
 */
fun getBoolean(value: Any?): Boolean {
    return when (value) {
        is Boolean -> value
        else -> false
    }
}

/**
 * Non-string values give null rather than their toString form, so 5 gives null, not "5".
 */
fun getString(value: Any?): String? {
    return when (value) {
        is String -> value
        else -> null
    }
}

fun getFloat(value: Any?): Float {
    return when (value) {
        is Number -> value.toFloat()
        else -> 0F
    }
}

/**
 * Narrowing via toInt truncates fractions and keeps only the low 32 bits of a Long, so 4294967297L
 * gives 1.
 */
fun getInt(value: Any?): Int {
    return when (value) {
        is Number -> value.toInt()
        else -> 0
    }
}

@Composable
fun CodeTextLabel(title: String?, value: String?) {
    // Without a title nothing is drawn, even when a value is present.
    if (title != null) {
        Text(text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(color = Color.Gray, fontWeight = FontWeight.SemiBold)
            ) {
                append(title)
            }
            withStyle(
                SpanStyle(color = Color.White, fontWeight = FontWeight.Normal)
            ) {
                // A null value leaves only the gray title, with no colon separator.
                if (value != null)
                    append(":  $value")
            }
        }, fontSize = Dimens.codeLabelFontSize())
    }
}

@Composable
@NonRestartableComposable
internal fun C_SettingLabel(modifier: Modifier = Modifier, text: String, textColor: Color, style: TextStyle, fontFamily: FontFamily,
                            fontSize: TextUnit, fontWeight: FontWeight, textAlign: TextAlign, isMarquee: Boolean) {
    LabeledText(modifier = modifier, text = (text), color = textColor, style = style, fontFamily = fontFamily, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign, isMarquee = isMarquee)
}

@Composable
internal fun LabeledText(modifier: Modifier = Modifier, text: String, color: Color, style: TextStyle = MaterialTheme.typography.bodyMedium, fontFamily: FontFamily = FontFamily.Default,
                fontSize: TextUnit = Dimens.labelFontSize(), fontWeight: FontWeight = FontWeight.Normal,
                textAlign: TextAlign = TextAlign.Left, isMarquee: Boolean = false, maxLines: Int = 1) {
    Text(
        text = text,
        color = color,
        modifier = modifier,
        style = style,
        fontFamily = fontFamily,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = if (isMarquee) TextOverflow.Ellipsis else TextOverflow.Clip
    )
}
