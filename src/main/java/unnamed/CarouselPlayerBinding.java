/*
 * Binds an already inflated player layout holding a carousel list, album art, a play/pause image,
 * a seek bar, a title and two duration texts. It has no inflate method, so callers obtain the root
 * view elsewhere and pass it to bind. bind resolves each child through R.id constants in order. It
 * either returns a binding with all seven found or throws naming the first missing one.
 */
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

public final class CarouselPlayerBinding implements ViewBinding {
  /**
   * Same view that was passed to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CarouselRecyclerview carouselLibrary;

  @NonNull
  public final ImageViewRoundedCorners ivAlbumArt;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final Txt tvTotalDuration;

  public CarouselPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselRecyclerview carouselLibrary, @NonNull ImageViewRoundedCorners ivAlbumArt,
      @NonNull Img ivPlayPause, @NonNull AppCompatSeekBar sbProgress, @NonNull Txt tvTitle,
      @NonNull Txt tvCurrentDuration, @NonNull Txt tvTotalDuration) {
    this.rootView = rootView;
    this.carouselLibrary = carouselLibrary;
    this.ivAlbumArt = ivAlbumArt;
    this.ivPlayPause = ivPlayPause;
    this.sbProgress = sbProgress;
    this.tvTitle = tvTitle;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // If the seek bar is missing, the carousel and both images have been found, id ends as
    // R.id.sbProgress and the three text lookups are skipped.
    missingId: {
      id = R.id.carouselLibrary;
      CarouselRecyclerview carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      ImageViewRoundedCorners ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only with all seven children non-null; casting the root fails with
      // ClassCastException if it is not a ConstraintLayout.
      return new CarouselPlayerBinding((ConstraintLayout) rootView, carouselLibrary, ivAlbumArt, ivPlayPause,
          sbProgress, tvTitle, tvCurrentDuration, tvTotalDuration);
    }
    // Converts the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
