/*
 * View binding for a rounded item layout. Its ConstraintLayout root holds a Lottie animation view,
 * a rounded-corner cover image, an options Img and a Txt title. bind resolves each child in order,
 * but content is not looked up: it is the root view itself, so root and content refer to the same
 * object. A missing child ends the lookups with an exception naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class ItemRoundBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final LottieAnimationView animationView;

    @NonNull public final ImageViewRoundedCorners ivCover;

    @NonNull public final Img ivOptions;

    @NonNull public final ConstraintLayout content;

    @NonNull public final Txt tvTitle;

    public ItemRoundBinding(@NonNull final ConstraintLayout root,
            @NonNull final LottieAnimationView animationView,
            @NonNull final ImageViewRoundedCorners ivCover, @NonNull final Img ivOptions,
            @NonNull final ConstraintLayout content, @NonNull final Txt tvTitle) {
        this.root = root;
        this.animationView = animationView;
        this.ivCover = ivCover;
        this.ivOptions = ivOptions;
        this.content = content;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRoundBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The item is inflated detached so the call returns its root. The parent supplies layout
        // params, and the item is attached below only if requested.
        final View root = inflater.inflate(R.layout.item_round, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the error path after this block can name the view that
        // was not found.
        missingId: {
            id = R.id.animationView;
            final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.ivCover;
            final ImageViewRoundedCorners ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivOptions;
            final Img ivOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            // content is the root itself, cast to ConstraintLayout, so no lookup can fail for it.
            // A root of another type throws ClassCastException here.
            final ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            final Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemRoundBinding((ConstraintLayout) rootView, animationView, ivCover, ivOptions,
                    content, tvTitle);
        }
        // Only the ids of the four looked-up views (animationView, ivCover, ivOptions, tvTitle)
        // can reach this error path.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
