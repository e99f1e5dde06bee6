package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * Holds the views of one item layout, each looked up once by ID.
 */
public final class ItemBinding2 implements ViewBinding {
    @NonNull public final RelativeLayout root;

    @NonNull public final ConstraintLayout layoutContainer;

    @NonNull public final ImageViewRoundedCorners imageCorners;

    @NonNull public final Img image;

    @NonNull public final Txt title;

    @NonNull public final Txt subtitle;

    public ItemBinding2(@NonNull final RelativeLayout root,
            @NonNull final ConstraintLayout layoutContainer,
            @NonNull final ImageViewRoundedCorners imageCorners, @NonNull final Img image,
            @NonNull final Txt title, @NonNull final Txt subtitle) {
        this.root = root;
        this.layoutContainer = layoutContainer;
        this.imageCorners = imageCorners;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false lets parent only supply layout params; the view is
        // added by hand below.
        final View root = inflater.inflate(ItemLayouts.item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so breaking out of this block reports exactly the
        // view that was missing.
        missingId: {
            id = IdRes.layoutContainer;
            final ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = IdRes.imageCorners;
            final ImageViewRoundedCorners imageCorners = ViewBindings.findChildViewById(rootView, id);
            if (imageCorners == null) {
                break missingId;
            }

            id = IdRes.image;
            final Img image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = IdRes.title;
            final Txt title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdRes.subtitle;
            final Txt subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout; any other root type fails with a
            // ClassCastException.
            return new ItemBinding2((RelativeLayout) rootView, layoutContainer, imageCorners, image,
                    title, subtitle);
        }
        // getResourceName turns the numeric ID into its resource name for a readable error
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
