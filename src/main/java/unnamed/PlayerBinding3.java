/*
 * Holds typed references to the views of the player3 layout, rooted at a sliding-up panel layout,
 * the same way PlayerBinding2 does for player2. bind checks the required children one id at a
 * time, and any null jumps out of the labelled block to a NullPointerException that names that id.
 * On success the private constructor receives the views in one fixed order. The included library
 * panel becomes an IncludedPanelBinding, and the root is kept both privately for getRoot and
 * publicly as slidingUpPanelLayout. This layout adds two carousels, six rack images, a volume
 * container and two background views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding3 implements ViewBinding {
  /**
   * Private copy of the root for getRoot; it is the same object as slidingUpPanelLayout.
   */
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  /**
   * bgLeft and bgRight are typed only as View, so any view class under these ids satisfies bind.
   */
  @NonNull
  public final android.view.View bgLeft;

  @NonNull
  public final android.view.View bgRight;

  /**
   * carousel and carouselLibrary are two CarouselRecyclerview instances, and each is required
   * under its own id.
   */
  @NonNull
  public final siva.nimmala.carousel.CarouselRecyclerview carousel;

  @NonNull
  public final siva.nimmala.carousel.CarouselRecyclerview carouselLibrary;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMoreOptions;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbumArt;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivArrow;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivEqualizer;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFavorite;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivInfo;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivMore;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivNext;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivOptions;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPlayPause;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPrev;

  /**
   * Six rack images, ivRack01 to ivRack06, are all required. The layout must define all six ids,
   * or bind fails at the first absent one in numeric order.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRack01;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRack02;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRack03;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRack04;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRack05;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRack06;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRepeat;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSM;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSearch;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivShuffle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivTheme;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVisualization;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVolume;

  /**
   * Binding of the included library layout, built in bind from the view found under
   * R.id.layoutLibrary.
   */
  @NonNull
  public final IncludedPanelBinding layoutLibrary;

  @NonNull
  public final android.widget.RelativeLayout rlVolume;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbProgress;

  /**
   * Here the volume bar is an AppCompatSeekBar, unlike the VerticalSeekbar in PlayerBinding2, and
   * tvTitle below is a Txt rather than a VerticalText. Code shared between the two screens cannot
   * use one static type for these fields.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbVolume;

  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAlbumArtist;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  /**
   * Only bind calls this, passing views it has already checked for null. The arguments are
   * positional and many share the Img type, so reordering the parameters without reordering the
   * call in bind would silently swap views.
   */
  private PlayerBinding3(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull android.view.View bgLeft, @NonNull android.view.View bgRight, @NonNull siva.nimmala.carousel.CarouselRecyclerview carousel, @NonNull siva.nimmala.carousel.CarouselRecyclerview carouselLibrary, @NonNull androidx.constraintlayout.widget.ConstraintLayout clMoreOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivArrow, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizer, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivMore, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivRack01, @NonNull siva.nimmala.m7pro.ui.views.Img ivRack02, @NonNull siva.nimmala.m7pro.ui.views.Img ivRack03, @NonNull siva.nimmala.m7pro.ui.views.Img ivRack04, @NonNull siva.nimmala.m7pro.ui.views.Img ivRack05, @NonNull siva.nimmala.m7pro.ui.views.Img ivRack06, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivTheme, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull siva.nimmala.m7pro.ui.views.Img ivVolume, @NonNull IncludedPanelBinding layoutLibrary, @NonNull android.widget.RelativeLayout rlVolume, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbProgress, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbumArtist, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.carousel = carousel;
    this.carouselLibrary = carouselLibrary;
    this.clMoreOptions = clMoreOptions;
    this.ivAlbumArt = ivAlbumArt;
    this.ivArrow = ivArrow;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRack01 = ivRack01;
    this.ivRack02 = ivRack02;
    this.ivRack03 = ivRack03;
    this.ivRack04 = ivRack04;
    this.ivRack05 = ivRack05;
    this.ivRack06 = ivRack06;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.layoutLibrary = layoutLibrary;
    this.rlVolume = rlVolume;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbumArtist = tvAlbumArtist;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Returns the panel layout type itself rather than View.
   */
  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout params and stays detached.
   */
  @NonNull
  public static PlayerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params for that parent.
   * The manual addView then attaches only when asked, and a null parent with attachToParent true
   * throws NullPointerException there.
   */
  @NonNull
  public static PlayerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the root stays attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * The root must be a ViewGroup: findChildViewById returns null under a root that is not a group,
   * so the first id, bgLeft, would be reported missing.
   */
  @NonNull
  public static PlayerBinding3 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only after an early break, to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.bgLeft;
      // Each lookup walks the direct children of rootView in order and returns the first
      // descendant with the id, so the root view itself is never matched.
      android.view.View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bgRight;
      android.view.View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.carousel;
      siva.nimmala.carousel.CarouselRecyclerview carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carouselLibrary;
      siva.nimmala.carousel.CarouselRecyclerview carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      // A view found with the wrong class fails with ClassCastException at this assignment, not
      // with the missing-view exception.
      id = R.id.clMoreOptions;
      androidx.constraintlayout.widget.ConstraintLayout clMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (clMoreOptions == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      siva.nimmala.m7pro.ui.views.Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      siva.nimmala.m7pro.ui.views.Img ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      siva.nimmala.m7pro.ui.views.Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      siva.nimmala.m7pro.ui.views.Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      siva.nimmala.m7pro.ui.views.Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      siva.nimmala.m7pro.ui.views.Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      siva.nimmala.m7pro.ui.views.Img ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      siva.nimmala.m7pro.ui.views.Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      siva.nimmala.m7pro.ui.views.Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      siva.nimmala.m7pro.ui.views.Img ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      // Rack lookups run from 01 to 06, so if ivRack03 and ivRack05 were both absent, only
      // ivRack03 would be named.
      id = R.id.ivRack01;
      siva.nimmala.m7pro.ui.views.Img ivRack01 = ViewBindings.findChildViewById(rootView, id);
      if (ivRack01 == null) {
        break missingId;
      }

      id = R.id.ivRack02;
      siva.nimmala.m7pro.ui.views.Img ivRack02 = ViewBindings.findChildViewById(rootView, id);
      if (ivRack02 == null) {
        break missingId;
      }

      id = R.id.ivRack03;
      siva.nimmala.m7pro.ui.views.Img ivRack03 = ViewBindings.findChildViewById(rootView, id);
      if (ivRack03 == null) {
        break missingId;
      }

      id = R.id.ivRack04;
      siva.nimmala.m7pro.ui.views.Img ivRack04 = ViewBindings.findChildViewById(rootView, id);
      if (ivRack04 == null) {
        break missingId;
      }

      id = R.id.ivRack05;
      siva.nimmala.m7pro.ui.views.Img ivRack05 = ViewBindings.findChildViewById(rootView, id);
      if (ivRack05 == null) {
        break missingId;
      }

      id = R.id.ivRack06;
      siva.nimmala.m7pro.ui.views.Img ivRack06 = ViewBindings.findChildViewById(rootView, id);
      if (ivRack06 == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      siva.nimmala.m7pro.ui.views.Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivSM;
      siva.nimmala.m7pro.ui.views.Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      siva.nimmala.m7pro.ui.views.Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      siva.nimmala.m7pro.ui.views.Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      siva.nimmala.m7pro.ui.views.Img ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      siva.nimmala.m7pro.ui.views.Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      siva.nimmala.m7pro.ui.views.Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.layoutLibrary;
      // The include's root is found by its include id as a plain View, and its own children are
      // left to IncludedPanelBinding.bind.
      View layoutLibraryView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLibraryView == null) {
        break missingId;
      }
      // Reached only with a non-null view. Anything IncludedPanelBinding.bind throws leaves this
      // method without returning a binding.
      IncludedPanelBinding layoutLibrary = IncludedPanelBinding.bind(layoutLibraryView);

      id = R.id.rlVolume;
      // rlVolume is bound as a RelativeLayout, so the layout must keep that class under this id.
      android.widget.RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      androidx.appcompat.widget.AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      androidx.appcompat.widget.AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvAlbumArtist;
      siva.nimmala.m7pro.ui.views.Txt tvAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumArtist == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      siva.nimmala.m7pro.ui.views.Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means every required view was found.
      id = R.id.tvTotalDuration;
      siva.nimmala.m7pro.ui.views.Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast root is passed twice, first for rootView and again for slidingUpPanelLayout. A
      // root of another class throws ClassCastException here, after all the lookups have already
      // succeeded.
      return new PlayerBinding3((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, bgLeft, bgRight, carousel, carouselLibrary, clMoreOptions, ivAlbumArt, ivArrow, ivEqualizer, ivFavorite, ivInfo, ivMore, ivNext, ivOptions, ivPlayPause, ivPrev, ivRack01, ivRack02, ivRack03, ivRack04, ivRack05, ivRack06, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, ivVolume, layoutLibrary, rlVolume, sbProgress, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, tvAlbumArtist, tvCurrentDuration, tvTitle, tvTotalDuration);
    }
    // Reached only through break missingId; the name has the form package:id/entry, so it ends in
    // id/ivTheme if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this NullPointerException, and only the resource name in the
    // message tells which one it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
