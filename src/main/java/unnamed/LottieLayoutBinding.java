/*
 * Gives typed access to a constraint layout that holds a Lottie animation view, three Img views
 * and two Txt views. inflate creates the layout without attaching it, adds it to the parent itself
 * if asked, and passes the root to bind. bind looks the children up in a fixed order and throws at
 * the first one that is absent. The root view also fills the inner layout field.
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

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class LottieLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final Img centerImage;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Img leftImage;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final Img rightImage;

    @NonNull
    public final Txt subtitleText;

    @NonNull
    public final Txt titleText;

    public LottieLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView animation,
            @NonNull Img leftImg,
            @NonNull Img centerImg,
            @NonNull Img rightImg,
            @NonNull ConstraintLayout innerLayout,
            @NonNull Txt titleTxt,
            @NonNull Txt subtitleTxt
    ) {
        this.root = rootLayout;
        this.animationView = animation;
        this.leftImage = leftImg;
        this.centerImage = centerImg;
        this.rightImage = rightImg;
        this.innerLayout = innerLayout;
        this.titleText = titleTxt;
        this.subtitleText = subtitleTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, not the parent, which
        // bind requires.
        View root = inflater.inflate(CardLayouts.lottieLayout, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieLayoutBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so the error at the end names
        // whichever one was missing.
        int id = LottieLayoutIds.animationView;

        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animation != null) {
            id = LottieLayoutIds.leftImage;

            Img leftImg = (Img) ViewBindings.findChildViewById(rootView, id);
            if (leftImg != null) {
                id = LottieLayoutIds.centerImage;

                Img centerImg = (Img) ViewBindings.findChildViewById(rootView, id);
                if (centerImg != null) {
                    id = LottieLayoutIds.rightImage;

                    Img rightImg = (Img) ViewBindings.findChildViewById(rootView, id);
                    if (rightImg != null) {
                        // No lookup happens here: the root itself is cast and reused as the inner
                        // layout, so it must be a ConstraintLayout or the cast throws before the
                        // text views are checked.
                        ConstraintLayout innerLayout = (ConstraintLayout) rootView;
                        id = LottieLayoutIds.titleText;

                        Txt title = (Txt) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = LottieLayoutIds.subtitleText;

                            Txt subtitle = (Txt) ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                // The same ConstraintLayout goes to both root and innerLayout, so
                                // the two fields always refer to one view.
                                return new LottieLayoutBinding(innerLayout, animation, leftImg, centerImg, rightImg, innerLayout, title, subtitle);
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; getResourceName turns the id into its resource name
        // for the message and throws if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
