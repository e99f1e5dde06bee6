/*
 * Binding for the fragment_library layout, whose ConstraintLayout root holds the header buttons
 * and title, a RecyclerView with a FastScroller, and a ComposeView. inflate builds the layout,
 * adds it to the parent only on request, and passes the root to bind. bind wraps the root, and the
 * constructor then resolves each child once by id through SearchBinding.find, so the screen
 * reaches its views through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siva.nimmala.fastscroll.FastScroller;

/**
 * View binding for the library category screen: a header (back, title, search, sort, menu), the
 * list of the chosen category with its fast scroller, and the category carousel below.
 */
public final class LibraryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final RecyclerView rvSongs;
    @NonNull
    public final FastScroller fastscroll;
    /**
     * The carousel is Compose content hosted inside this view-based layout.
     */
    @NonNull
    public final ComposeView composeView;

    private LibraryBinding(@NonNull ConstraintLayout root) {
        rootView = root;
        // Every field is assigned once here, so the screen must rebind if it inflates the layout
        // again.
        ivBack = SearchBinding.find(root, R.id.ivBack);
        tvTitle = SearchBinding.find(root, R.id.tvTitle);
        ivSearch = SearchBinding.find(root, R.id.ivSearch);
        ivSort = SearchBinding.find(root, R.id.ivSort);
        ivMenu = SearchBinding.find(root, R.id.ivMenu);
        rvSongs = SearchBinding.find(root, R.id.rvSongs);
        // The field is spelled fastscroll, but the layout id it reads is fastScroller.
        fastscroll = SearchBinding.find(root, R.id.fastScroller);
        composeView = SearchBinding.find(root, R.id.composeView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root that parent's layout params, while attaching waits for
        // the flag on the next line.
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LibraryBinding bind(@NonNull View root) {
        // The root must be a ConstraintLayout, or this cast fails.
        return new LibraryBinding((ConstraintLayout) root);
    }
}
