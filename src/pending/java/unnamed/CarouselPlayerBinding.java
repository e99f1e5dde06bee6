package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * Binds the carousel player layout; it has no inflate method, so callers pass in a root view that
 * is already inflated.
 */
public final class CarouselPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CarouselRecyclerview carousel;

  @NonNull
  public final ImageViewRoundedCorners cover;

  @NonNull
  public final Img thumbnail;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final Txt titleText;

  @NonNull
  public final Txt subtitleText;

  @NonNull
  public final Txt detailText;

  public CarouselPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselRecyclerview carousel, @NonNull ImageViewRoundedCorners cover,
      @NonNull Img thumbnail, @NonNull AppCompatSeekBar seekBar, @NonNull Txt titleText,
      @NonNull Txt subtitleText, @NonNull Txt detailText) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.cover = cover;
    this.thumbnail = thumbnail;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the seven children in the order listed below and stops at the first one that is
   * missing.
   */
  @NonNull
  public static CarouselPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // A break here skips the return and goes to the throw, carrying the ID of the view that was
    // not found.
    missingId: {
      id = ViewIds.carousel;
      CarouselRecyclerview carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = ViewIds.cover;
      ImageViewRoundedCorners cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      Img thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.playerTitle;
      Txt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.playerSubtitle;
      Txt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.playerDetail;
      Txt detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new CarouselPlayerBinding((ConstraintLayout) rootView, carousel, cover, thumbnail,
          seekBar, titleText, subtitleText, detailText);
    }
    // getResourceName throws NotFoundException if the ID has no resource name, which replaces the
    // intended exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
