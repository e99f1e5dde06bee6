/*
 * Maps the views of the player_dialog layout to typed final fields; the layout's root is a
 * sliding-up panel layout. As in the controls binding, the inflate methods and direct callers all
 * go through bind, which looks up each child by id and passes the results to the private
 * constructor. It throws a NullPointerException that names the first id not found. Two fields
 * differ from plain views: libraryPanel holds the result of IncludedPanelBinding.bind on the
 * included view found under that id, and slidingUpPanelLayout is never looked up but receives the
 * root itself. As a result it and getRoot() return the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All public fields are final and NonNull, and bind returns an instance only after all twenty-five
 * lookups under the root have succeeded.
 */
public final class PlayerDialogBinding implements ViewBinding {
  /**
   * Same object as slidingUpPanelLayout; bind passes the cast root for both parameters.
   */
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  @NonNull
  public final siva.nimmala.carousel.CarouselRecyclerview carouselLibrary;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupOptions;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbumArt;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbumArtBG;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivArrow;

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
  public final siva.nimmala.m7pro.ui.views.Img ivOptionsBG;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPlayPause;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPrev;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRepeat;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSM;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSearch;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivShuffle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVisualization;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVolumeDown;

  /**
   * A nested binding rather than a view: its views are reached through this object, while the
   * included root view itself is not stored.
   */
  @NonNull
  public final IncludedPanelBinding libraryPanel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbProgress;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume;

  /**
   * Not found by id like the others: bind fills it with the root, so it is the view under which
   * every other lookup searched.
   */
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  /**
   * Reached only through bind, which passes no null; the body stores its arguments without any
   * checks.
   */
  private PlayerDialogBinding(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull siva.nimmala.carousel.CarouselRecyclerview carouselLibrary, @NonNull androidx.constraintlayout.widget.Group groupOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbumArtBG, @NonNull siva.nimmala.m7pro.ui.views.Img ivArrow, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivMore, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptionsBG, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull siva.nimmala.m7pro.ui.views.Img ivVolumeDown, @NonNull IncludedPanelBinding libraryPanel, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbProgress, @NonNull siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration) {
    this.rootView = rootView;
    this.carouselLibrary = carouselLibrary;
    this.groupOptions = groupOptions;
    this.ivAlbumArt = ivAlbumArt;
    this.ivAlbumArtBG = ivAlbumArtBG;
    this.ivArrow = ivArrow;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivOptionsBG = ivOptionsBG;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivVisualization = ivVisualization;
    this.ivVolumeDown = ivVolumeDown;
    this.libraryPanel = libraryPanel;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no parent layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static PlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static PlayerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, comes back for bind;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.player_dialog, parent, false);
    // Attaching comes before bind, so a failed lookup throws after the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a sliding-up panel layout, since it is cast to that class twice at the end.
   */
  @NonNull
  public static PlayerDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so that after a break it names the view that was missing.
    int id;
    // Any null lookup breaks to the throw after this block, and the remaining lookups are skipped.
    // Example: a missing ivArrow leaves id equal to R.id.ivArrow, and the message names that id
    // even though later ids were never checked.
    missingId: {
      id = R.id.carouselLibrary;
      // Returns null when no view under rootView has the id; the result is cast to the local
      // variable's type, so a view of the wrong class causes a ClassCastException rather than the
      // missing-id error.
      siva.nimmala.carousel.CarouselRecyclerview carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.groupOptions;
      androidx.constraintlayout.widget.Group groupOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupOptions == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      siva.nimmala.m7pro.ui.views.Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbumArtBG;
      siva.nimmala.m7pro.ui.views.Img ivAlbumArtBG = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArtBG == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      siva.nimmala.m7pro.ui.views.Img ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.ivOptionsBG;
      siva.nimmala.m7pro.ui.views.Img ivOptionsBG = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsBG == null) {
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

      id = R.id.ivVisualization;
      siva.nimmala.m7pro.ui.views.Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      siva.nimmala.m7pro.ui.views.Img ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.libraryPanel;
      // Found as a plain View because it is an included layout's root; any class is accepted here.
      View libraryPanelView = ViewBindings.findChildViewById(rootView, id);
      if (libraryPanelView == null) {
        break missingId;
      }
      // Binding of the included panel happens in order with the outer lookups, so the outer
      // lookups after it run only once this call has returned.
      IncludedPanelBinding libraryPanel = IncludedPanelBinding.bind(libraryPanelView);

      id = R.id.sbProgress;
      androidx.appcompat.widget.AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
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

      id = R.id.tvTotalDuration;
      siva.nimmala.m7pro.ui.views.Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast root appears twice, as rootView and as slidingUpPanelLayout. Arguments follow
      // parameter order, and many share the Img type, so reordering them would compile and bind
      // the wrong views.
      return new PlayerDialogBinding((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, carouselLibrary, groupOptions, ivAlbumArt, ivAlbumArtBG, ivArrow, ivFavorite, ivInfo, ivMore, ivNext, ivOptions, ivOptionsBG, ivPlayPause, ivPrev, ivRepeat, ivSM, ivSearch, ivShuffle, ivVisualization, ivVolumeDown, libraryPanel, sbProgress, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, tvCurrentDuration, tvTitle, tvTotalDuration);
    }
    // Turns the failed numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The only exit besides the return above, so no caller ever holds a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
