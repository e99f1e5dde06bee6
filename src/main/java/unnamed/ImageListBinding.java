/*
 * Binds the item_image_list layout: bind looks up the image, list, title and subtitle children
 * under a ConstraintLayout root and keeps them as fields, and inflate creates the layout first and
 * then calls bind. A failed lookup is reported as a NullPointerException that names the missing
 * view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * ViewBinding for R.layout.item_image_list
 */
public final class ImageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Img image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Txt title;

  @NonNull
  public final Txt subtitle;

  /**
   * Stores the views as given without checking them; only bind verifies that they exist.
   */
  public ImageListBinding(@NonNull ConstraintLayout root, @NonNull Img image,
      @NonNull RecyclerView list, @NonNull Txt title, @NonNull Txt subtitle) {
    this.root = root;
    this.image = image;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up ID, so the error after the labeled block names
    // exactly the child that was missing.
    int id;
    // Any break leaves this block and falls through to the throw; only the path on which every
    // lookup succeeds returns.
    missingId: {
      id = R.id.image;
      Img image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      Txt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      Txt subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ImageListBinding((ConstraintLayout) rootView, image, list, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view by hand when asked; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
