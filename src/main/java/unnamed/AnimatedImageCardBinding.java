/*
 * Binds a card layout holding a Lottie animation, a rounded-corner image, two small images and a
 * label. inflate builds the tree from CardLayouts.animatedImageCard and hands it to bind. bind
 * finds each child by ID and throws with the first missing ID's name. Unlike the other children,
 * container is not searched: it is the root itself.
 */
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

import siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class AnimatedImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageViewRoundedCorners image;

  @NonNull
  public final Img icon;

  @NonNull
  public final Img badge;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Txt labelText;

  public AnimatedImageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ImageViewRoundedCorners image,
      @NonNull Img icon, @NonNull Img badge, @NonNull ConstraintLayout container,
      @NonNull Txt labelText) {
    this.rootView = rootView;
    this.animation = animation;
    this.image = image;
    this.icon = icon;
    this.badge = badge;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than through the inflater, so parent must be non-null
    // whenever attachToParent is true; there is no overload without a parent.
    View root = inflater.inflate(CardLayouts.animatedImageCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedImageCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = CardViewIds.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = CardViewIds.image;
      ImageViewRoundedCorners image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = CardViewIds.icon;
      Img icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = CardViewIds.badge;
      Img badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so this step cannot fail and leaves id unchanged
      // before the label lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = CardViewIds.label;
      Txt labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new AnimatedImageCardBinding((ConstraintLayout) rootView, animation, image, icon, badge,
          container, labelText);
    }
    // Only reachable by a break; for example, a missing badge leaves id as CardViewIds.badge and
    // the label is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
