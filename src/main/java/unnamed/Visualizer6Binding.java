/*
 * Wraps the inflated visualizer6 layout in a typed handle. inflate produces the view tree and
 * calls bind, which requires the visualizer child and fails fast without it. The root and the
 * child are then available as final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import siva.nimmala.audiovisualizer.visualizer.WaveVisualizer;

/** Visualizer style 6 (layout visualizer6): a WaveVisualizer over the whole view. */
public final class Visualizer6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WaveVisualizer visualizer;

  private Visualizer6Binding(@NonNull FrameLayout rootView, @NonNull WaveVisualizer visualizer) {
    this.rootView = rootView;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Visualizer6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Visualizer6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params at inflation; the root is attached only when asked, and
    // attaching to a null parent throws.
    View root = inflater.inflate(R.layout.visualizer6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Visualizer6Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.visualizer;
    WaveVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
    if (visualizer == null) {
      // When the child is missing, binding fails here with the id's resource name rather than
      // yielding a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new Visualizer6Binding((FrameLayout) rootView, visualizer);
  }
}
