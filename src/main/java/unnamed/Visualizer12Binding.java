/*
 * Wraps the inflated visualizer12 layout in a typed handle. inflate creates the view tree and
 * delegates to bind, which requires the visualizer child and throws if it cannot be found. The
 * root and the child stay available through the final fields.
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
import com.chibde.visualizer.SquareBarVisualizer;

/** Visualizer style 12 (layout visualizer12): a SquareBarVisualizer over the whole view. */
public final class Visualizer12Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareBarVisualizer visualizer;

  private Visualizer12Binding(@NonNull FrameLayout rootView, @NonNull SquareBarVisualizer visualizer) {
    this.rootView = rootView;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Visualizer12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Visualizer12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; the root joins it only when
    // attachToParent is true, and that case throws if parent is null.
    View root = inflater.inflate(R.layout.visualizer12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Visualizer12Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.visualizer;
    SquareBarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
    if (visualizer == null) {
      // Failing here with the missing id's resource name keeps the non-null promise on the
      // visualizer field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new Visualizer12Binding((FrameLayout) rootView, visualizer);
  }
}
