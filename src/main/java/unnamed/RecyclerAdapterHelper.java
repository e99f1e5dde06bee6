/*
 * Forwards four RecyclerView adapter callbacks. An adapter that is a PositionAwareAdapter gets the
 * variant that also takes i. Any other adapter gets the standard single-argument callback, and i
 * is dropped.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapterHelper {
    public static boolean onFailedToRecycle(
            RecyclerView.Adapter adapter,
            RecyclerView.ViewHolder viewHolder,
            int i) {
        // Returns the chosen branch's answer unchanged, so the caller gets the adapter's own
        // decision on whether the holder may be recycled anyway.
        return adapter instanceof PositionAwareAdapter ?
                ((PositionAwareAdapter) adapter).onFailedToRecycle(viewHolder, i) :
                adapter.onFailedToRecycleView(viewHolder);
    }

    public static void onViewAttached(
            RecyclerView.Adapter adapter,
            RecyclerView.ViewHolder viewHolder,
            int i) {
        // The instanceof check runs on every call, so an adapter's route is fixed by its class
        // alone.
        if (adapter instanceof PositionAwareAdapter) {
            ((PositionAwareAdapter) adapter).onViewAttached(viewHolder, i);
        } else {
            adapter.onViewAttachedToWindow(viewHolder);
        }
    }

    public static void onViewDetached(
            RecyclerView.Adapter adapter,
            RecyclerView.ViewHolder viewHolder,
            int i) {
        if (adapter instanceof PositionAwareAdapter) {
            ((PositionAwareAdapter) adapter).onViewDetached(viewHolder, i);
        } else {
            adapter.onViewDetachedFromWindow(viewHolder);
        }
    }

    public static void onViewRecycled(
            RecyclerView.Adapter adapter,
            RecyclerView.ViewHolder viewHolder,
            int i) {
        if (adapter instanceof PositionAwareAdapter) {
            ((PositionAwareAdapter) adapter).onViewRecycled(viewHolder, i);
        } else {
            adapter.onViewRecycled(viewHolder);
        }
    }
}
