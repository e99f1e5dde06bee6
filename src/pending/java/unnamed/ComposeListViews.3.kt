package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

abstract class ComposeListViews {

    companion object {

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
            colors: ButtonColors = ButtonDefaults.buttonColors(ThemeColors.primary().copy(0.5f)),
            textModifier: Modifier = Modifier,
            bold: Boolean = false,
            iconModifier: Modifier = Modifier,
            leadingIcon: Int? = null,
            trailingIcon: Int? = null,
        ) {
            // The variant decides which Material button is drawn; any variant without a branch
            // here falls to the empty else and renders nothing, so a new ButtonVariant needs its
            // own case.
            when (variant) {
                ButtonVariant.Normal -> {
                    Button(
                        colors = colors,
                        onClick = onClick,
                        modifier = modifier,
                    ) {
                        labeledText(
                            modifier = textModifier,
                            text = btnText,
                            color = textColor,
                            bold = bold,
                        )
                    }
                }

                // The outlined variant ignores the colors parameter; its content and border colors
                // come from outlineColor, and the disabled content color is outlineColor at half
                // alpha.
                ButtonVariant.Outlined -> {
                    OutlinedButton(
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = outlineColor,
                            disabledContentColor = outlineColor.copy(0.5f),
                        ),
                        onClick = onClick,
                        modifier = modifier,
                        border = BorderStroke(Dimens.borderWidth(), outlineColor),
                    ) {
                        labeledText(
                            modifier = textModifier,
                            text = btnText,
                            color = textColor,
                            bold = bold,
                        )
                    }
                }

                // Only the text variant honors leadingIcon and trailingIcon; Normal and Outlined
                // drop them and show just the label.
                ButtonVariant.Text -> {
                    TextButton(
                        onClick = onClick,
                        modifier = modifier,
                    ) {
                        // The both-icons case must come first, because each single-icon check
                        // below would also match when both are set and would drop the other icon.
                        when {
                            leadingIcon != null && trailingIcon != null -> {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Icons take textColor as their tint so they always match the
                                    // label color.
                                    ImageDrawable(
                                        modifier = iconModifier,
                                        icon = leadingIcon,
                                        tint = textColor,
                                    )

                                    // With icons on both sides the label gets vertical padding
                                    // rather than start or end padding, so the icons sit directly
                                    // against the text.
                                    labeledText(
                                        modifier = textModifier
                                            .padding(vertical = Dimens.spacing()),
                                        text = btnText,
                                        color = textColor,
                                        bold = bold
                                    )

                                    ImageDrawable(
                                        modifier = iconModifier,
                                        icon = trailingIcon,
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
                                        icon = leadingIcon,
                                        tint = textColor,
                                    )

                                    // Start padding separates the label from the leading icon
                                    // only; the end is left flush against the button edge.
                                    labeledText(
                                        modifier = textModifier
                                            .padding(start = Dimens.spacing()),
                                        text = btnText,
                                        color = textColor,
                                        bold = bold
                                    )
                                }
                            }

                            trailingIcon != null -> {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // End padding separates the label from the trailing icon,
                                    // which sits to its right.
                                    labeledText(
                                        modifier = textModifier
                                            .padding(end = Dimens.spacing()),
                                        text = btnText,
                                        color = textColor,
                                        bold = bold
                                    )

                                    ImageDrawable(
                                        modifier = iconModifier,
                                        icon = trailingIcon,
                                        tint = textColor,
                                    )
                                }
                            }

                            else -> {
                                // With no icons the label is placed directly in the button without
                                // a Row or extra padding.
                                labeledText(
                                    modifier = textModifier,
                                    text = btnText,
                                    color = textColor,
                                    bold = bold
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
