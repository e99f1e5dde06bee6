/*
 * Compose pieces for an introduction pager. Pager shows the given pages and keeps the shared
 * PagerState's page count in step with them. Indicators draws a dot row that follows that same
 * state's current page. Buttons and FinishButton only forward taps to the caller's skip, next and
 * finish callbacks. The caller owns the PagerState and must pass the same instance to Pager and
 * Indicators, or the dots will not track the visible page.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One page of the introduction. */
class IntroPage(val content: @Composable () -> Unit)

/**
 * A title with its description, held as plain text for the caller to display.
 */
data class FeatureItem(val title: String, val description: String)

@Composable
fun Pager(modifier: Modifier, pages: List<IntroPage>, pagerState: PagerState) {
    /**
     * This runs on every composition before HorizontalPager reads the state, so the count always
     * equals pages.size, even after pages changes.
     */
    pagerState.count = pages.size
    /**
     * The pager's page index selects the entry in pages, and that page's content is composed in
     * place. For example, index 2 shows pages[2].
     */
    HorizontalPager(state = pagerState, modifier = modifier) { page -> pages[page].content() }
}

/** A dot per page, the current one filled. */
@Composable
fun Indicators(count: Int, pagerState: PagerState) {
    // The dots sit centred across the full width, 30dp above the bottom.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 30.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Draws one dot for each index from 0 to count - 1. Only the index equal to currentPage is
        // opaque white, and the rest are white at 30% alpha. For example, with count 3 and
        // currentPage 1 the row is dim, bright, dim.
        repeat(count) { page ->
            val color = if (page == pagerState.currentPage) Color.White else Color.White.copy(alpha = 0.3f)
            // Padding is applied before size, so each 8dp circle sits in a 16dp slot. The
            // background follows size, so only the 8dp circle is drawn.
            Box(Modifier.padding(4.dp).size(8.dp).background(color, CircleShape))
        }
    }
}

/** Skip on the left, Next on the right. */
@Composable
fun Buttons(skipTxt: MutableState<String>, nextTxt: MutableState<String>, onSkip: () -> Unit, onNext: () -> Unit) {
    // SpaceBetween pushes skip to the left edge and next to the right edge, inside the 20dp side
    // margins.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Reading value during composition subscribes this text to the state, so setting skipTxt
        // or nextTxt relabels the button without new parameters.
        TextButton(onClick = onSkip) { Text(skipTxt.value, color = Color.White) }
        TextButton(onClick = onNext) { Text(nextTxt.value, color = Color.White) }
    }
}

/**
 * A pill-shaped white button with black text that calls onFinish when tapped.
 */
@Composable
fun FinishButton(text: String, onFinish: () -> Unit) {
    Button(
        onClick = onFinish,
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.Black)
    ) { Text(text) }
}
