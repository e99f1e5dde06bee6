/*
 * Binding for the item_library layout, whose LinearLayout root holds the category icon and name.
 * bind looks up both children by id and throws NullPointerException naming the first one that is
 * missing, so a binding that exists always holds both views. inflate builds the layout, attaches
 * it when asked and passes the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** One library category in the category carousel: its icon above its name. */
public final class ItemLibraryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivCover;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt title;

  private ItemLibraryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull siva.nimmala.m7pro.ui.views.Img ivCover, @NonNull siva.nimmala.m7pro.ui.views.Txt title) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup fails the code after this block
    // knows which view was missing. For example, if ivCover is found but title is not, id still
    // holds R.id.title when the block is left.
    missingId: {
      id = R.id.ivCover;
      siva.nimmala.m7pro.ui.views.Img ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.title;
      siva.nimmala.m7pro.ui.views.Txt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only when both lookups succeeded, and the root must be a
      // LinearLayout for the cast to pass.
      return new ItemLibraryBinding((android.widget.LinearLayout) rootView, ivCover, title);
    }
    // getResourceName turns the missing numeric id into its resource name, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
