/*
 * Gives one song row typed fields for its cover, title, path, duration, edit and menu views.
 * inflate builds item_row, adds the root to the parent only when asked, and passes it to bind.
 * bind wraps the LinearLayout, and the constructor then looks up every child once by id through
 * SearchBinding.find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for a song row with its cover, title, path and duration, and edit and menu buttons. */
public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivMenu;

    private ItemRowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each child is resolved once, at construction, so the fields stay fixed for the life of
        // the binding.
        this.ivCover = SearchBinding.find(rootView, R.id.ivCover);
        this.tvTitle = SearchBinding.find(rootView, R.id.tvTitle);
        this.tvPath = SearchBinding.find(rootView, R.id.tvPath);
        this.tvDuration = SearchBinding.find(rootView, R.id.tvDuration);
        this.ivEdit = SearchBinding.find(rootView, R.id.ivEdit);
        this.ivMenu = SearchBinding.find(rootView, R.id.ivMenu);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params. Whether the root is added
        // to the parent depends on attachToParent on the next line.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View root) {
        // bind requires a LinearLayout root, since any other view type fails this cast.
        return new ItemRowBinding((LinearLayout) root);
    }
}
