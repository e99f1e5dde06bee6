/*
 * View binding for a RelativeLayout row with an Img child and a Txt child, located by id. inflate
 * builds the view and optionally adds it to the parent, then bind checks that both children exist
 * before making the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class LayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final Img image;
    public final Txt text;

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachParent) {
        // attachToRoot is false, so the parent only supplies layout params and addView below
        // attaches the view.
        View inflate = inflater.inflate(ItemLayouts.imageWithText, parent, false);
        if (attachParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBinding bind(View rootView) {
        int id = ViewIds.imageView;
        // The image is checked before the text, so when both are missing the exception names only
        // the image id, using the name from getResourceName.
        Img img = (Img) ViewBindings.findChildViewById(rootView, id);
        if (img != null) {
            int id2 = ViewIds.textView;
            Txt txt = (Txt) ViewBindings.findChildViewById(rootView, id2);
            if (txt != null) {
                // The cast fails with ClassCastException if the layout root is not a
                // RelativeLayout.
                return new LayoutBinding((RelativeLayout) rootView, img, txt);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LayoutBinding(RelativeLayout rootView, Img image, Txt text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }
}
