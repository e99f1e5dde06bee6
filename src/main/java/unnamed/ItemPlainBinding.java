/*
 * Gives one plain-style song row typed fields for its views. inflate builds item_plain, attaches
 * the root to the parent only on request, and passes it to bind. bind wraps the ConstraintLayout,
 * and the constructor resolves each child once by id through SearchBinding.find, so adapters read
 * the fields instead of repeating lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for a song row in the plain list style: cover with the now-playing animation, title
 * and options button. The song lists read the title and options under two names each.
 */
public final class ItemPlainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView ivOptions;
    @NonNull
    public final ImageView options;

    private ItemPlainBinding(@NonNull ConstraintLayout root) {
        rootView = root;
        ivCover = SearchBinding.find(root, R.id.ivCover);
        animationView = SearchBinding.find(root, R.id.animationView);
        // One TextView is stored under both tvTitle and title, so updating either name changes the
        // same view.
        tvTitle = title = SearchBinding.find(root, R.id.tvTitle);
        // ivOptions and options hold the same ImageView, so setting a listener through either one
        // affects that single view.
        ivOptions = options = SearchBinding.find(root, R.id.ivOptions);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attaching is handled on the
        // next line, so the parent gets the view only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_plain, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemPlainBinding bind(@NonNull View root) {
        // The root must be a ConstraintLayout, or this cast fails.
        return new ItemPlainBinding((ConstraintLayout) root);
    }
}
