/*
 * Renders an equalizer screen from the state of the EqualizerViewModel injected under the
 * EQUALIZER_DATA qualifier. A null state shows a placeholder. Otherwise the screen shows a level
 * curve, a preset drop-down, per-band panels and, except on API 29, bass and reverb controls. Each
 * composable injects the same view model by default and collects it itself, so they stay in step
 * through that shared state rather than through parameters. Band levels are held as floats equal
 * to the stored value divided by 1000. updateBandLevel writes the local float list before handing
 * the changed levels to EffectsHandler and returns the resulting Job.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import unnamed.ComposeListViews.LabeledText
import unnamed.ComposeListViews.DropDown
import unnamed.Logger.logDebug
import kotlinx.coroutines.Job

@Composable
fun ScreenEqualizer(viewModel: EqualizerViewModel = koinInject(named("EQUALIZER_DATA"))) {
    Column(
        modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        val textColor = toComposeColor(currentTheme().textColor)
        val surfaceColor = toComposeColor(currentTheme().surfaceColor)
        val data by viewModel.collectAsState()
        val context = LocalContext.current

        // A null state means there is no equalizer data. The whole area becomes a tappable
        // placeholder that shows a toast, and none of the controls below are composed.
        if (data == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { Toaster.show(context, StringRes.NO_DATA) }, contentAlignment = Alignment.Center
            ) {
                LabeledText(
                    text = stringResource(StringRes.NO_DATA_HINT),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    isMarquee = AppSettings.get().isDarkTheme()
                )
            }
        } else {
            Chart(color = textColor)
            PresetSpinner(
                Modifier
                    .padding(horizontal = Dimens.spacing, vertical = Dimens.spacingSmall)
                    .fillMaxWidth(0.8f),
                color = textColor
            )
            VerticalGap(height = Dimens.spacing)
            // Bands takes weight 1f, so it fills whatever height the chart, spinner and gaps leave
            // in the column.
            Bands(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = textColor,
                darkColor = surfaceColor
            )
            // Only on API 29 exactly are the bass and reverb controls left out, with a fixed
            // bottom spacer in their place. Every lower or higher level gets them.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
            } else {
                VerticalGap(height = Dimens.spacing)
                BassAndReverb(Modifier.fillMaxWidth(), activeColor = textColor, inactiveColor = surfaceColor)
                VerticalGap(height = Dimens.spacing)
            }
        }
    }
}

@Composable
fun Bands(
    modifier: Modifier = Modifier,
    color: Color = Color.Gray,
    viewModel: EqualizerViewModel = koinInject(named("EQUALIZER_DATA")),
    darkColor: Color = Color.DarkGray
) {
    val data by viewModel.collectAsState()
    val presetIndex by remember { derivedStateOf<Short> { data?.presetIndex ?: 0 } }
    // With no state, five zero levels are used so the panels still lay out. An empty band list
    // from the state makes the function return before anything is drawn.
    val levels = data?.bands ?: listOf<Short>(0, 0, 0, 0, 0)
    logDebug("Band Levels: $levels")
    if (levels.isEmpty()) return

    // One position per band, handed to the curve and to every band panel
    val offsets = remember { mutableStateListOf(*Array(levels.size) { Offset.Zero }) }

    // Floats read by the band panels. The list is remembered without keys, so its size is fixed at
    // the band count of the first composition, and a later, longer band list would index past its
    // end.
    val presentLevels = remember { mutableStateListOf(*levels.map { it / 100f }.toTypedArray()) }

    // Runs on first composition and again whenever the preset index changes, overwriting every
    // displayed level with the stored value divided by 1000, e.g. 1500 becomes 1.5. Edits to
    // single bands that keep the same preset index do not retrigger it.
    LaunchedEffect(presetIndex) {
        levels.forEachIndexed { index, short -> presentLevels[index] = short.toInt() / 1000f }
    }

    Box(modifier) {
        BandsCurve(
            offsets,
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color
        )
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        ) {
            // A 10dp spacer before the first band and after each band, with equal band weights,
            // gives n bands n+1 equal gaps and equal widths.
            Spacer(modifier = Modifier.width(10.dp))
            levels.indices.forEach { i ->
                Band(i, presentLevels, offsets, Modifier.weight(1f), color, darkColor)
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
    }
}

@Composable
fun Chart(color: Color = Color.LightGray, viewModel: EqualizerViewModel = koinInject(named("EQUALIZER_DATA"))) {
    val data by viewModel.collectAsState()
    // Levels are scaled by -0.1, so 300 becomes -30. A higher level gets a smaller y and is drawn
    // higher on the canvas. An absent state gives an empty list.
    val points = data?.bands?.map { it * (-0.1f) } ?: emptyList()
    CubicChart(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.spacing, top = Dimens.chartHeight, end = Dimens.spacing)
            .height(Dimens.chartHeight)
            .background(Color.Transparent),
        color = color,
        yPoints = points
    )
}

@Composable
fun CubicChart(modifier: Modifier = Modifier, color: Color = Color.Green, yPoints: List<Float>) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            val width = size.width

            // Points are spread evenly across the full width, e.g. 5 points on 400px sit 100px
            // apart at x 0, 100, 200, 300 and 400.
            val pointDx = (width - 0f) / (yPoints.size - 1)

            val path = Path()
            // An empty list skips the loop, so an empty path is drawn.
            for (i in 0..yPoints.lastIndex) {
                val x = 0f + pointDx * i

                if (i == 0) path.moveTo(x, yPoints[i]) else {
                    // Both control points sit at the horizontal midpoint between the previous and
                    // current point, the first at the previous y and the second at the current y,
                    // so each segment leaves and arrives flat. From x 100 to x 200, both controls
                    // lie at x 150.
                    path.cubicTo(
                        x1 = (0f + pointDx * (i - 1) + x) / 2f,
                        y1 = yPoints[i - 1],
                        x2 = (0f + pointDx * (i - 1) + x) / 2f,
                        y2 = yPoints[i],
                        x3 = x,
                        y3 = yPoints[i]
                    )
                }
            }

            drawPath(path = path, color = color, style = Stroke(width = Dimens.strokeWidth.toPx(), cap = StrokeCap.Round))
        }
    }
}

@Composable
fun PresetSpinner(
    modifier: Modifier = Modifier,
    effects: EffectsHandler = koinInject(),
    color: Color = Color.Gray,
    viewModel: EqualizerViewModel = koinInject(named("EQUALIZER_DATA"))
) {
    val data by viewModel.collectAsState()
    val presetIndex by remember { derivedStateOf<Short> { data?.presetIndex ?: 0 } }
    val context = LocalContext.current
    val presetCount by remember { derivedStateOf { data?.presetNames?.size ?: 0 } }
    val mode by remember { derivedStateOf { data?.preset } }
    val isBands by remember { derivedStateOf { mode == EqualizerMode.BANDS } }
    // Seeded once from the state: custom band mode selects the extra last entry, preset mode
    // selects the stored preset index, and anything else falls back to 0. It is remembered without
    // keys, so later mode changes reach the shown entry only through index.
    var selectedIndex by remember {
        mutableIntStateOf(
            when (data?.preset) {
                EqualizerMode.BANDS -> presetCount
                EqualizerMode.PRESET -> presetIndex.toInt()
                else -> 0
            }
        )
    }
    // Custom band levels select the extra entry after the presets
    val index by remember { derivedStateOf { if (isBands) presetCount else selectedIndex } }
    // The custom label is appended after the preset names, so its position equals presetCount.
    // With 3 presets, the names run 0 to 2 and custom is 3.
    val names = (data?.presetNames?.toList() ?: emptyList()) + stringResource(StringRes.CUSTOM)

    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = Dimens.spacing)
    ) {
        TextLabel(text = stringResource(StringRes.PRESET), color = color)
        val background = Modifier.background(toComposeColor(currentTheme().surfaceColor))
        val name = names[index]
        val isDark = AppSettings.get().isDarkTheme()
        DropDown(
            Modifier, Modifier, background, name, names,
            { _, i ->
                selectedIndex = i
                // Picking the last entry switches to custom bands. Any other position is passed on
                // as the preset number.
                if (i == presetCount) {
                    effects.selectCustom(context)
                } else {
                    effects.selectPreset(context, i.toShort())
                }
            },
            color, isDark
        ) {
            LabeledText(text = it, color = color, isMarquee = AppSettings.get().isDarkTheme())
        }
    }
}

fun updateBandLevel(
    level: Float,
    index: Int,
    presentLvlsDbState: SnapshotStateList<Float>,
    equalizerData: EqualizerData,
    audioEffectsUIHandler: EffectsHandler,
    context: Context
): Job {
    // Every displayed level is first reset from the stored bands at value/1000, dropping any other
    // unsaved local value. The edited band is then set, so the panel shows it before saving. The
    // list must hold at least as many entries as the bands, and index must be within range.
    equalizerData.bands.forEachIndexed { i, v -> presentLvlsDbState[i] = v.toInt() / 1000f }
    presentLvlsDbState[index] = level

    val theseBands = equalizerData.bands.toMutableList()
    // The float is turned back by multiplying by 1000 and truncating, e.g. 1.2345 gives 1234.
    // Results beyond the Short range wrap around on toShort.
    theseBands[index] = (level * 1000).toInt().toShort()

    // saveBandLevels receives a new list equal to the stored bands with only this index changed,
    // and its Job is returned to the caller.
    return audioEffectsUIHandler.saveBandLevels(context = context, levels = theseBands)
}
