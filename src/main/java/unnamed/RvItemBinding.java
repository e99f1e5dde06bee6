/*
 * Typed references to the rv_item row: a LinearLayout root with cover, title and action views.
 * bind only casts the root and calls the constructor. The constructor resolves each child through
 * SearchBinding.find, so a missing child throws from the constructor, checked in the order
 * ivCover, title, action.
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

/** A playlist row: cover, title and an actions button. */
public final class RvItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView action;

    private RvItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each find throws a NullPointerException naming the id, so a half-built binding is never
        // returned.
        this.ivCover = SearchBinding.find(rootView, R.id.ivCover);
        this.title = SearchBinding.find(rootView, R.id.title);
        this.action = SearchBinding.find(rootView, R.id.action);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RvItemBinding bind(@NonNull View root) {
        // A root that is not a LinearLayout throws ClassCastException before any child lookup
        // runs.
        return new RvItemBinding((LinearLayout) root);
    }
}
