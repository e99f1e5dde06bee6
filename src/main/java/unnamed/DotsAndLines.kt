/*
 * Fills the available space with an empty Box that carries dotsModifier, colored from the saved
 * dots state and tuned by the store's live config.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun DotsAndLines() {
    val dotsColor = rememberSaveable { DotsConfigStore.dotsState }
        .let { Color(it.value) }

    val config = DotsConfigStore.configLiveData.observeAsState().value

    // While the live data holds no value, config is null and every parameter takes its literal
    // default, for example threshold 0.06f and population 0.3f.
    val dotModifier = Modifier.fillMaxSize().dotsModifier(
        dotColor = dotsColor,
        threshold = config?.threshold ?: 0.06f,
        maxThickness = config?.maxThickness ?: 6f,
        dotRadius = config?.dotRadius ?: 4f,
        speedCoefficient = config?.speedCoefficient ?: 0.05f,
        population = config?.population ?: 0.3f,
    )

    Box(modifier = dotModifier, contentAlignment = Alignment.TopStart) {}
}
