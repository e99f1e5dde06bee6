/*
 * Binds the carousel_item layout to typed fields. Both inflate overloads inflate without attaching
 * and add the root to the parent only when attachToParent is true. They then hand the root to
 * bind, which looks up the image and title children by id and throws NullPointerException, naming
 * the missing id, if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/** One carousel cell (layout carousel_item): an image over a one-line title. */
public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Img ivImage;

  @NonNull
  public final Txt tvTitle;

  private CarouselItemBinding(@NonNull LinearLayout rootView, @NonNull Img ivImage, @NonNull Txt tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets it supply layout params for the root, so
    // the root's layout size settings take effect.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.ivImage;
    Img ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvTitle;
    Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // bind casts the root, so any root that is not a LinearLayout fails here with
    // ClassCastException.
    return new CarouselItemBinding((LinearLayout) rootView, ivImage, tvTitle);
  }
}
