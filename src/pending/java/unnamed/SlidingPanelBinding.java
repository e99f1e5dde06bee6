package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.VerticalSeekbar;
import siva.nimmala.m7pro.ui.views.VerticalText;

/**
 * View binding for the sliding panel layout. Every field except innerPanel is a view found by ID
 * under the root, and root and slidingPanel hold the same SlidingUpPanelLayout instance.
 */
public final class SlidingPanelBinding implements ViewBinding {
    public final SlidingUpPanelLayout root;
    public final CarouselRecyclerview carousel;
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final Group group;
    public final Img img1;
    public final Img img10;
    public final Img img11;
    public final Img img12;
    public final Img img13;
    public final Img img14;
    public final Img img15;
    public final Img img16;
    public final Img img2;
    public final Img img3;
    public final Img img4;
    public final Img img5;
    public final Img img6;
    public final Img img7;
    public final Img img8;
    public final Img img9;
    public final InnerPanelBinding innerPanel;
    public final AppCompatSeekBar seekBar;
    public final VerticalSeekbar verticalSeekBar;
    public final SlidingUpPanelLayout slidingPanel;
    public final VerticalText text1;
    public final VerticalText text2;
    public final VerticalText text3;

    /**
     * Parameter order differs from field declaration order: img1..img16 come in numeric order here
     * while the fields are declared img1, img10..img16, img2..img9, so callers must pass the
     * images by position, not by field listing.
     */
    public SlidingPanelBinding(SlidingUpPanelLayout root, CarouselRecyclerview carousel, ConstraintLayout rootLayout, CardView cardView, Group group, Img img1, Img img2, Img img3, Img img4, Img img5, Img img6, Img img7, Img img8, Img img9, Img img10, Img img11, Img img12, Img img13, Img img14, Img img15, Img img16, InnerPanelBinding innerPanel, AppCompatSeekBar seekBar, VerticalSeekbar verticalSeekBar, SlidingUpPanelLayout slidingPanel, VerticalText text1, VerticalText text2, VerticalText text3) {
        this.root = root;
        this.carousel = carousel;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.group = group;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.img8 = img8;
        this.img9 = img9;
        this.img10 = img10;
        this.img11 = img11;
        this.img12 = img12;
        this.img13 = img13;
        this.img14 = img14;
        this.img15 = img15;
        this.img16 = img16;
        this.innerPanel = innerPanel;
        this.seekBar = seekBar;
        this.verticalSeekBar = verticalSeekBar;
        this.slidingPanel = slidingPanel;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public SlidingUpPanelLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent forced to false and adds the view afterwards, so bind always
     * receives the inflated root itself rather than the parent. If attachToParent is true, parent
     * must not be null, or addView throws.
     */
    public static SlidingPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ItemLayouts.slidingPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. The id
     * variable always holds the ID that failed, and that ID names the view in the exception.
     */
    public static SlidingPanelBinding bind(View rootView) {
        int id;
        // Each lookup sets id before the search so a break out of this block reports the right
        // resource. A new lookup added without updating id would name the previous view in the
        // error.
        missingId: {
            id = IdRes.carousel;
            CarouselRecyclerview carousel = (CarouselRecyclerview) ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) break missingId;

            id = IdRes.rootLayout;
            ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) break missingId;

            id = IdRes.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) break missingId;

            id = IdRes.group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) break missingId;

            id = IdRes.img1;
            Img img1 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) break missingId;

            id = IdRes.img2;
            Img img2 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) break missingId;

            id = IdRes.img3;
            Img img3 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) break missingId;

            id = IdRes.img4;
            Img img4 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) break missingId;

            id = IdRes.img5;
            Img img5 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) break missingId;

            id = IdRes.img6;
            Img img6 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img6 == null) break missingId;

            id = IdRes.img7;
            Img img7 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img7 == null) break missingId;

            id = IdRes.img8;
            Img img8 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img8 == null) break missingId;

            id = IdRes.img9;
            Img img9 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img9 == null) break missingId;

            id = IdRes.img10;
            Img img10 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img10 == null) break missingId;

            id = IdRes.img11;
            Img img11 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img11 == null) break missingId;

            id = IdRes.img12;
            Img img12 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img12 == null) break missingId;

            id = IdRes.img13;
            Img img13 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img13 == null) break missingId;

            id = IdRes.img14;
            Img img14 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img14 == null) break missingId;

            id = IdRes.img15;
            Img img15 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img15 == null) break missingId;

            id = IdRes.img16;
            Img img16 = (Img) ViewBindings.findChildViewById(rootView, id);
            if (img16 == null) break missingId;

            // innerPanel is found as a plain View and then bound with its own binding. That nested
            // bind can throw for its own missing children before the remaining IDs here are
            // checked.
            id = IdRes.innerPanel;
            View innerPanel = ViewBindings.findChildViewById(rootView, id);
            if (innerPanel == null) break missingId;
            InnerPanelBinding re = InnerPanelBinding.bind(innerPanel);

            id = IdRes.seekBar;
            AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) break missingId;

            id = IdRes.verticalSeekBar;
            VerticalSeekbar verticalSeekBar = (VerticalSeekbar) ViewBindings.findChildViewById(rootView, id);
            if (verticalSeekBar == null) break missingId;

            // The root itself is the sliding panel. A root that is not a SlidingUpPanelLayout
            // fails here with ClassCastException, not with the missing-ID error.
            SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

            id = IdRes.text1;
            VerticalText text1 = (VerticalText) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) break missingId;

            id = IdRes.text2;
            VerticalText text2 = (VerticalText) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) break missingId;

            id = IdRes.text3;
            VerticalText text3 = (VerticalText) ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) break missingId;

            return new SlidingPanelBinding(slidingPanel, carousel, rootLayout, cardView, group, img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14, img15, img16, re, seekBar, verticalSeekBar, slidingPanel, text1, text2, text3);
        }

        // Reached only through a break, so id is the first required view that was not found.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
