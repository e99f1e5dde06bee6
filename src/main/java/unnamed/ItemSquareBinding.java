/*
 * Binds the views of one list item layout to typed fields. bind finds four child views by ID under
 * the item root in a fixed order and throws NullPointerException naming the first one it can't
 * find. inflate inflates the item layout and passes its root to bind. The root itself becomes
 * rootView, so it must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class ItemSquareBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final Img ivOptions;
    public final ConstraintLayout rootView;
    public final Img ivCover;
    public final Txt tvTitle;

    /**
     * Both Img arguments share a type: the first goes to ivOptions and the second to ivCover,
     * matching the order in which bind finds them.
     */
    public ItemSquareBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, Img img, Img img2, Txt txt) {
        this.rootView = constraintLayout;
        this.animationView = lottieAnimationView;
        this.ivOptions = img;
        this.ivCover = img2;
        this.tvTitle = txt;
    }

    /**
     * id is updated before each lookup, so the exception below reports the view that was missing;
     * for example, a missing ivCover throws before tvTitle is searched.
     */
    public static ItemSquareBinding bind(View view) {
        int id = R.id.animationView;
        LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, id);
        if (lottieAnimationView != null) {
            id = R.id.ivOptions;
            Img img = ViewBindings.findChildViewById(view, id);
            if (img != null) {
                id = R.id.ivCover;
                Img img2 = ViewBindings.findChildViewById(view, id);
                if (img2 != null) {
                    id = R.id.tvTitle;
                    Txt txt = ViewBindings.findChildViewById(view, id);
                    if (txt != null) {
                        // A root that isn't a ConstraintLayout throws ClassCastException at this
                        // cast.
                        return new ItemSquareBinding((ConstraintLayout) view, lottieAnimationView, img, img2, txt);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with the parent's layout params but attaches only when attachToParent is true.
     * attachToParent true with a null viewGroup throws NullPointerException.
     */
    public static ItemSquareBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.item_square, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
