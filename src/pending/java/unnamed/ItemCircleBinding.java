package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import siva.nimmala.m7pro.ui.views.CircleImageView;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * View binding for the circle item layout. Each child view is looked up once in bind and kept as a
 * final field.
 */
public final class ItemCircleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final Img image;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Txt text;

  public ItemCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CircleImageView circleImage,
      @NonNull Img image, @NonNull ConstraintLayout rootLayout, @NonNull Txt text) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.circleImage = circleImage;
    this.image = image;
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. When a lookup fails, id still holds that view's ID, so
    // the exception names the first missing view.
    missingId: {
      id = CardViewIds.animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = CardViewIds.circleImage;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = CardViewIds.image;
      Img image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself is used as rootLayout without a lookup, so this step cannot trigger the
      // missing-view exception. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = CardViewIds.text;
      Txt text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemCircleBinding((ConstraintLayout) rootView, animationView, circleImage, image,
          rootLayout, text);
    }
    throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent's layout params still apply. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(CardLayouts.itemCircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
