package siva.nimmala.floatingbubble.service.expandable

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * Root of a floating window. A touch that travels past the touch slop becomes a drag of the
 * window (taken from the children, so their clicks still work); key events go to [keyHandler]
 * first.
 */
internal class DragLayout(context: Context) : FrameLayout(context) {
    var dragEnabled = true
    var onDrag: ((dx: Float, dy: Float, rawX: Float, rawY: Float) -> Unit)? = null
    var onRelease: (() -> Unit)? = null
    var keyHandler: ((KeyEvent) -> Boolean?)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(ev)
            MotionEvent.ACTION_MOVE -> checkSlop(ev)
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(ev)
            MotionEvent.ACTION_MOVE -> {
                checkSlop(ev)
                if (dragging) {
                    onDrag?.invoke(ev.rawX - lastX, ev.rawY - lastY, ev.rawX, ev.rawY)
                    lastX = ev.rawX
                    lastY = ev.rawY
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) onRelease?.invoke()
                dragging = false
            }
        }
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        keyHandler?.invoke(event) ?: super.dispatchKeyEvent(event)

    private fun start(ev: MotionEvent) {
        downX = ev.rawX
        downY = ev.rawY
        lastX = downX
        lastY = downY
        dragging = false
    }

    private fun checkSlop(ev: MotionEvent) {
        // Once past the slop the window catches up with the finger from where it went down.
        if (!dragging && hypot(ev.rawX - downX, ev.rawY - downY) > touchSlop) dragging = true
    }
}
