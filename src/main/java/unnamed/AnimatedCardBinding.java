/*
 * Binds a card layout whose root is a ConstraintLayout holding a Lottie animation view, three Img
 * views and a Txt view, and exposes them as final fields. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, and then hands it to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all five are found. The first
 * child that is missing stops the lookup and is reported by its resource name in a
 * NullPointerException.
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

public final class AnimatedCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LottieAnimationView animationView;

    public final Img firstImage;

    public final Img secondImage;

    public final Img thirdImage;

    public final Txt titleText;

    public AnimatedCardBinding(ConstraintLayout rootView, LottieAnimationView animationView, Img firstImage, Img secondImage, Img thirdImage, Txt titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The variable i always holds the id of the lookup that ran last, so when a lookup returns
     * null the message names exactly that view. The root itself must be a ConstraintLayout, or the
     * cast in the return throws ClassCastException.
     */
    public static AnimatedCardBinding bind(View view) {

        int i = CardViewIds.animationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (animationView != null) {
            i= CardViewIds.firstImage;
            Img firstImage = (Img) ViewBindings.findChildViewById(view, i);
            if (firstImage != null) {
                i=CardViewIds.secondImage;
                Img secondImage = (Img) ViewBindings.findChildViewById(view, i);
                if (secondImage != null) {
                    i= CardViewIds.thirdImage;
                    Img thirdImage = (Img) ViewBindings.findChildViewById(view, i);
                    if (thirdImage != null) {
                        i=CardViewIds.titleText;
                        Txt titleText = (Txt) ViewBindings.findChildViewById(view, i);
                        if (titleText != null) {
                            return new AnimatedCardBinding((ConstraintLayout) view, animationView, firstImage, secondImage, thirdImage, titleText);
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks failed, with i still set to the id that was
        // not found.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public static AnimatedCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params for the
        // root, and attachment is left to the explicit addView below.
        View view =inflater.inflate(CardLayouts.animatedCard,parent,false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
