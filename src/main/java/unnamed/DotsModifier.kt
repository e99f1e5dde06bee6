/*
 * Keeps a remembered list of dots, rebuilds it whenever the measured size or a setting changes,
 * and then replaces it every frame with each dot moved by the time since the last frame. The
 * drawing pass reads that list, so each replacement redraws the lines between close pairs and then
 * the dots on top.
 */
package unnamed

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import kotlin.math.hypot
import unnamed.Dot.Companion.distanceBetween
import unnamed.Dot.Companion.next

/**
 * Draws moving dots that bounce off the edges, joined by lines while they are close. population is
 * the number of dots per 100x100 px, threshold the longest line as a fraction of the diagonal
 * (lines thin and fade out towards it), speedCoefficient scales the dots' own speed (1 at 0.05).
 */
fun Modifier.dotsModifier(
    dotColor: Color,
    threshold: Float,
    maxThickness: Float,
    dotRadius: Float,
    speedCoefficient: Float,
    population: Float,
): Modifier = composed {
    var size by remember { mutableStateOf(IntSize.Zero) }
    var dots by remember { mutableStateOf(emptyList<Dot>()) }

    LaunchedEffect(size, population, dotRadius, speedCoefficient) {
        if (size == IntSize.Zero) return@LaunchedEffect
        // Dots scale with area: 500×400 px at population 2 gives 200000 / 10000 × 2 = 40 dots, and
        // never fewer than one.
        val count = (size.width * size.height / 10_000f * population).toInt().coerceAtLeast(1)
        dots = List(count) { Dot.createRandom(size) }
        // The first frame only sets the baseline, so the first step moves dots by one frame's time
        // rather than the whole frame clock.
        var last = withFrameMillis { it }
        while (true) {
            withFrameMillis { now ->
                val elapsed = now - last
                last = now
                dots = dots.map { it.next(size, elapsed, dotRadius, speedCoefficient * 20f) }
            }
        }
    }

    onSizeChanged { size = it }.drawBehind {
        // With threshold 0.25 on a 300×400 px canvas the diagonal is 500, so pairs closer than 125
        // px are joined.
        val maxDistance = threshold * hypot(this.size.width, this.size.height)
        for (i in dots.indices) {
            for (j in i + 1 until dots.size) {
                val distance = dots[i].distanceBetween(dots[j])
                if (distance < maxDistance) {
                    // A pair 100 px apart with a 125 px limit gets closeness 0.2: the line uses a
                    // fifth of the colour's alpha and a fifth of maxThickness.
                    val closeness = 1f - distance / maxDistance
                    drawLine(
                        dotColor.copy(alpha = dotColor.alpha * closeness),
                        dots[i].position,
                        dots[j].position,
                        strokeWidth = maxThickness * closeness,
                    )
                }
            }
        }
        dots.forEach { drawCircle(dotColor, dotRadius, it.position) }
    }
}
