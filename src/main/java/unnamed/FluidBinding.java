/*
 * View binding for the fluid layout, a FrameLayout root that holds one GLSurfaceView. bind looks
 * the surface up by id and fails fast with the missing view's resource name. A layout without
 * glSurface is therefore caught when binding, not at first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/** The fluid screen (layout fluid): the GL surface the simulation draws on. */
public final class FluidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GLSurfaceView glSurface;

  private FluidBinding(@NonNull FrameLayout rootView, @NonNull GLSurfaceView glSurface) {
    this.rootView = rootView;
    this.glSurface = glSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FluidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FluidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.fluid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FluidBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.glSurface;
    GLSurfaceView glSurface = ViewBindings.findChildViewById(rootView, id);
    if (glSurface == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast without a check, so a root that is not a FrameLayout throws
    // ClassCastException.
    return new FluidBinding((FrameLayout) rootView, glSurface);
  }
}
