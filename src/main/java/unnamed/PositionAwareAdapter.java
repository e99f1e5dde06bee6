/*
 * Declares view-lifecycle callbacks for an adapter. Each call also carries the holder's view type,
 * so an implementer can route work by type without asking the holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose view callbacks also get the view type of the holder.
 */
public interface PositionAwareAdapter {
    boolean onFailedToRecycle(RecyclerView.ViewHolder holder, int viewType);

    void onViewAttached(RecyclerView.ViewHolder holder, int viewType);

    void onViewDetached(RecyclerView.ViewHolder holder, int viewType);

    void onViewRecycled(RecyclerView.ViewHolder holder, int viewType);
}
