/*
 * Binds one activity layout's views to typed fields. bind looks up five child views by ID under a
 * given root and fails on the first one it can't find. The inflate methods inflate the layout
 * first and hand its root to bind. The root passed to bind becomes rootView, which getRoot
 * returns, so that root has to be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magicfluids.ClickableGLSurfaceView;

public final class ActivityM7PlayerBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ClickableGLSurfaceView clickableSurfaceView;
    /**
     * Holds the view found under ViewIds.panelOne.
     */
    public final FrameLayout flVisualization;
    public final FrameLayout panelTwo;
    public final ConstraintLayout rootView;
    public final ComposeView particleView;

    /**
     * The first ConstraintLayout is the root and the second is the content layout; both have the
     * same type, so swapping them still compiles but binds the wrong views.
     */
    public ActivityM7PlayerBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ClickableGLSurfaceView clickableGLSurfaceView, FrameLayout frameLayout, FrameLayout frameLayout2, ComposeView composeView2) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.clickableSurfaceView = clickableGLSurfaceView;
        this.flVisualization = frameLayout;
        this.panelTwo = frameLayout2;
        this.particleView = composeView2;
    }

    /**
     * Each lookup stores its ID in id before searching, so when one returns null, id still names
     * that view. For example, a missing glSurfaceView stops the chain before either panel is
     * searched, and the message names glSurfaceView's resource.
     */
    public static ActivityM7PlayerBinding bind(View view) {
        int id = ViewIds.contentLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = ViewIds.glSurfaceView;
            ClickableGLSurfaceView clickableGLSurfaceView = ViewBindings.findChildViewById(view, id);
            if (clickableGLSurfaceView != null) {
                id = ViewIds.panelOne;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = ViewIds.panelTwo;
                    FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
                    if (frameLayout2 != null) {
                        id = ViewIds.composeView;
                        ComposeView composeView = ViewBindings.findChildViewById(view, id);
                        if (composeView != null) {
                            // A root that isn't a ConstraintLayout throws ClassCastException here,
                            // after all five children were found.
                            return new ActivityM7PlayerBinding((ConstraintLayout) view, constraintLayout, clickableGLSurfaceView, frameLayout, frameLayout2, composeView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent, so the inflated root gets no parent layout params and stays unattached.
     */
    public static ActivityM7PlayerBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    public static ActivityM7PlayerBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params are applied, then attaches by
        // hand only when attachToParent is true. attachToParent true with a null viewGroup throws
        // NullPointerException.
        View v = layoutInflater.inflate(LayoutIds.activityM7Player, viewGroup, false);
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
