/*
 * Holds the views of the recent layout, found once by id when the binding is built, so screens
 * reach them through fields instead of repeated lookups. There are two ways in: inflate creates
 * the layout from R.layout.recent, and bind wraps a view that already exists. Pairs and triples of
 * fields are assigned in one chained statement, so each name in a group refers to the very same
 * view object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siva.nimmala.fastscroll.FastScroller;

/**
 * View binding for the song-list screens (recent, favorites, playlists): a header with title,
 * subtitle and action buttons, the song list with its fast scroller, and the category carousel.
 * The screens name some views differently; those names point at the same view.
 */
public final class RecentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView leftButton;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final ImageView ivListType;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final ImageView btnSortOptions;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView btnCreatePlaylist;
    @NonNull
    public final ImageView btnOpenPlayer;
    @NonNull
    public final Button btnExport;
    @NonNull
    public final RecyclerView rvSongs;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FastScroller fastscroll;
    @NonNull
    public final FastScroller emptyView;
    @NonNull
    public final FastScroller layEmpty;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ComposeView composeHeader;

    private RecentBinding(@NonNull ConstraintLayout root) {
        rootView = root;
        // Chained assignment: leftButton and ivBack hold one ImageView, so a listener set through
        // either name applies to both.
        leftButton = ivBack = SearchBinding.find(root, R.id.leftButton);
        titleView = tvTitle = SearchBinding.find(root, R.id.titleView);
        subtitle = tvCount = SearchBinding.find(root, R.id.subtitle);
        ivListType = SearchBinding.find(root, R.id.ivListType);
        ivSearch = SearchBinding.find(root, R.id.ivSearch);
        ivSort = SearchBinding.find(root, R.id.ivSort);
        btnSortOptions = SearchBinding.find(root, R.id.btnSortOptions);
        ivAdd = SearchBinding.find(root, R.id.ivAdd);
        btnCreatePlaylist = SearchBinding.find(root, R.id.btnCreatePlaylist);
        btnOpenPlayer = SearchBinding.find(root, R.id.btnOpenPlayer);
        btnExport = SearchBinding.find(root, R.id.btnExport);
        rvSongs = recyclerView = SearchBinding.find(root, R.id.rvSongs);
        // One FastScroller under three names; emptyView and layEmpty are the same object as
        // fastscroll.
        fastscroll = emptyView = layEmpty = SearchBinding.find(root, R.id.fastScroller);
        composeView = composeHeader = SearchBinding.find(root, R.id.composeView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is true, so bind receives
        // the inflated view itself, not the parent.
        View root = inflater.inflate(R.layout.recent, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RecentBinding bind(@NonNull View root) {
        // The cast requires the view to be a ConstraintLayout; any other root type fails with
        // ClassCastException.
        return new RecentBinding((ConstraintLayout) root);
    }
}
