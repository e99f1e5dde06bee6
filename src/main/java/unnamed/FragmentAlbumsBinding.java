/*
 * View binding for the albums layout, whose root is a MotionLayout. The constructor resolves every
 * child once through SearchBinding.find and stores it in a final field, so callers reach views
 * without further lookups. The root itself is kept as motionLayout and also returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siva.nimmala.fastscroll.FastScroller;

/**
 * View binding for the albums screen: the album list with its header and category carousel, and
 * the album panel that the motion layout slides up over them.
 */
public final class FragmentAlbumsBinding implements ViewBinding {
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final TextView songCount;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView btnSort;
    @NonNull
    public final ImageView btnAdd;
    @NonNull
    public final RecyclerView rvSongs;
    @NonNull
    public final FastScroller fastScroller;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ImageView ivAlbumArt;
    @NonNull
    public final TextView tvAlbumTitle;
    @NonNull
    public final ImageView btnCollapse;
    @NonNull
    public final RecyclerView rvAlbumSongs;

    /**
     * Every id is looked up from the MotionLayout root, so each of these views must sit somewhere
     * inside it.
     */
    private FragmentAlbumsBinding(@NonNull MotionLayout root) {
        motionLayout = root;
        btnSearch = SearchBinding.find(root, R.id.btnSearch);
        songCount = SearchBinding.find(root, R.id.songCount);
        ivSearch = SearchBinding.find(root, R.id.ivSearch);
        btnSort = SearchBinding.find(root, R.id.btnSort);
        btnAdd = SearchBinding.find(root, R.id.btnAdd);
        rvSongs = SearchBinding.find(root, R.id.rvSongs);
        fastScroller = SearchBinding.find(root, R.id.fastScroller);
        composeView = SearchBinding.find(root, R.id.composeView);
        ivAlbumArt = SearchBinding.find(root, R.id.ivAlbumArt);
        tvAlbumTitle = SearchBinding.find(root, R.id.tvAlbumTitle);
        btnCollapse = SearchBinding.find(root, R.id.btnCollapse);
        rvAlbumSongs = SearchBinding.find(root, R.id.rvAlbumSongs);
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        // The root is the motion layout itself; there is no separate root field.
        return motionLayout;
    }

    @NonNull
    public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and added by hand when attachToParent is true; a
        // true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_albums, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumsBinding bind(@NonNull View root) {
        // The cast is unchecked, so a root of another type throws ClassCastException before any
        // lookup runs.
        return new FragmentAlbumsBinding((MotionLayout) root);
    }
}
