/*
 * Lays out a horizontal carousel from one piece of scroll state, offset: item step i sits i *
 * interval - offset from the centre, where interval is the first item's measured width times
 * intervalRatio. onLayoutChildren measures that width and applies a pending scrollToPosition.
 * Scrolling moves offset, and fill() rebuilds every child from offset on each pass. When scrolling
 * goes idle, onScrollStateChanged snaps offset to the nearest multiple of interval. The listener
 * hears about each newly centred position once.
 */
package siva.nimmala.carousel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays items out in one horizontal row with the selected item in the middle. Neighbours sit
 * intervalRatio of an item width apart and shrink (and turn, in 3D mode, or fade, in alpha mode)
 * the further they are from the centre. When scrolling stops the nearest item is snapped to the
 * centre. In infinite mode the row repeats the adapter items in both directions.
 */
class CarouselLayoutManager(
    private var infinite: Boolean = false,
    private var item3D: Boolean = false,
    private var alphaItems: Boolean = false,
    private val intervalRatio: Float = 0.5f
) : RecyclerView.LayoutManager() {

    /**
     * Receives an adapter position, once per change of the centred item.
     */
    interface OnSelected {
        fun onItemSelected(position: Int)
    }

    /**
     * Set only while attached; snapping scrolls through it.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Width of item 0, measured once and used for every item's spacing; 0 means not measured yet.
     */
    private var itemWidth = 0
    /** Distance scrolled from item 0 being centred, in pixels. */
    private var offset = 0f
    /**
     * Set by scrollToPosition and used up by the next layout, which has the measured width needed
     * to turn it into an offset.
     */
    private var pendingPosition = RecyclerView.NO_POSITION
    /**
     * Last position reported, so repeats are not sent.
     */
    private var lastSelected = RecyclerView.NO_POSITION
    private var selectedListener: OnSelected? = null

    fun setInfinite(infinite: Boolean) {
        this.infinite = infinite
        requestLayout()
    }

    fun set3DItem(item3D: Boolean) {
        this.item3D = item3D
        requestLayout()
    }

    fun setAlpha(alphaItems: Boolean) {
        this.alphaItems = alphaItems
        requestLayout()
    }

    fun setOnSelectedListener(listener: OnSelected?) {
        selectedListener = listener
        // Reset so that the new listener hears the current item at once if children are laid out.
        lastSelected = RecyclerView.NO_POSITION
        if (childCount > 0) notifySelected()
    }

    /** The adapter position of the item nearest the centre, or NO_POSITION when empty. */
    private fun selectedPosition(): Int {
        if (itemCount == 0 || interval() <= 0f) return RecyclerView.NO_POSITION
        // Example: interval 100 and offset 730 round to step 7, and with 5 items floorMod gives
        // position 2; a negative step in infinite mode wraps the same way, -1 to 4.
        return Math.floorMod((offset / interval()).roundToInt(), itemCount)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = true

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        // A new adapter starts from item 0 and has its width measured again.
        offset = 0f
        itemWidth = 0
        lastSelected = RecyclerView.NO_POSITION
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offset = 0f
            return
        }
        // Pre-layout is skipped; fill works only from the final state.
        if (state.isPreLayout) return
        // Measures again when nothing has been measured yet, or when items were added, removed or
        // moved.
        if (itemWidth == 0 || state.didStructureChange()) {
            detachAndScrapAttachedViews(recycler)
            val first = recycler.getViewForPosition(0)
            addView(first)
            measureChildWithMargins(first, 0, 0)
            itemWidth = getDecoratedMeasuredWidth(first)
            // Item 0 is only measured here; it goes back to scrap, and fill lays it out where it
            // belongs.
            detachAndScrapView(first, recycler)
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            // Example: pending position 3 with interval 100 sets offset to 300, or to a nearby
            // copy in infinite mode.
            offset = targetOffset(pendingPosition)
            pendingPosition = RecyclerView.NO_POSITION
        }
        // A finite row cannot rest past its first or last item.
        if (!infinite) offset = offset.coerceIn(0f, maxOffset())
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || itemCount == 0) return 0
        // Infinite rows take the whole dx.
        var consumed = dx
        if (!infinite) {
            val wanted = (offset + dx).coerceIn(0f, maxOffset())
            // Only what fits in range is consumed; e.g. offset 380, maxOffset 400 and dx 50
            // consume 20, and a scroll with nothing left to take returns 0.
            consumed = (wanted - offset).roundToInt()
            if (consumed == 0) return 0
        }
        offset += consumed
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= itemCount) return
        pendingPosition = position
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (position < 0 || position >= itemCount) return
        // Scrolls by the pixel distance to the target offset; the snap on idle then centres it
        // exactly.
        recyclerView.smoothScrollBy((targetOffset(position) - offset).roundToInt(), 0)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || itemCount == 0 || interval() <= 0f) return
        // Example: interval 100 and offset 349 snap to 300, a scroll of -49; when already aligned,
        // only the listener is notified.
        val snapped = (offset / interval()).roundToInt() * interval()
        val delta = (snapped - offset).roundToInt()
        if (delta != 0) recyclerView?.smoothScrollBy(delta, 0) else notifySelected()
    }

    /**
     * Zero until itemWidth is measured; callers return early on that.
     */
    private fun interval(): Float = itemWidth * intervalRatio

    private fun maxOffset(): Float = (itemCount - 1).coerceAtLeast(0) * interval()

    /** In infinite mode the copy of position nearest the current offset is chosen. */
    private fun targetOffset(position: Int): Float {
        // In a finite row this is position times interval, e.g. 4 * 100 = 400.
        if (!infinite) return position * interval()
        val n = itemCount
        // coerceAtLeast(1f) avoids dividing by zero before the width is measured.
        val current = (offset / interval().coerceAtLeast(1f)).roundToInt()
        var index = current - Math.floorMod(current, n) + position
        if (index - current > n / 2) index -= n
        // Example: 5 items, current step 13 (position 3), target 0: 13 - 3 = 10 is 3 steps back,
        // more than 5 / 2 = 2, so the target becomes step 15, 2 ahead.
        if (current - index > n / 2) index += n
        return index * interval()
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        // Every child is scrapped and laid out again on each call; views that are not reused are
        // recycled at the end.
        detachAndScrapAttachedViews(recycler)
        val n = itemCount
        val interval = interval()
        if (n == 0 || interval <= 0f) return
        val centreX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        // Items within half the width plus one item width of the centre are laid out, so ones
        // partly on screen are included.
        val reach = width / 2f + itemWidth
        var first = floor((offset - reach) / interval).toInt()
        // Example: width 1000, itemWidth 200 (interval 100) and offset 300 give a reach of 700 and
        // steps -4 to 10.
        var last = ceil((offset + reach) / interval).toInt()
        if (infinite) {
            // Each adapter item is shown at most once, centred on the current one.
            val centre = (offset / interval).roundToInt()
            // Example: 4 items around centre step 3 keep steps 2 to 5, one copy to the left and
            // two to the right, each adapter item once.
            first = maxOf(first, centre - (n - 1) / 2)
            last = min(last, centre + n / 2)
        } else {
            // Finite rows stop at the adapter's ends.
            first = first.coerceAtLeast(0)
            last = last.coerceAtMost(n - 1)
        }
        // Farthest items are added first so the centred one is drawn on top.
        val indices = (first..last).sortedByDescending { abs(it * interval - offset) }
        for (index in indices) {
            // floorMod maps any step, including negative ones in infinite mode, to an adapter
            // position.
            val view = recycler.getViewForPosition(Math.floorMod(index, n))
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // x is the item's distance from the centre in pixels, negative to the left.
            val x = index * interval - offset
            val left = (centreX + x - w / 2f).roundToInt()
            // Centred vertically within the padding.
            val top = paddingTop + (height - paddingTop - paddingBottom - h) / 2
            layoutDecoratedWithMargins(view, left, top, left + w, top + h)
            transform(view, x / interval)
        }
        // Walks a copy, since recycling a view takes it out of the scrap list.
        for (holder in recycler.scrapList.toList()) {
            removeAndRecycleView(holder.itemView, recycler)
        }
        // Reports the centred item after every layout or scroll step, so listeners hear changes
        // during a drag too.
        notifySelected()
    }

    /** distance is the item's distance from the centre in intervals, negative to the left. */
    private fun transform(view: View, distance: Float) {
        // Beyond two intervals nothing changes further.
        val d = abs(distance).coerceAtMost(2f)
        // Example: one interval away scales to 0.85, two or more to 0.7.
        val scale = 1f - 0.15f * d
        view.scaleX = scale
        view.scaleY = scale
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f
        if (item3D) {
            // The camera distance scales with the item's width and the display density.
            view.cameraDistance = view.width * 12f * view.resources.displayMetrics.density
            // Items on the left turn +30 degrees and items on the right -30, reaching the full
            // turn at one interval.
            view.rotationY = -30f * distance.coerceIn(-1f, 1f)
        } else {
            view.rotationY = 0f
        }
        // Alpha falls to 0.7 at one interval and 0.4 at two or more.
        view.alpha = if (alphaItems) 1f - 0.3f * d else 1f
    }

    private fun notifySelected() {
        val selected = selectedPosition()
        // Only a valid position that has changed is reported.
        if (selected != RecyclerView.NO_POSITION && selected != lastSelected) {
            lastSelected = selected
            selectedListener?.onItemSelected(selected)
        }
    }
}
