/*
 * Offers one lazily created shared instance. Its bind attaches a slide listener to the panel that
 * panelProvider returns at bind time; a null panel means nothing is attached. Each call adds a
 * further listener, and nothing here removes one.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * Watches a player's sliding panel: when it settles expanded the list moves to the current track,
 * and the callback hears whether the panel is now expanded.
 */
class ControlsHelper private constructor() {

    fun bind(
        panelProvider: () -> SlidingUpPanelLayout?,
        recyclerProvider: () -> RecyclerView?,
        onPanelChanged: (expanded: Boolean) -> Unit
    ) {
        val panel = panelProvider() ?: return
        panel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {}

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
                when (newState) {
                    SlidingUpPanelLayout.PanelState.EXPANDED -> {
                        val index = SongsManager.getCurrentIndex()
                        // The list is looked up again on every expansion, so a list replaced since
                        // bind is still found. A negative current index skips the scroll.
                        if (index >= 0) recyclerProvider()?.scrollToPosition(index)
                        onPanelChanged(true)
                    }
                    // Dragging, anchored, hidden and null states fall through without a callback.
                    SlidingUpPanelLayout.PanelState.COLLAPSED -> onPanelChanged(false)
                    else -> {}
                }
            }
        })
    }

    companion object {
        private val shared by lazy { ControlsHelper() }

        @JvmStatic
        fun getInstance(): ControlsHelper = shared
    }
}
