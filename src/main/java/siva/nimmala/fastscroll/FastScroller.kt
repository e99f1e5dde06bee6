package siva.nimmala.fastscroll

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A bar placed along the edge of a RecyclerView. Its handle follows the list's scroll position,
 * and dragging or touching the bar scrolls the list to the matching item. The handle shows while
 * the list scrolls and fades out shortly after it stops.
 */
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Reacts to the start and end of any scrolling of the list. */
    interface ViewProvider {
        fun onScrollStarted()
        fun onScrollFinished()
    }

    private val density = resources.displayMetrics.density
    private val handle = View(context)
    private var recyclerView: RecyclerView? = null
    private var dragging = false
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    private val hideHandle = Runnable {
        handle.animate().alpha(0f).setDuration(300).start()
    }

    private val viewProvider = object : ViewProvider {
        override fun onScrollStarted() {
            removeCallbacks(hideHandle)
            handle.animate().cancel()
            handle.alpha = 1f
        }

        override fun onScrollFinished() {
            removeCallbacks(hideHandle)
            postDelayed(hideHandle, 1500)
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                if (!dragging) viewProvider.onScrollFinished()
            } else if (newState != RecyclerView.SCROLL_STATE_IDLE && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                viewProvider.onScrollStarted()
            }
            scrollState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isScrollSyncEnabled()) syncWithList()
        }
    }

    init {
        handle.background = GradientDrawable().apply {
            cornerRadius = 3 * density
            setColor(accentColor())
        }
        handle.alpha = 0f
        addView(handle, handleLayoutParams())
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        if (recyclerView == null) return
        recyclerView.addOnScrollListener(scrollListener)
        handle.layoutParams = handleLayoutParams()
        post { syncWithList() }
    }

    fun isVertical(): Boolean =
        (recyclerView?.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    /** Syncing from the list is paused while the user drags the handle. */
    fun isScrollSyncEnabled(): Boolean = !dragging

    fun getViewProvider(): ViewProvider = viewProvider

    /** Moves the handle to a fraction (0 to 1) of the bar's length. */
    fun setScrollerPosition(fraction: Float) {
        if (fraction.isNaN() || fraction.isInfinite()) return
        val f = fraction.coerceIn(0f, 1f)
        if (isVertical()) {
            handle.translationX = 0f
            handle.translationY = f * (height - handle.height).coerceAtLeast(0)
        } else {
            handle.translationY = 0f
            handle.translationX = f * (width - handle.width).coerceAtLeast(0)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post { syncWithList() }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val list = recyclerView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!isScrollable(list)) return false
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                list.stopScroll()
                viewProvider.onScrollStarted()
                scrollListTo(touchFraction(event))
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                scrollListTo(touchFraction(event))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                viewProvider.onScrollFinished()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun touchFraction(event: MotionEvent): Float = if (isVertical()) {
        (event.y - handle.height / 2f) / (height - handle.height).coerceAtLeast(1)
    } else {
        (event.x - handle.width / 2f) / (width - handle.width).coerceAtLeast(1)
    }

    private fun scrollListTo(fraction: Float) {
        val list = recyclerView ?: return
        val count = list.adapter?.itemCount ?: 0
        if (count == 0) return
        val f = fraction.coerceIn(0f, 1f)
        val position = (f * (count - 1)).toInt()
        val manager = list.layoutManager
        if (manager is LinearLayoutManager) {
            manager.scrollToPositionWithOffset(position, 0)
        } else {
            list.scrollToPosition(position)
        }
        setScrollerPosition(f)
    }

    private fun syncWithList() {
        val list = recyclerView ?: return
        handle.visibility = if (isScrollable(list)) View.VISIBLE else View.INVISIBLE
        val vertical = isVertical()
        val offset = if (vertical) list.computeVerticalScrollOffset() else list.computeHorizontalScrollOffset()
        val extent = if (vertical) list.computeVerticalScrollExtent() else list.computeHorizontalScrollExtent()
        val range = if (vertical) list.computeVerticalScrollRange() else list.computeHorizontalScrollRange()
        if (range > extent) setScrollerPosition(offset.toFloat() / (range - extent))
    }

    private fun isScrollable(list: RecyclerView): Boolean = if (isVertical()) {
        list.computeVerticalScrollRange() > list.computeVerticalScrollExtent()
    } else {
        list.computeHorizontalScrollRange() > list.computeHorizontalScrollExtent()
    }

    private fun handleLayoutParams(): LayoutParams {
        val thickness = (6 * density).toInt()
        val length = (48 * density).toInt()
        return if (isVertical()) {
            LayoutParams(thickness, length, Gravity.TOP or Gravity.END)
        } else {
            LayoutParams(length, thickness, Gravity.BOTTOM or Gravity.START)
        }
    }

    private fun accentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data else Color.GRAY
    }
}
