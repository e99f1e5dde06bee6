/*
 * Binds a ConstraintLayout root that holds a ComposeView and an included sub-layout. The
 * sub-layout's own views are reached through an IncludedItemBinding. inflate and inflateUnattached
 * build the tree, and bind resolves both children by id. A missing child ends in a
 * NullPointerException naming the first id that was not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludedItemBinding contentBinding;

  @NonNull
  public final ComposeView composeView;

  /**
   * Parameter and field names differ: composeViewContainer is stored as composeView and
   * composeViewContent as contentBinding.
   */
  public ComposeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewContainer,
      @NonNull IncludedItemBinding composeViewContent) {
    this.rootView = rootView;
    this.contentBinding = composeViewContent;
    this.composeView = composeViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewBinding inflateUnattached(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeViewBinding bind(@NonNull View rootView) {
    View composeViewContent;
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compose_view_container;
      ComposeView composeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeViewContainer == null) {
        break missingId;
      }

      id = R.id.compose_view_content;
      composeViewContent = ViewBindings.findChildViewById(rootView, id);
      if (composeViewContent == null) {
        break missingId;
      }
      // The included root is wrapped by IncludedItemBinding.bind, so callers reach the
      // sub-layout's views through contentBinding and not through a plain View.
      IncludedItemBinding binding_composeViewContent = IncludedItemBinding.bind(composeViewContent);

      return new ComposeViewBinding((ConstraintLayout) rootView, composeViewContainer,
          binding_composeViewContent);
    }
    // id holds whichever of the two lookups failed, e.g. R.id.compose_view_content when only the
    // included layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
