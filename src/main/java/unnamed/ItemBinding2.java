/*
 * View binding for an item layout. Its RelativeLayout root contains a ConstraintLayout container,
 * two Img views and two Txt views. inflate builds the view detached and adds it to the parent only
 * if asked. bind resolves the five children in order and throws with the resource name of the
 * first one missing.
 */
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

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class ItemBinding2 implements ViewBinding {
    @NonNull public final RelativeLayout root;

    @NonNull public final ConstraintLayout container;

    @NonNull public final Img ivSelection;

    @NonNull public final Img ivCover;

    @NonNull public final Txt title;

    @NonNull public final Txt tvTitle;

    public ItemBinding2(@NonNull final RelativeLayout root,
            @NonNull final ConstraintLayout container,
            @NonNull final Img ivSelection, @NonNull final Img ivCover,
            @NonNull final Txt title, @NonNull final Txt tvTitle) {
        this.root = root;
        this.container = container;
        this.ivSelection = ivSelection;
        this.ivCover = ivCover;
        this.title = title;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The item is inflated detached, so the returned view is the item root itself, and the
        // parent only supplies layout params.
        final View root = inflater.inflate(ItemLayouts.item, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path, with id still set to the lookup that failed.
        missingId: {
            id = R.id.container;
            final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivSelection;
            final Img ivSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivSelection == null) {
                break missingId;
            }

            id = R.id.ivCover;
            final Img ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // title and tvTitle are separate views with distinct ids, and both are required.
            id = IdRes.title;
            final Txt title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast requires the inflated root to
            // be a RelativeLayout.
            return new ItemBinding2((RelativeLayout) rootView, container, ivSelection, ivCover,
                    title, tvTitle);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
