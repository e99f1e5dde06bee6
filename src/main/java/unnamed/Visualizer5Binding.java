/*
 * Wraps the inflated visualizer5 layout in a typed handle. inflate creates the view tree, and bind
 * then finds the required visualizer child or throws. From then on, the root and the child are
 * read from the final fields.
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
import siva.nimmala.audiovisualizer.visualizer.HiFiVisualizer;

/** Visualizer style 5 (layout visualizer5): a HiFiVisualizer over the whole view. */
public final class Visualizer5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiFiVisualizer visualizer;

  private Visualizer5Binding(@NonNull FrameLayout rootView, @NonNull HiFiVisualizer visualizer) {
    this.rootView = rootView;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Visualizer5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Visualizer5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached for correct layout params, then added only if attachToParent
    // is true, which fails when parent is null.
    View root = inflater.inflate(R.layout.visualizer5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Visualizer5Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.visualizer;
    HiFiVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
    if (visualizer == null) {
      // Rejects a layout lacking the child right away, naming its resource, instead of leaving the
      // field null.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new Visualizer5Binding((FrameLayout) rootView, visualizer);
  }
}
