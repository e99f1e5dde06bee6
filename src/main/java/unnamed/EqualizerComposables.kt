/*
 * Builds the equalizer screen's controls in Compose: one vertical slider per band with dB and
 * frequency labels, a curve drawn through the slider thumbs, and rotary knobs for bass strength
 * and reverb preset. BandController and both labels read the same EqualizerViewModel, injected by
 * name, and render nothing while it holds null. Each band's slider writes its thumb position into
 * a shared SnapshotStateList of points, and BandsCurve reads that list, so moving any thumb
 * redraws the curve. Knob drags turn the touch angle into a value, which BassAndReverb saves
 * through EffectsHandler.
 */
package unnamed

import android.media.audiofx.PresetReverb
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.atan2
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * Renders nothing while the injected state is null. bandIndex must be a valid index into
 * centerFrequencies.
 */
@Composable
private fun BandHzLabel(
    bandIndex: Int,
    modifier: Modifier = Modifier,
    equalizerState: EqualizerViewModel = koinInject(named("EQUALIZER_DATA")),
    color: Color = Color.Gray
) {
    val data by equalizerState.collectAsState()
    if (data == null) return
    // The stored frequency is divided by 1000 twice before the kilohertz string is appended, so
    // 60,000,000 is shown as 60.
    val text = "${data!!.centerFrequencies()[bandIndex] / 1000 / 1000} ${stringResource(StringRes.kilohertz)}"
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 8.sp,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * Horizontal Material slider for one band, which BandController turns upright. It reads the band's
 * level from presentLvlsDbState, hands every change to EqualizerActions.setBandLevel, and reports
 * its own and its thumb's window geometry through the shared states so the curve point can be
 * computed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BandSlider(
    bandIndex: Int,
    presentLvlsDbState: SnapshotStateList<Float>,
    pointsState: SnapshotStateList<Offset>,
    rangeStart: Float,
    rangeEnd: Float,
    yState: MutableFloatState,
    widthState: MutableIntState,
    heightState: MutableIntState,
    data: EqualizerData,
    modifier: Modifier = Modifier,
    barModifier: Modifier = Modifier,
    effects: EffectsHandler = koinInject(),
    activeColor: Color = Color.Gray,
    inactiveColor: Color = Color.DarkGray
) {
    // Guards the index lookup below while levels are not loaded. A non-empty list must still hold
    // at least bandIndex + 1 entries.
    if (presentLvlsDbState.isEmpty()) return
    val ctx = LocalContext.current
    // The slider's positioning callback stores its window y, width and height in the states shared
    // with the thumb. The thumb reads them when it computes the curve point.
    Slider(
        value = presentLvlsDbState[bandIndex],
        onValueChange = { v ->
            EqualizerActions.setBandLevel(v, bandIndex, presentLvlsDbState, data, effects, ctx)
        },
        valueRange = rangeStart..rangeEnd,
        colors = SliderDefaults.colors(
            thumbColor = activeColor,
            activeTrackColor = ColorConversions.toColor(ThemeManager.current().accentColor()),
            inactiveTrackColor = inactiveColor
        ),
        modifier = modifier.onGloballyPositioned { c ->
            yState.floatValue = c.positionInWindow().y
            widthState.intValue = c.size.width
            heightState.intValue = c.size.height
        },
        thumb = {
            Canvas(
                modifier = Modifier
                    .height(Dimens.thumbHeight())
                    .onGloballyPositioned { c ->
                        // Stores this band's thumb position as a point of the curve
                        if (bandIndex in pointsState.indices) {
                            // x puts band i at the centre of the i-th column of widthState pixels,
                            // so band 2 with a width of 40 gives 100. y is the thumb's window y
                            // minus the slider's stored window y, which makes it relative to the
                            // slider. Until the slider reports, widthState is 1 and yState is 0.
                            pointsState[bandIndex] = Offset(
                                widthState.intValue * (bandIndex + 0.5f),
                                c.positionInWindow().y - yState.floatValue
                            )
                        }
                    },
                onDraw = {
                    drawCircle(color = activeColor)
                }
            )
        }
    )
}

/**
 * Draws a smooth line through the points in list order. Because it reads pointsState, the path is
 * rebuilt whenever a band's thumb point changes.
 */
@Composable
fun BandsCurve(
    pointsState: SnapshotStateList<Offset>,
    modifier: Modifier = Modifier,
    color: Color = Color.Gray
) {
    // With a single point the pen only moves, so nothing visible is drawn until a second band
    // reports.
    if (pointsState.isEmpty()) return
    val path = Path()
    path.moveTo(pointsState[0].x, pointsState[0].y)
    for (i in 1 until pointsState.size) {
        val previous = pointsState[i - 1]
        val current = pointsState[i]
        val midPointX = (previous.x + current.x) / 2f
        // Both control points sit at the horizontal midpoint, one level with each end, so the
        // curve is flat at every point. For example, from (0, 10) to (100, 50) the controls are
        // (50, 10) and (50, 50).
        path.cubicTo(midPointX, previous.y, midPointX, current.y, current.x, current.y)
    }
    Canvas(
        modifier = modifier,
        onDraw = {
            drawPath(path, color, style = Stroke(width = Dimens.curveStrokeWidth().toPx(), cap = StrokeCap.Round))
        }
    )
}

/**
 * Two knobs side by side: bass strength over 0..1000 and reverb over the preset count. Each drag
 * value is truncated to a Short and saved through EffectsHandler with the current Context.
 */
@Composable
fun BassAndReverb(
    modifier: Modifier = Modifier,
    settings: EqualizerSettings = koinInject(),
    effects: EffectsHandler = koinInject(),
    activeColor: Color,
    inactiveColor: Color = Color.DarkGray
) {
    val ctx = LocalContext.current
    var bassSlider by remember { mutableFloatStateOf(0f) }
    var reverbSlider by remember { mutableFloatStateOf(0f) }

    // Only the list's size is used here. It fixes the reverb knob range at 0..6, and the saved
    // value is the knob's truncated position, not an element of this list.
    val reverbPresets = listOf<Short>(
        PresetReverb.PRESET_NONE, PresetReverb.PRESET_SMALLROOM, PresetReverb.PRESET_MEDIUMROOM, PresetReverb.PRESET_LARGEROOM,
        PresetReverb.PRESET_MEDIUMHALL, PresetReverb.PRESET_LARGEHALL, PresetReverb.PRESET_PLATE
    )

    // Keyed on Unit, so the stored values are read once, when this enters composition. Until then
    // both knobs sit at 0, and later changes to the settings do not move them.
    LaunchedEffect(Unit) {
        bassSlider = settings.bassStrength().value.toFloat()
        reverbSlider = settings.reverbPreset().value.toFloat()
        Logger.log("BASS INIT: $bassSlider")
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val bassLabel = stringResource(StringRes.bass)
        // bassSlider is set only by the effect above, so after a drag the knob keeps its own
        // position. toInt truncates, so 999.7 is saved as 999.
        AudioControllerWithLabel(
            value = bassSlider,
            label = bassLabel,
            modifier = Modifier.weight(1f),
            range = 0f..1000f,
            activeColor = activeColor,
            inactiveColor = inactiveColor.copy(alpha = 0.3f),
            onValueChange = {
                val v = it.toInt().toShort()
                effects.saveBassStrength(ctx, v)
                Logger.log("Bass: $v")
            }
        )

        Spacer(Modifier.width(20.dp))

        val reverbLabel = stringResource(StringRes.reverb)
        // With seven presets the range is 0..6. A knob at 5.9 saves 5, so 6 is reached only at the
        // knob's end stop.
        AudioControllerWithLabel(
            value = reverbSlider,
            label = reverbLabel,
            range = 0f..(reverbPresets.size - 1).toFloat(),
            modifier = Modifier.weight(1f),
            activeColor = activeColor,
            inactiveColor = inactiveColor.copy(alpha = 0.3f),
            onValueChange = {
                val v = it.toInt().toShort()
                effects.saveReverbPreset(ctx, v)
                Logger.log("Reverb: $v")
            }
        )
    }
}

/**
 * Rotary knob: a knob image rotated to the current angle, drawn over a faint full track and a
 * filled wedge up to that angle. value is mapped into angleRange for display, and drags turn the
 * touch angle back into a value for onValueChange. The derived values are remembered without keys,
 * so they keep the range and angleRange from the first composition.
 */
@Composable
private fun AudioController(
    value: Float,
    label: String,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    angleRange: ClosedFloatingPointRange<Float> = -135f..135f,
    activeColor: Color = Color.Gray,
    onValueChange: (Float) -> Unit,
    inactiveColor: Color = Color.DarkGray.copy(alpha = 0.3f)
) {
    var currentValue by remember { mutableFloatStateOf(value) }
    var angle by remember { mutableFloatStateOf(mapSliderValue(value, range, angleRange)) }
    val sweepRange by remember { derivedStateOf { angleRange.endInclusive - angleRange.start } }
    // With the default -135..135 the sweep range is 270, so sweepAngle runs from 0 at the lower
    // end to 270 at the upper end.
    var sweepAngle by remember { mutableFloatStateOf(angle + sweepRange / 2) }
    // Arcs are drawn from the bottom-left of the knob
    val startAngle by remember { derivedStateOf { angleRange.start + 270 } }
    Logger.log("Bass: value $currentValue angle $angle")
    Logger.log("Fixed angle: $sweepAngle")
    var touchAngle by remember { mutableFloatStateOf(0f) }
    var clampedAngle by remember { mutableFloatStateOf(0f) }
    var touchPosition by remember { mutableStateOf(Offset.Zero) }
    var centerX by remember { mutableFloatStateOf(0f) }
    var centerY by remember { mutableFloatStateOf(0f) }
    // These are per-percent steps: 2.7 degrees for the default angles, and 10 units for the bass
    // range 0..1000.
    val anglePerPercent by remember { derivedStateOf { sweepRange / 100 } }
    val valuePerPercent by remember { derivedStateOf { (range.endInclusive - range.start) / 100 } }

    // Re-syncs the knob when the caller passes a new value. A drag changes only local state, so it
    // does not restart this effect.
    LaunchedEffect(value) {
        currentValue = value
        angle = mapSliderValue(value, range, angleRange)
    }
    // Keeps the filled wedge in step with angle, whether the angle came from a new value or from a
    // drag.
    LaunchedEffect(angle) {
        sweepAngle = angle + sweepRange / 2
    }

    Box(modifier = modifier) {
        Canvas(modifier = Modifier.size(85.dp).align(Alignment.Center)) {
            // useCenter is true, so both arcs are filled wedges. The second starts at the same
            // angle but covers only the swept part.
            drawArc(inactiveColor.copy(alpha = 0.2f), startAngle, sweepRange, true)
            drawArc(inactiveColor, startAngle, sweepAngle, true)
        }
        Image(
            painter = painterResource(Drawables.knob),
            contentDescription = label,
            colorFilter = ColorFilter.tint(activeColor),
            modifier = Modifier
                .align(Alignment.Center)
                .onGloballyPositioned { c ->
                    val bounds = c.boundsInWindow()
                    // Half the image's own size is its centre in local coordinates, which matches
                    // the local positions the drag handler receives.
                    centerX = bounds.size.width / 2f
                    centerY = bounds.size.height / 2f
                }
                .pointerInput(Unit) {
                    // The handler sits before rotate in the modifier chain, so touch positions are
                    // not turned with the image. Each drag event is consumed.
                    detectDragGestures { change, _ ->
                        change.consume()
                        touchPosition = change.position
                        // Angle of the touch point around the knob centre, clockwise from the top
                        touchAngle = Math.toDegrees(
                            atan2(touchPosition.x - centerX, centerY - touchPosition.y).toDouble()
                        ).toFloat()
                        // A touch directly right of centre gives 90 degrees. Directly below gives
                        // 180, which clamps to 135. Just left of the bottom the angle is near -180
                        // and clamps to -135, so dragging across the bottom jumps between the two
                        // ends.
                        clampedAngle = touchAngle.coerceIn(angleRange.start, angleRange.endInclusive)
                        angle = clampedAngle
                        // The angle becomes a percent of the sweep, then range units counted from
                        // range.start. At 0 degrees with the defaults, (0 + 135) / 2.7 is 50
                        // percent, and times 10 that gives 500 on the bass range. Both callers use
                        // ranges that start at 0.
                        currentValue = (clampedAngle - angleRange.start) / anglePerPercent * valuePerPercent
                        onValueChange(currentValue)
                    }
                }
                .rotate(angle)
        )
    }
}

/**
 * Stacks a 100 dp knob above its label. activeColor colours only the label, so the knob keeps its
 * default tint.
 */
@Composable
private fun AudioControllerWithLabel(
    value: Float,
    label: String,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    angleRange: ClosedFloatingPointRange<Float> = -135f..135f,
    activeColor: Color = Color.LightGray,
    inactiveColor: Color = Color.DarkGray,
    onValueChange: (Float) -> Unit
) {
    Column(modifier = modifier) {
        // copy sets alpha rather than multiplying it, so a colour the caller already set to alpha
        // 0.3 stays at 0.3.
        AudioController(
            value,
            label,
            Modifier.align(Alignment.CenterHorizontally).width(100.dp),
            range,
            angleRange,
            onValueChange = onValueChange,
            inactiveColor = inactiveColor.copy(alpha = 0.3f)
        )
        Text(
            text = label,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = activeColor,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

// Maps a value within range to the matching knob angle within angleRange
private fun mapSliderValue(value: Float, range: ClosedFloatingPointRange<Float>, angleRange: ClosedFloatingPointRange<Float>): Float {
    // The percent factor cancels out. Value 250 in 0..1000 gives a fraction of 0.25, then 270 /
    // 100 * 25 - 135 gives -67.5 degrees. A range of zero width divides by zero.
    val fraction = (value - range.start) / (range.endInclusive - range.start)
    val percent = 100f
    return (angleRange.endInclusive - angleRange.start) / percent * (fraction * percent) + angleRange.start
}

/**
 * One band column, each part centred: the dB label on top, the vertical slider taking the
 * remaining height through weight, and the frequency label below.
 */
@Composable
fun Band(
    bandIndex: Int,
    presentLvlsDbState: SnapshotStateList<Float>,
    pointsState: SnapshotStateList<Offset>,
    modifier: Modifier = Modifier,
    activeColor: Color = Color.LightGray,
    inactiveColor: Color = Color.DarkGray
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        BandDbLabel(bandIndex, Modifier.align(Alignment.CenterHorizontally), color = activeColor)

        Spacer(Modifier.height(10.dp))

        BandController(
            bandIndex = bandIndex,
            presentLvlsDbState = presentLvlsDbState,
            pointsState = pointsState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            activeColor = activeColor,
            inactiveColor = inactiveColor
        )

        Spacer(Modifier.height(10.dp))

        BandHzLabel(bandIndex, Modifier.align(Alignment.CenterHorizontally), color = activeColor)
    }
}

/**
 * Hosts BandSlider turned upright, with its limits taken from the equalizer data divided by 1000,
 * so -1500 becomes -1.5. yState, widthState and heightState are created here so that the slider's
 * and the thumb's positioning callbacks share them.
 */
@Composable
private fun BandController(
    bandIndex: Int,
    presentLvlsDbState: SnapshotStateList<Float>,
    pointsState: SnapshotStateList<Offset>,
    modifier: Modifier = Modifier,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color.DarkGray,
    equalizerState: EqualizerViewModel = koinInject(named("EQUALIZER_DATA"))
) {
    val data by equalizerState.collectAsState()
    if (data == null) return
    // Reading data inside derivedStateOf tracks the collected State, so the limits update when the
    // view model emits new data.
    val minLevel by remember { derivedStateOf { data!!.minBandLevel() / 1000f } }
    val maxLevel by remember { derivedStateOf { data!!.maxBandLevel() / 1000f } }
    val yState = remember { mutableFloatStateOf(0f) }
    val widthState = remember { mutableIntStateOf(1) }
    val heightState = remember { mutableIntStateOf(1) }
    Box(
        // Turns the horizontal slider into a vertical one
        modifier = modifier
            .graphicsLayer {
                // A rotation of 270 degrees about the top-left corner turns a point (x, y) into
                // (y, -x).
                rotationZ = 270f
                transformOrigin = TransformOrigin(0f, 0f)
            }
            .layout { m, c ->
                val p = m.measure(
                    Constraints(
                        minWidth = c.minHeight,
                        maxWidth = c.maxHeight,
                        minHeight = c.minWidth,
                        maxHeight = c.maxWidth
                    )
                )
                // The child is measured with width and height swapped, so the slider's length
                // follows the available height. The reported size is swapped back, and placing the
                // child at -width lets the rotation bring it into bounds. A slider 300 by 40
                // yields a 40 by 300 box, with its minimum end at the bottom.
                layout(p.height, p.width) { p.place(-p.width, 0) }
            },
    ) {
        BandSlider(
            bandIndex, presentLvlsDbState, pointsState,
            minLevel, maxLevel, yState, widthState, heightState,
            data ?: return, Modifier.align(Alignment.Center),
            Modifier.align(Alignment.Center),
            activeColor = activeColor, inactiveColor = inactiveColor
        )
    }
}

/**
 * Shows the band's level divided by 1000 with two decimals, so 1500 is shown as 1.50 followed by
 * the decibels string. String.format uses the default locale, so the decimal separator can be a
 * comma.
 */
@Composable
private fun BandDbLabel(
    bandIndex: Int,
    modifier: Modifier = Modifier,
    equalizerState: EqualizerViewModel = koinInject(named("EQUALIZER_DATA")),
    color: Color = Color.Gray
) {
    val data by equalizerState.collectAsState()
    if (data == null) return
    val level by remember { derivedStateOf { data!!.bandLevels()[bandIndex].toFloat() / 1000f } }
    Text(
        text = String.format("%.2f %s", level, stringResource(StringRes.decibels)),
        modifier = modifier,
        color = color,
        fontSize = 8.sp,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
