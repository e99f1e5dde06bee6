/*
 * Holds typed references to the five required children of row_circle and its ConstraintLayout
 * root. inflate builds the view tree and hands the root to bind. bind looks the children up by id
 * in a fixed order and builds the binding only when every one is found. The first lookup that
 * returns null stops the search and becomes a NullPointerException that names that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds a queue row (row_circle): cover, playing animation, title, drag badge and options button.
 */
public final class RowCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView optionsButton;

  private RowCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText, @NonNull ImageView badge,
      @NonNull ImageView optionsButton) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.animationView = animationView;
    this.titleText = titleText;
    this.badge = badge;
    this.optionsButton = optionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the root afterwards still lets parent supply layout params, but
    // attaches the root only when asked; bind runs on the root either way.
    View root = inflater.inflate(R.layout.row_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCircleBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the failed lookup, so the message names the first
    // missing view in lookup order.
    int id;
    // The block ends in a return, so the code after it runs only when a failed lookup breaks out.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // has been found.
      return new RowCircleBinding((ConstraintLayout) rootView, ivCover, animationView, titleText, badge,
          optionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
