/*
 * Unlike the other bindings, all lookups happen in the constructor. bind only casts the root to
 * LinearLayout and constructs, and each field is filled by SearchBinding.find under the root. The
 * toolbar's views are found one level down, inside the toolbar's own layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.fastscroll.FastScroller;

/** The queue screen: a toolbar with its actions, the song count, the queue list and the library carousel. */
public final class PlaylistSongsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView btnAdd;
    @NonNull
    public final ImageView btnEditQueue;
    @NonNull
    public final ImageView btnSavePlaylist;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FastScroller fastScroller;
    @NonNull
    public final CarouselRecyclerview carouselRecyclerview;

    /** The toolbar row: back button and title. */
    public static final class Toolbar {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final ImageView ivBack;
        @NonNull
        public final TextView tvTitle;

        /**
         * The back button and title are searched within the toolbar root, not the whole screen.
         */
        Toolbar(@NonNull LinearLayout root) {
            this.root = root;
            this.ivBack = SearchBinding.find(root, R.id.ivBack);
            this.tvTitle = SearchBinding.find(root, R.id.tvTitle);
        }
    }

    private PlaylistSongsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The toolbar view is found and wrapped first, so its children are resolved before the
        // rest of the screen.
        this.toolbar = new Toolbar(SearchBinding.find(rootView, R.id.toolbar));
        this.btnAdd = SearchBinding.find(rootView, R.id.btnAdd);
        this.btnEditQueue = SearchBinding.find(rootView, R.id.btnEditQueue);
        this.btnSavePlaylist = SearchBinding.find(rootView, R.id.btnSavePlaylist);
        this.tvCount = SearchBinding.find(rootView, R.id.tvCount);
        this.recyclerView = SearchBinding.find(rootView, R.id.recyclerView);
        this.fastScroller = SearchBinding.find(rootView, R.id.fastScroller);
        this.carouselRecyclerview = SearchBinding.find(rootView, R.id.carouselRecyclerview);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null when attachToParent is false; when it is true, the root is added to
     * parent by hand after inflation.
     */
    @NonNull
    public static PlaylistSongsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playlist_songs, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PlaylistSongsBinding bind(@NonNull View root) {
        // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
        return new PlaylistSongsBinding((LinearLayout) root);
    }
}
