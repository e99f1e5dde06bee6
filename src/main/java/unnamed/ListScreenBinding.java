/*
 * Binds a screen layout whose root is a MotionLayout to typed references for its app bar, layouts,
 * compose host, fast scroller, six images, divider, two lists and two text views. inflate creates
 * the view tree detached, optionally attaches it to the parent, and hands it to bind. bind
 * resolves each child by ID one after another and fails on the first one that is absent. The
 * resulting object only holds the references it was given, which callers read through its public
 * fields or getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import siva.nimmala.fastscroll.FastScroller;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * Holds final references only; nothing is looked up again after construction, so a binding stays
 * tied to the one view tree passed to bind.
 */
public final class ListScreenBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout constraintLayout;
    public final ComposeView composeView;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Kept as a plain View because bind resolves the divider ID without a cast, so any view type
     * is accepted under that ID.
     */
    public final View divider;
    public final FastScroller fastScroller;
    /**
     * Set by bind to the same root object as motionLayout, so both fields refer to one
     * MotionLayout rather than to a child found by ID.
     */
    public final MotionLayout mainMotionLayout;
    public final Img imageFive;
    public final Img imageFour;
    public final Img imageOne;
    public final Img imageSix;
    public final Img imageThree;
    public final Img imageTwo;
    public final MotionLayout motionLayout;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final Txt subtitleText;
    public final Txt titleText;

    /**
     * Parameters come in a different order from the field declarations: the root first, then app
     * bar and layouts, images one to six, divider, the second MotionLayout, both lists, then title
     * and subtitle; callers must pass them positionally in this order.
     */
    public ListScreenBinding(MotionLayout motionLayout, AppBarLayout appBar, ConstraintLayout constraintLayout, ComposeView composeView, CoordinatorLayout coordinatorLayout, FastScroller fastScroller, Img imageOne, Img imageTwo, Img imageThree, Img imageFour, Img imageFive, Img imageSix, View divider, MotionLayout mainMotionLayout, RecyclerView recyclerOne, RecyclerView recyclerTwo, Txt titleText, Txt subtitleText) {
        this.motionLayout = motionLayout;
        this.appBar = appBar;
        this.constraintLayout = constraintLayout;
        this.composeView = composeView;
        this.coordinatorLayout = coordinatorLayout;
        this.fastScroller = fastScroller;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.divider = divider;
        this.mainMotionLayout = mainMotionLayout;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Performs sixteen lookups with ViewBindings.findChildViewById, each nested inside the
     * previous success check, so a later ID is only searched once every earlier one has been
     * found. The variable i is reassigned just before each lookup, which leaves it holding the ID
     * that returned null when the chain breaks.
     */
    public static ListScreenBinding bind(View view) {
        int i = ViewIds.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = ViewIds.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = ViewIds.composeView;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
                if (composeView != null) {
                    i = ViewIds.coordinatorLayout;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
                    if (coordinatorLayout != null) {
                        i = ViewIds.fastScroller;
                        FastScroller fastScroller = (FastScroller) ViewBindings.findChildViewById(view, i);
                        if (fastScroller != null) {
                            i = ViewIds.imageOne;
                            Img img = (Img) ViewBindings.findChildViewById(view, i);
                            if (img != null) {
                                i = ViewIds.imageTwo;
                                Img img2 = (Img) ViewBindings.findChildViewById(view, i);
                                if (img2 != null) {
                                    i = ViewIds.imageThree;
                                    Img img3 = (Img) ViewBindings.findChildViewById(view, i);
                                    if (img3 != null) {
                                        i = ViewIds.imageFour;
                                        Img img4 = (Img) ViewBindings.findChildViewById(view, i);
                                        if (img4 != null) {
                                            i = ViewIds.imageFive;
                                            Img img5 = (Img) ViewBindings.findChildViewById(view, i);
                                            if (img5 != null) {
                                                i = ViewIds.imageSix;
                                                Img img6 = (Img) ViewBindings.findChildViewById(view, i);
                                                if (img6 != null) {
                                                    i = ViewIds.divider;
                                                    View divider = ViewBindings.findChildViewById(view, i);
                                                    if (divider != null) {
                                                        // The root is cast here rather than looked up; if
                                                        // the passed view is not a MotionLayout this throws
                                                        // ClassCastException instead of the missing-view
                                                        // error below.
                                                        MotionLayout motionLayout = (MotionLayout) view;
                                                        i = ViewIds.recyclerOne;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                        if (recyclerView != null) {
                                                            i = ViewIds.recyclerTwo;
                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                            if (recyclerView2 != null) {
                                                                i = ViewIds.titleText;
                                                                Txt txt = (Txt) ViewBindings.findChildViewById(view, i);
                                                                if (txt != null) {
                                                                    i = ViewIds.subtitleText;
                                                                    Txt txt2 = (Txt) ViewBindings.findChildViewById(view, i);
                                                                    if (txt2 != null) {
                                                                        // The same root is passed for both the motionLayout
                                                                        // and mainMotionLayout parameters.
                                                                        return new ListScreenBinding(motionLayout, appBarLayout, constraintLayout, composeView, coordinatorLayout, fastScroller, img, img2, img3, img4, img5, img6, divider, motionLayout, recyclerView, recyclerView2, txt, txt2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if appBar through imageTwo
        // resolve but imageThree does not, i still equals ViewIds.imageThree, and the message ends
        // with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own root, then adds it
     * to root by hand if asked; root still supplies layout parameters during inflation. With
     * attachToRoot true, root must be non-null or addView fails.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.listScreen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public MotionLayout getRoot() {
        return this.motionLayout;
    }
}
