/*
 * Fluent builder for an expanded bubble window, where each setter records one option and returns
 * the same builder so calls can be chained. Position and content go straight into the
 * BubbleBuilder held in window. The draggable flag and the key handler are only stored here, for
 * the caller to read.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.compose.runtime.Composable

/**
 * The expanded window of a bubble service: its content and position go into a [BubbleBuilder],
 * which makes the window's layout params.
 */
class ExpandedBubbleBuilder(context: Context) {
    val window = BubbleBuilder(context)
    /**
     * False until draggable(true) is called, and only this builder can change it.
     */
    var isDraggable = false
        private set

    /** Returns true or false to consume the event with that result, null to dispatch it as usual. */
    var keyEventHandler: ((KeyEvent) -> Boolean?)? = null
        private set

    /** In dp, from the screen's top left corner. */
    fun startLocation(x: Int, y: Int): ExpandedBubbleBuilder {
        window.setPosition(x, y)
        return this
    }

    fun draggable(draggable: Boolean): ExpandedBubbleBuilder {
        isDraggable = draggable
        return this
    }

    fun content(content: @Composable () -> Unit): ExpandedBubbleBuilder {
        window.setContent(content)
        return this
    }

    fun onDispatchKeyEvent(handler: (KeyEvent) -> Boolean?): ExpandedBubbleBuilder {
        keyEventHandler = handler
        return this
    }
}
