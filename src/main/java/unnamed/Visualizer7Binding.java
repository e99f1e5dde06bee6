/*
 * Wraps the inflated visualizer7 layout in a typed handle. inflate builds the view tree, and bind
 * then locates the visualizer child, throwing if the layout lacks it. Callers then use the final
 * fields for the root and the child.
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
import com.chibde.visualizer.LineBarVisualizer;

/** Visualizer style 7 (layout visualizer7): a LineBarVisualizer over the whole view. */
public final class Visualizer7Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineBarVisualizer visualizer;

  private Visualizer7Binding(@NonNull FrameLayout rootView, @NonNull LineBarVisualizer visualizer) {
    this.rootView = rootView;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Visualizer7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Visualizer7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still takes layout params from parent; the view is added only on
    // request, and that request throws if parent is null.
    View root = inflater.inflate(R.layout.visualizer7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Visualizer7Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.visualizer;
    LineBarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
    if (visualizer == null) {
      // The missing id's resource name goes into the exception, so a layout without the child
      // fails at bind time.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new Visualizer7Binding((FrameLayout) rootView, visualizer);
  }
}
