/*
 * Binds the full_screen_view layout: a ConstraintLayout root holding an image, two texts and a
 * close image. bind looks each one up by id through required, which throws naming the first
 * missing one. inflate feeds bind the freshly inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A full-screen image preview with its title, subtitle and a close button. */
public final class FullScreenViewBinding implements ViewBinding {

    /**
     * These fields carry no null annotations, but bind never passes null to the constructor.
     */
    public final ConstraintLayout rootView;

    public final ImageView zoomageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView closeButton;

    private FullScreenViewBinding(ConstraintLayout rootView, ImageView zoomageView, TextView titleView,
                                  TextView subtitleView, ImageView closeButton) {
        this.rootView = rootView;
        this.zoomageView = zoomageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FullScreenViewBinding bind(View rootView) {
        ImageView zoomageView = required(rootView, R.id.zoomageView);
        TextView titleView = required(rootView, R.id.titleView);
        TextView subtitleView = required(rootView, R.id.subtitleView);
        ImageView closeButton = required(rootView, R.id.closeButton);
        // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
        return new FullScreenViewBinding((ConstraintLayout) rootView, zoomageView, titleView, subtitleView, closeButton);
    }

    public static FullScreenViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not the parent, comes back. A true flag
        // with a null parent throws.
        View view = inflater.inflate(R.layout.full_screen_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * T is taken from the variable the result is assigned to. A view of another type fails with
     * ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
