/*
 * Wraps the inflated visualizer8 layout in a typed handle. inflate creates the view tree and
 * passes it to bind, which looks among the root's descendants for the visualizer child and fails
 * fast when none exists. The root and the child remain reachable through the final fields.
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
import com.chibde.visualizer.CircleBarVisualizer;

/** Visualizer style 8 (layout visualizer8): a CircleBarVisualizer over the whole view. */
public final class Visualizer8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleBarVisualizer visualizer;

  private Visualizer8Binding(@NonNull FrameLayout rootView, @NonNull CircleBarVisualizer visualizer) {
    this.rootView = rootView;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Visualizer8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Visualizer8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only; the root is added when attachToParent
    // is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.visualizer8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Visualizer8Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.visualizer;
    CircleBarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
    if (visualizer == null) {
      // An absent child makes binding fail here with its resource name, so the visualizer field
      // always holds a view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new Visualizer8Binding((FrameLayout) rootView, visualizer);
  }
}
