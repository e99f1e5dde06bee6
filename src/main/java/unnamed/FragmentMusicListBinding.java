/*
 * Wraps the fragment_music_list layout: a LinearLayout root holding the RecyclerView list and a
 * toolbar row. The toolbar row is wrapped as Toolbar, with a back image and a title. Every view is
 * looked up in the constructors through SearchBinding.find, so building the binding is the only
 * step callers need.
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

/** View binding for a titled song list (the duplicates screen): a toolbar over the list. */
public final class FragmentMusicListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView rvList;

    /** The toolbar row: back button and title. */
    public static final class Toolbar {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final ImageView ivBack;
        @NonNull
        public final TextView tvTitle;

        Toolbar(@NonNull LinearLayout root) {
            this.root = root;
            // The back button and the title are searched for under the toolbar row, not the whole
            // screen.
            this.ivBack = SearchBinding.find(root, R.id.ivBack);
            this.tvTitle = SearchBinding.find(root, R.id.tvTitle);
        }
    }

    private FragmentMusicListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = new Toolbar(SearchBinding.find(rootView, R.id.toolbar));
        this.rvList = SearchBinding.find(rootView, R.id.rvList);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-attach order as the other bindings, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMusicListBinding bind(@NonNull View root) {
        // The root has to be a LinearLayout, or the cast throws.
        return new FragmentMusicListBinding((LinearLayout) root);
    }
}
