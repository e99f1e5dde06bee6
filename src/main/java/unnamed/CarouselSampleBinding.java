/*
 * Binds the carousel_sample layout. inflate builds the view tree without attaching it, adds the
 * root to the parent only when attachToParent is true, and passes the root to bind. bind finds the
 * carousel child by id and throws NullPointerException naming the id when it is absent.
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

import siva.nimmala.carousel.CarouselRecyclerview;


/** The carousel sample (layout carousel_sample): one carousel. */
public final class CarouselSampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CarouselRecyclerview carousel;

  private CarouselSampleBinding(@NonNull FrameLayout rootView, @NonNull CarouselRecyclerview carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so its layout size settings are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselSampleBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.carousel;
    CarouselRecyclerview carousel = ViewBindings.findChildViewById(rootView, id);
    if (carousel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast here, so only a FrameLayout root is accepted; any other view throws
    // ClassCastException.
    return new CarouselSampleBinding((FrameLayout) rootView, carousel);
  }
}
