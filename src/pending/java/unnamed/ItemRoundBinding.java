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

/**
 * Holds the views of the round item layout, each looked up once by ID.
 */
public final class ItemRoundBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final LottieAnimationView animation;

    @NonNull public final ImageViewRoundedCorners imageCorners;

    @NonNull public final Img image;

    @NonNull public final ConstraintLayout content;

    @NonNull public final Txt label;

    public ItemRoundBinding(@NonNull final ConstraintLayout root,
            @NonNull final LottieAnimationView animation,
            @NonNull final ImageViewRoundedCorners imageCorners, @NonNull final Img image,
            @NonNull final ConstraintLayout content, @NonNull final Txt label) {
        this.root = root;
        this.animation = animation;
        this.imageCorners = imageCorners;
        this.image = image;
        this.content = content;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRoundBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false lets parent only supply layout params; the view is
        // added by hand below.
        final View root = inflater.inflate(CardLayouts.itemRound, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so breaking out reports exactly the view that was
        // missing.
        missingId: {
            id = CardIds.animation;
            final LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = CardIds.imageCorners;
            final ImageViewRoundedCorners imageCorners = ViewBindings.findChildViewById(rootView, id);
            if (imageCorners == null) {
                break missingId;
            }

            id = CardIds.image;
            final Img image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // content is the root view itself, not a child, so root and content refer to the same
            // ConstraintLayout and content can never be missing.
            final ConstraintLayout content = (ConstraintLayout) rootView;

            id = CardIds.label;
            final Txt label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ItemRoundBinding((ConstraintLayout) rootView, animation, imageCorners, image,
                    content, label);
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
