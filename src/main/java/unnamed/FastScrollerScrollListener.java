/*
 * Keeps a FastScroller in step with a RecyclerView. While sync is enabled, each scroll converts
 * the list's offset into a fraction of the scrollable distance for the scroller's handle. Moves
 * between idle and moving start or finish the scroller's view provider. The last scroll state is
 * kept between callbacks to detect those edges.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import siva.nimmala.fastscroll.FastScroller;

public class FastScrollerScrollListener extends RecyclerView.OnScrollListener {
    public final FastScroller _fastScroller;
    public List _scrollerChangedListenerList = new ArrayList();
    public int _lastScrollState = 0;

    public FastScrollerScrollListener(FastScroller f) {
        _fastScroller = f;
    }

    public void notifyListeners(float offsetPercent) {
        Iterator listenerIterator = _scrollerChangedListenerList.iterator();
        if (listenerIterator.hasNext()) {
            ListenerCast.cast(listenerIterator.next());
            throw null;
        }
    }

    public void updateScrollPosition(RecyclerView recyclerView) {
        int offset;
        int extent;
        int range;
        if (_fastScroller.isVertical()) {
            offset = recyclerView.computeVerticalScrollOffset();
            extent = recyclerView.computeVerticalScrollExtent();
            range = recyclerView.computeVerticalScrollRange();
        } else {
            offset = recyclerView.computeHorizontalScrollOffset();
            extent = recyclerView.computeHorizontalScrollExtent();
            range = recyclerView.computeHorizontalScrollRange();
        }
        // For example, offset 300, extent 500 and range 1100 give 300 / (1100 - 500) = 0.5. When
        // range equals extent the divisor is zero, and float division yields NaN or infinity,
        // which is passed on as is.
        float offsetPercent = ((float) offset) / ((float) (range - extent));
        _fastScroller.setScrollerPosition(offsetPercent);
        notifyListeners(offsetPercent);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is SCROLL_STATE_IDLE. Only the idle-to-moving and moving-to-idle edges notify,
        // so switching between dragging and settling calls neither.
        if (newState == 0 && _lastScrollState != 0) {
            _fastScroller.getViewProvider().onScrollFinished();
        } else if (newState != 0 && _lastScrollState == 0) {
            _fastScroller.getViewProvider().onScrollStarted();
        }
        // This must come after the checks, which compare against the previous state.
        _lastScrollState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (_fastScroller.isScrollSyncEnabled()) {
            updateScrollPosition(recyclerView);
        }
    }
}
