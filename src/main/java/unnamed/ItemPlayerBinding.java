/*
 * Binding for the item_player layout, one cell of a grid: a FrameLayout root with an image, a
 * title and a selection mark. bind resolves each child through required, which throws
 * NullPointerException with the view's resource name, so a binding always has all three views.
 * inflate builds the layout, attaches it on request and hands it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** One cell of the player-layout grid: the preview, its title and the selected mark. */
public final class ItemPlayerBinding implements ViewBinding {

    /**
     * This field is public as well as being returned by getRoot, so callers may use either.
     */
    public final FrameLayout rootView;

    public final ImageView ivImage;

    public final TextView tvTitle;

    public final ImageView ivSelection;

    private ItemPlayerBinding(FrameLayout rootView, ImageView ivImage, TextView tvTitle, ImageView ivSelection) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.ivSelection = ivSelection;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemPlayerBinding bind(View rootView) {
        // The lookups run in this order, and the first missing view throws before the later ones
        // are searched.
        ImageView ivImage = required(rootView, R.id.ivImage);
        TextView tvTitle = required(rootView, R.id.tvTitle);
        ImageView ivSelection = required(rootView, R.id.ivSelection);
        // The root must be a FrameLayout for this cast to pass.
        return new ItemPlayerBinding((FrameLayout) rootView, ivImage, tvTitle, ivSelection);
    }

    public static ItemPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * T is inferred from the variable being assigned. If the id belongs to a view of another type,
     * the mismatch shows up as a ClassCastException at the assignment in bind, not here.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
