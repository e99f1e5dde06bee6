/*
 * Groups fixed Dp and TextUnit sizes for Compose, both as properties and as functions. Only
 * borderWidth(), spacing(), spacingSmall() and titleTextSize() read the properties; every other
 * function returns its own literal. So changing a property such as contentPadding does not change
 * contentPadding(), which stays 12.dp.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes for the Compose screens. Plain values, so they also serve outside composition
 * (draw scopes, default arguments of non-composable helpers).
 */
object Dimens {
    /**
     * Computed once when the object initializes; the .dp and .sp extensions only wrap the number
     * and need no screen density.
     */
    val borderWidth: Dp = 1.dp
    val bottomSpacing: Dp = 24.dp
    val cardTopPadding: Dp = 8.dp
    val contentPadding: Dp = 12.dp
    val itemSpacing: Dp = 8.dp
    val titlePadding: Dp = 16.dp
    val chartHeight: Dp = 120.dp
    val contentSpacing: Dp = 8.dp
    val edgePadding: Dp = 16.dp
    val iconButtonSize: Dp = 40.dp
    val innerPadding: Dp = 12.dp
    val spaceLarge: Dp = 32.dp
    val spaceMedium: Dp = 16.dp
    val spaceSmall: Dp = 8.dp
    val spacing: Dp = 16.dp
    val spacingSmall: Dp = 8.dp
    val strokeWidth: Dp = 2.dp
    val timeTextSize: TextUnit = 32.sp
    val titleTextSize: TextUnit = 20.sp

    /**
     * These four follow their properties; spacingMedium() has no matching property and returns
     * 12.dp.
     */
    fun borderWidth(): Dp = borderWidth
    fun spacing(): Dp = spacing
    fun spacingSmall(): Dp = spacingSmall
    fun spacingMedium(): Dp = 12.dp
    fun titleTextSize(): TextUnit = titleTextSize

    /**
     * Padding and spacing literals, independent of the properties above even where the names and
     * values match.
     */
    fun gridSpacing(): Dp = 8.dp
    fun gridRowSpacing(): Dp = 8.dp
    fun smallPadding(): Dp = 4.dp
    fun defaultPadding(): Dp = 16.dp
    fun contentPadding(): Dp = 12.dp
    fun screenPadding(): Dp = 16.dp
    fun horizontalPadding(): Dp = 16.dp
    fun verticalPadding(): Dp = 8.dp
    fun sectionPadding(): Dp = 12.dp
    fun headerPadding(): Dp = 16.dp
    fun categoryPadding(): Dp = 6.dp
    fun itemPadding(): Dp = 12.dp
    fun menuItemPadding(): Dp = 16.dp
    fun iconPadding(): Dp = 4.dp
    fun startPadding(): Dp = 8.dp
    fun paddingStart(): Dp = 8.dp
    fun cardTopPadding(): Dp = 8.dp
    fun topSpacing(): Dp = 16.dp
    fun defaultSpacing(): Dp = 8.dp
    fun itemSpacing(): Dp = 8.dp
    fun gapHeight(): Dp = 8.dp
    fun menuOffsetY(): Dp = 4.dp

    /**
     * Component sizes, corner radii and stroke widths in dp.
     */
    fun iconSize(): Dp = 32.dp
    fun controlSize(): Dp = 40.dp
    fun artworkSize(): Dp = 56.dp
    fun imageSize(): Dp = 48.dp
    fun defaultIconHeight(): Dp = 72.dp
    fun thumbHeight(): Dp = 24.dp
    fun rippleRadius(): Dp = 24.dp
    fun cornerRadius(): Dp = 8.dp
    fun cardCornerRadius(): Dp = 12.dp
    fun thinLine(): Dp = 1.dp
    fun curveStrokeWidth(): Dp = 3.dp

    /**
     * Text sizes in sp, which scale with the user's font size setting.
     */
    fun smallTextSize(): TextUnit = 12.sp
    fun normalTextSize(): TextUnit = 14.sp
    fun largeTextSize(): TextUnit = 18.sp
    fun textSize(): TextUnit = 14.sp
    fun labelFontSize(): TextUnit = 14.sp
    fun codeLabelFontSize(): TextUnit = 12.sp
    fun titleFontSize(): TextUnit = 20.sp
    fun messageTextSize(): TextUnit = 14.sp
    fun categoryTextSize(): TextUnit = 13.sp
    fun valueTextSize(): TextUnit = 16.sp
}
