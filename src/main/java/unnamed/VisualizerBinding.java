/*
 * View binding for the visualizer layout. inflate creates the view, adds it to a parent if asked,
 * and hands it to bind. bind finds the BarVisualizer child and wraps it with the root, and the
 * root RelativeLayout fills both rootView and visualizer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chibde.visualizer.BarVisualizer;

public final class VisualizerBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout visualizer;
    public final BarVisualizer visualizerView;

    public VisualizerBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, BarVisualizer barVisualizer) {
        this.rootView = relativeLayout;
        this.visualizer = relativeLayout2;
        this.visualizerView = barVisualizer;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated unattached and added only when attachToParent is true, so the inflated
     * view is what gets bound. With attachToParent true, viewGroup must be non-null.
     */
    public static VisualizerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false still lets the inflater build layout params
        // from the parent without attaching the view.
        View inflate = layoutInflater.inflate(R.layout.visualizer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static VisualizerBinding bind(View view) {
        // The cast runs before the child lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before any missing-view check.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        BarVisualizer barVisualizer = (BarVisualizer) ViewBindings.findChildViewById(view, R.id.visualizer_view);
        if (barVisualizer != null) {
            // The same root object is passed as both rootView and visualizer.
            return new VisualizerBinding(relativeLayout, relativeLayout, barVisualizer);
        }
        // Thrown when the visualizer_view child is absent; the message carries that ID's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.visualizer_view)));
    }
}
