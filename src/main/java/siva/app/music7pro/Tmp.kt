/*
 * Shows a screen that mixes Compose content with a wrapped classic view, plus two sliders bound to
 * AppSettings. Each slider callback stores the new value and then increments counter. The
 * composition reads counter, so that increment triggers recomposition, and recomposition reads the
 * stored settings again.
 */
package siva.app.music7pro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.AppSettings
import unnamed.ComposeListViews
import unnamed.CounterState
import unnamed.Dimens
import unnamed.FlowUtils
import unnamed.Logger

class Tmp : AppCompatActivity() {
    /**
     * Starts at 0, and its number has no meaning of its own; any increment only acts as a signal
     * to redraw.
     */
    private val counter : CounterState<Int> = FlowUtils.createStateFlow(0)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turned on before setContent, so every AppSettings read and write made by the sliders
        // happens in test mode.
        AppSettings.getInstance().setTestMode(true)
        val rootView = ComposeView(this).apply {
            setContent {
                Column(modifier = Modifier.background(Color.White).padding(Dimens.spacing()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Reading the collected counter makes this content recompose on every change
                        Logger.log(counter.collectAsState().value)
                        ComposeListViews.TextItem(text = "Sample Text Compose")

                        // Use AndroidView to wrap the Legacy Instance
                        AndroidView(factory = LegacyTextFactory.instance)
                    }
                    Spacer(modifier = Modifier.height(Dimens.spacing()))
                    // getSpace() is read during composition but not observed, so the slider shows
                    // a new value only after the counter increment below forces recomposition; the
                    // range is 1 to 10.
                    ComposeListViews.SliderItem(text = "Space", value = AppSettings.getInstance().getSpace(), sections = 10, range = 1f..10f, valueToLabel = SpaceLabelFormatter.instance) {
                        AppSettings.getInstance().setSpace(it)
                        counter.value += 1
                    }
                    // Follows the same flow as the Space slider, reading and writing the speed
                    // setting.
                    ComposeListViews.SliderItem(text = "Speed", value = AppSettings.getInstance().getSpeed(), sections = 10, range = 1f..10f, valueToLabel = SpeedLabelFormatter.instance) {
                        AppSettings.getInstance().setSpeed(it)
                        counter.value += 1
                    }
                }
            }
        }
        setContentView(rootView)
    }
}
