/*
 * Typed references to the search layout: a LinearLayout root with the query field, two buttons and
 * three result lists. bind resolves all six children through find. Java evaluates the arguments
 * left to right, so the first missing view in that order is the one reported. find is visible
 * across the package and also serves RvItemBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the search screen: the query field with its back and voice buttons, and the
 * artist, album and song results.
 */
public final class SearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ImageView voiceButton;
    @NonNull
    public final RecyclerView rvArtists;
    @NonNull
    public final RecyclerView rvAlbums;
    @NonNull
    public final RecyclerView rvSongs;

    private SearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView searchButton,
                          @NonNull ImageView voiceButton, @NonNull RecyclerView rvArtists, @NonNull RecyclerView rvAlbums,
                          @NonNull RecyclerView rvSongs) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.searchButton = searchButton;
        this.voiceButton = voiceButton;
        this.rvArtists = rvArtists;
        this.rvAlbums = rvAlbums;
        this.rvSongs = rvSongs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View root) {
        return new SearchBinding((LinearLayout) root,
                find(root, R.id.etSearch), find(root, R.id.searchButton), find(root, R.id.voiceButton),
                find(root, R.id.rvArtists), find(root, R.id.rvAlbums), find(root, R.id.rvSongs));
    }

    /**
     * T is inferred from the caller's target type and the lookup does not check it, so a view of
     * the wrong class fails with ClassCastException where the result is assigned.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // A null lookup becomes a NullPointerException carrying the id's full resource name, the
        // same message the other bindings produce.
        if (view == null)
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }
}
