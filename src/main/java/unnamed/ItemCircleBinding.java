/*
 * Binds the child views of a list-item layout whose root is a ConstraintLayout and exposes them as
 * final fields. inflate builds the view tree without attaching it, adds it to the parent when
 * asked, and hands it to bind. bind looks up each required child by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 * rootView and rootLayout hold the same object: the root, cast twice.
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

import siva.nimmala.m7pro.ui.views.CircleImageView;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class ItemCircleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Txt tvTitle;

  public ItemCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CircleImageView ivCover,
      @NonNull Img ivOptions, @NonNull ConstraintLayout rootLayout, @NonNull Txt tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivCover = ivCover;
    this.ivOptions = ivOptions;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBinding bind(@NonNull View rootView) {
    // Holds the most recently requested id, so that after a break the exception names exactly the
    // view that was missing.
    int id;
    // Each null lookup breaks out of this labeled block. The return inside it is reached only when
    // every required child was found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root of another type therefore fails with
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCircleBinding((ConstraintLayout) rootView, animationView, ivCover, ivOptions,
          rootLayout, tvTitle);
    }
    // Reached only through a break, with id still set to the failed lookup. Later ids are never
    // tried.
    throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs. Attaching, when
    // requested, is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
