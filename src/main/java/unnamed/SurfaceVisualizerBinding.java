/*
 * Binds the surface_visualizer layout, a FrameLayout root holding one SurfaceView. Both inflate
 * overloads build the layout unattached and pass it to bind, which finds the SurfaceView by id and
 * casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Surface visualizer styles (layout surface_visualizer): the SurfaceView the renderers draw on. */
public final class SurfaceVisualizerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView svVisualizer;

  private SurfaceVisualizerBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView svVisualizer) {
    this.rootView = rootView;
    this.svVisualizer = svVisualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the layout's root are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfaceVisualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root bind needs;
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.surface_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfaceVisualizerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.svVisualizer;
    SurfaceView svVisualizer = ViewBindings.findChildViewById(rootView, id);
    // A missing SurfaceView throws NullPointerException naming the id's resource.
    if (svVisualizer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SurfaceVisualizerBinding((FrameLayout) rootView, svVisualizer);
  }
}
