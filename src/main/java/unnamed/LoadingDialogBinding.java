/*
 * Holds the loading dialog's views, so callers reach the title and description without looking
 * them up. inflate builds the layout and hands it to bind, which finds both text views by id and
 * fails at once if either is missing. The layout's root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The loading dialog (layout loading_dialog): a spinner with a title and a description. */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView desc) {
    this.rootView = rootView;
    this.title = title;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so bind runs on the new view itself; attaching
    // is done by hand afterward.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      // The message names the missing view's resource, which shows which id the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.desc;
    TextView desc = ViewBindings.findChildViewById(rootView, id);
    if (desc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws if the layout's root is not a ConstraintLayout.
    return new LoadingDialogBinding((ConstraintLayout) rootView, title, desc);
  }
}
