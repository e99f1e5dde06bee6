/*
 * Binds a layout whose root is a CoordinatorLayout containing a FrameLayout content area. inflate
 * inflates the layout detached, adds it to the parent when asked, and then calls bind. bind looks
 * up the frame by id and throws a NullPointerException naming that id's resource when the frame is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorFrameBinding implements ViewBinding {

    public final CoordinatorLayout rootView;

    public final FrameLayout content;

    public CoordinatorFrameBinding(CoordinatorLayout rootView, FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CoordinatorFrameBinding bind(View rootView) {
        // The view passed in must itself be a CoordinatorLayout, or the cast in the return throws
        // ClassCastException.
        int id= IdRes.frameContent;        FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }


        return new CoordinatorFrameBinding((CoordinatorLayout) rootView, content);
    }

    public static CoordinatorFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent without attaching, so the parent's layout
        // params apply before any addView.
        View view =inflater.inflate(ItemLayouts.coordinatorFrame,parent,false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
