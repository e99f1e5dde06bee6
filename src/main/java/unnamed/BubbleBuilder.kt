/*
 * Collects settings for a floating overlay window through chained setters that each return the
 * builder, then turns them into WindowManager.LayoutParams in createLayoutParams. Content comes
 * either from a Compose lambda wrapped in a ComposeView or from a plain View, and setContent
 * refuses to run once a View is present. Position can be given through setPosition, which converts
 * both values with ScreenUtils.toPixels, or through startLocation, which stores them unchanged;
 * whichever runs last wins.
 */
package unnamed

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

class BubbleBuilder(private val context: Context) {
    var expanded = false
    var matchWidth = false
        private set
    var dimAmount = 0.5f
    var position = Point(0, 0)

    var composeView: ComposeView? = null
    var view: View? = null
    /**
     * Null keeps the layout params' own animation value, since createLayoutParams only copies a
     * non-null id.
     */
    var windowAnimations: Int? = Styles.expandedBubbleAnimation
    var dismissible = false
    var callback: ((Any?) -> Unit)? = null
        private set

    var bubbleView: View? = null
        private set
    var closeBubbleView: View? = null
        private set
    var closeBehavior: CloseBehavior? = null
        private set
    var animated = false
        private set
    /**
     * Listeners are added in call order with no duplicate check.
     */
    val listeners = mutableListOf<BubbleListener>()

    fun createLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().also { lp ->
            lp.gravity = Gravity.TOP or Gravity.LEFT
            lp.format = PixelFormat.TRANSLUCENT

            // Without a match-width request the width keeps the params' default.
            if (!matchWidth) lp.width = WindowManager.LayoutParams.WRAP_CONTENT

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // FLAG_DIM_BEHIND is what makes dimAmount take effect, and FLAG_LAYOUT_NO_LIMITS lets
            // x and y place the window partly off screen.
            lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // Fields are read at call time, so every setter must run before this method for its
            // value to reach the params.
            lp.x = position.x
            lp.y = position.y
            windowAnimations?.let { lp.windowAnimations = it }
            lp.dimAmount = dimAmount
            // Windows of this type need the draw-over-other-apps permission before the window
            // manager accepts them.
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
    }

    fun setContent(content: @Composable () -> Unit): BubbleBuilder {
        if (view != null) {
            throw IllegalStateException("Cannot pass composable after setting view")
        }
        // Each call builds a fresh ComposeView on the builder's context, replacing any earlier
        // one.
        composeView = ComposeView(context).apply { setContent { content() } }
        return this
    }

    fun setMatchWidth(matchWidth: Boolean): BubbleBuilder {
        this.matchWidth = matchWidth
        return this
    }

    fun setCallback(callback: (Any?) -> Unit): BubbleBuilder {
        this.callback = callback
        return this
    }

    fun setPosition(x: Int, y: Int): BubbleBuilder {
        position = Point(ScreenUtils.toPixels(x), ScreenUtils.toPixels(y))
        return this
    }

    fun setView(view: View?): BubbleBuilder {
        this.view = view
        return this
    }

    /** Lets the released bubble glide to the nearest side instead of jumping there. */
    fun enableAnimation(enabled: Boolean): BubbleBuilder {
        animated = enabled
        return this
    }

    fun bubbleView(view: View): BubbleBuilder {
        bubbleView = view
        return this
    }

    fun closeBubbleView(view: View): BubbleBuilder {
        closeBubbleView = view
        return this
    }

    fun closeBehavior(behavior: CloseBehavior): BubbleBuilder {
        closeBehavior = behavior
        return this
    }

    fun addListener(listener: BubbleListener): BubbleBuilder {
        listeners.add(listener)
        return this
    }

    /** In px, unlike [setPosition]. */
    fun startLocation(x: Int, y: Int): BubbleBuilder {
        position = Point(x, y)
        return this
    }
}
