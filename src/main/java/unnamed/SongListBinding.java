/*
 * Binds the song_list layout's root LinearLayout, its note text and its RecyclerView. inflate
 * builds the layout, optionally adds it to the parent and hands it to bind. bind looks up both
 * children through required and fails at once when either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The song-list style tab: a note over the grid of fonts. */
public final class SongListBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView tvNote;

    public final RecyclerView recyclerView;

    private SongListBinding(LinearLayout rootView, TextView tvNote, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvNote = tvNote;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SongListBinding bind(View rootView) {
        TextView tvNote = required(rootView, R.id.tvNote);
        RecyclerView recyclerView = required(rootView, R.id.recyclerView);
        return new SongListBinding((LinearLayout) rootView, tvNote, recyclerView);
    }

    public static SongListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than the parent, which
        // is the view bind expects. For that reason attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.song_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The view type is taken from the assignment at the call site, and a missing id throws
     * NullPointerException naming the resource.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
