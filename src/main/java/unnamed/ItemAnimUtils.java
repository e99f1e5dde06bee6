/*
 * Stateless helpers that read a RecyclerView's layout manager and item views. getLayoutType folds
 * the manager class and its orientation into one code from 0 to 5, or -1 when the manager is
 * unknown, and extractOrientation maps that code back to an axis. The position helpers work only
 * for LinearLayoutManager and its subclasses and return -1 for any other manager. Hit-testing
 * finds the last-added child under a point. The span, margin and decoration helpers read layout
 * params or fill a Rect supplied by the caller, and no state is kept between calls.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class ItemAnimUtils {

    // Maps a layout type from getLayoutType to its orientation (0 horizontal, 1 vertical).
    static public int extractOrientation(int layoutType) {
        // -1 passes through for an unknown manager. Even codes are the horizontal variants and odd
        // codes the vertical ones, matching getLayoutType, so 3 (a vertical grid) gives 1.
        switch (layoutType) {
            case -1:
                return -1;
            case 0:
            case 2:
            case 4:
                return 0;
            case 1:
            case 3:
            case 5:
                return 1;
            default:
                throw new IllegalArgumentException("Unknown layout type (= " + layoutType + ")");
        }
    }

    /**
     * The point is compared directly with the children's bounds, which are relative to the parent,
     * so x and y must be in the RecyclerView's own coordinates. Returns null when no child
     * contains the point.
     */
    static public RecyclerView.ViewHolder getChildViewHolderAt(RecyclerView recyclerView, float x, float y) {
        View findChildViewAt = findChildViewAt(recyclerView, x, y);
        return findChildViewAt != null ? recyclerView.getChildViewHolder(findChildViewAt) : null;
    }

    static public View findChildViewAt(ViewGroup viewGroup, float x, float y) {
        // Walks from the last child down, so where children overlap the one added last wins. Edges
        // are inclusive, so a point on a shared border matches the later child.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View childAt = viewGroup.getChildAt(i);
            if (x >= childAt.getLeft() && x <= childAt.getRight() && y >= childAt.getTop() && y <= childAt.getBottom()) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * Delegates to LinearLayoutManager, which GridLayoutManager extends. A null manager fails the
     * instanceof test and also yields -1.
     */
    static public int getFirstCompletelyVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        }
        return -1;
    }

    static public int getFirstVisiblePosition(RecyclerView recyclerView, boolean fullyVisible) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // true routes to this class's own scan, which returns the first child overlapping the
            // visible extent at all. false uses the library's findFirstVisibleItemPosition.
            return fullyVisible ? getFirstFullyVisiblePosition((LinearLayoutManager) layoutManager) : ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return -1;
    }

    static public int getFirstFullyVisiblePosition(LinearLayoutManager linearLayoutManager) {
        // Scans child indexes from 0 upward with completelyVisible false, so the first child
        // overlapping the extent at all is taken. In that mode acceptPartiallyVisible has no
        // effect, and scan order is child index order, not adapter position.
        View findOneVisibleChild = findOneVisibleChild(linearLayoutManager, 0, linearLayoutManager.getChildCount(), false, true);
        // No children, or none overlapping the visible extent, gives -1.
        if (findOneVisibleChild == null) {
            return -1;
        }
        return linearLayoutManager.getPosition(findOneVisibleChild);
    }

    /**
     * Same delegation as the first-position variant; any non-linear or null manager gives -1.
     */
    static public int getLastCompletelyVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        return -1;
    }

    static public int getLastVisiblePosition(RecyclerView recyclerView, boolean fullyVisible) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // true uses getLastFullyVisiblePosition's own backward scan; false uses the library's
            // findLastVisibleItemPosition.
            return fullyVisible ? getLastFullyVisiblePosition((LinearLayoutManager) layoutManager) : ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return -1;
    }

    /**
     * Scans from the last child index down to 0, with endIndex -1 excluded. Returns the adapter
     * position of the first child found overlapping the visible extent, or -1.
     */
    static public int getLastFullyVisiblePosition(LinearLayoutManager linearLayoutManager) { View findOneVisibleChild = findOneVisibleChild(linearLayoutManager, linearLayoutManager.getChildCount() - 1, -1, false, true); return findOneVisibleChild != null ? linearLayoutManager.getPosition(findOneVisibleChild) : -1; }

    /**
     * Scans child indexes from index toward endIndex, excluding endIndex. The step is +1 when
     * endIndex > index and -1 otherwise, so index == endIndex returns null at once. Bounds are
     * taken on the orientation axis: 0..height when vertical, 0..width otherwise.
     * completelyVisible demands a fully visible child. acceptPartiallyVisible, with
     * completelyVisible, keeps the first partly visible child as a fallback, returned when no
     * fully visible one is found.
     */
    static public View findOneVisibleChild(LinearLayoutManager linearLayoutManager, int index, int endIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        View view;
        int step;
        View childAt;
        boolean isVertical = true;
        int orientation = linearLayoutManager.getOrientation();
        if (orientation != 1) {
            isVertical = false;
        }
        // The visible extent is the manager's full height or width, starting at 0, with padding
        // not subtracted.
        int height = isVertical ? linearLayoutManager.getHeight() : linearLayoutManager.getWidth();
        // endIndex equal to index also picks -1, but the loop then exits before any child is read.
        if (endIndex <= index) {
            step = -1;
        } else {
            step = 1;
        }
        View view2 = null;
        while (true) {
            if (index == endIndex) {
                view = view2;
                break;
            }
            childAt = linearLayoutManager.getChildAt(index);
            // top and right hold the child's start and end edges along the scan axis: top and
            // bottom when vertical, left and right otherwise.
            int top = isVertical ? childAt.getTop() : childAt.getLeft();
            int right = isVertical ? childAt.getBottom() : childAt.getRight();
            // Strict overlap test. With an extent of 1000, a child spanning 1000..1200 or -200..0
            // is rejected, while -200..1 counts as partly visible.
            if (top < height && right > 0) {
                if (!completelyVisible) {
                    view = childAt;
                    break;
                } else if (top >= 0 && right <= height) {
                    view = childAt;
                    break;
                } else if (acceptPartiallyVisible && view2 == null) {
                    view2 = childAt;
                }
            }
            index += step;
        }
        // null when nothing qualifies. With completelyVisible true and acceptPartiallyVisible
        // false, partly visible children never count.
        return view;
    }

    /**
     * -1, the no-position value used throughout this class, short-circuits to null without asking
     * the manager.
     */
    static public View findViewByPositionOrNull(RecyclerView.LayoutManager layoutManager, int position) {
        if (position != -1) {
            return layoutManager.findViewByPosition(position);
        }
        return null;
    }

    /**
     * Overwrites all four sides of the caller's Rect with the manager's decoration sizes for the
     * view and returns that same Rect, so one Rect can be reused across calls.
     */
    static public Rect getItemDecorationInsets(RecyclerView.LayoutManager layoutManager, View view, Rect rect) {
        rect.left = layoutManager.getLeftDecorationWidth(view);
        rect.right = layoutManager.getRightDecorationWidth(view);
        rect.top = layoutManager.getTopDecorationHeight(view);
        rect.bottom = layoutManager.getBottomDecorationHeight(view);
        return rect;
    }

    /**
     * Returns null for a null holder and for an item view not yet laid out, so callers can treat
     * both cases the same way.
     */
    static public View getLaidOutItemView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null) {
            return null;
        }
        View view = viewHolder.itemView;
        if (!ViewCompat.isLaidOut(view)) {
            return null;
        }
        return view;
    }

    /**
     * Fills the caller's Rect with the view's margins, or zeroes it when the layout params carry
     * no margins. Either way, values left in a reused Rect never leak through.
     */
    static public Rect getItemMargins(View view, Rect rect) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            rect.left = marginLayoutParams.leftMargin;
            rect.right = marginLayoutParams.rightMargin;
            rect.top = marginLayoutParams.topMargin;
            rect.bottom = marginLayoutParams.bottomMargin;
        } else {
            rect.bottom = 0;
            rect.top = 0;
            rect.right = 0;
            rect.left = 0;
        }
        return rect;
    }

    static public int getLayoutType(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager must be tested before LinearLayoutManager because it extends it; in
        // the other order grids would come back as 0 or 1. StaggeredGridLayoutManager is a
        // separate class, and a null manager or any other class gives -1.
        if (layoutManager instanceof GridLayoutManager) {
            if (((GridLayoutManager) layoutManager).getOrientation() == 0) {
                return 2;
            }
            return 3;
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == 0) {
                return 0;
            }
            return 1;
        } else if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return -1;
        } else {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == 0) {
                return 4;
            }
            return 5;
        }
    }

    static public int getRecyclerLayoutType(RecyclerView recyclerView) {
        return getLayoutType(recyclerView.getLayoutManager());
    }

    /**
     * Same class checks as getLayoutType, but returns the raw orientation value. A null or unknown
     * manager gives -1.
     */
    static public int getOrientation(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getOrientation();
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        return -1;
    }

    static public int getRecyclerOrientation(RecyclerView recyclerView) {
        return getOrientation(recyclerView.getLayoutManager());
    }

    /**
     * Grids report their own span count. Linear, unknown or null managers count as one span.
     */
    static public int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    /**
     * -1 when the holder is null or its view is not laid out. Otherwise the result depends on the
     * layout params, so a full-span staggered item in a 3-span layout gives 3.
     */
    static public int getSpanSize(RecyclerView.ViewHolder viewHolder) {
        View laidOutItemView = getLaidOutItemView(viewHolder);
        if (laidOutItemView == null) {
            return -1;
        }
        ViewGroup.LayoutParams layoutParams = laidOutItemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (((StaggeredGridLayoutManager.LayoutParams) layoutParams).isFullSpan()) {
                // The cast relies on the item view's direct parent being the RecyclerView.
                return getSpanCount((RecyclerView) laidOutItemView.getParent());
            }
            return 1;
        } else if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) layoutParams).getSpanSize();
        } else {
            // Checked after the grid and staggered params, which both extend
            // RecyclerView.LayoutParams and would otherwise be caught here as 1.
            if (layoutParams instanceof RecyclerView.LayoutParams) {
                return 1;
            }
            return -1;
        }
    }

    /**
     * Accepts only 0 and 1, rejecting the -1 that the helpers above return for unknown managers.
     */
    static public boolean isValidOrientation(int i) {
        return i == 1 || i == 0;
    }
}
