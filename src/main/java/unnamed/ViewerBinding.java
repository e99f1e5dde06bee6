/*
 * Gives typed access to the viewer layout's image and close button. inflate creates the view tree,
 * while bind wraps an existing root. The constructor looks both children up once, so later field
 * reads do no searching.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jsibbold.zoomage.ZoomageView;

/** A full-screen image viewer: the zoomable image and a close button. */
public final class ViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZoomageView zoomageView;
    @NonNull
    public final ImageView closeButton;

    private ViewerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.zoomageView = SearchBinding.find(rootView, R.id.zoomageView);
        this.closeButton = SearchBinding.find(rootView, R.id.closeButton);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params still apply; the root is added only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.viewer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ViewerBinding bind(@NonNull View root) {
        // The cast throws ClassCastException if root is not a ConstraintLayout.
        return new ViewerBinding((ConstraintLayout) root);
    }
}
