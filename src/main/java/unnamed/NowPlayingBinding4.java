/*
 * Builds a typed holder for the now_playing4 layout, exposing each required view as a public final
 * field. inflate creates the tree and passes its root to bind; bind can also be used alone on a
 * tree inflated elsewhere. bind checks each id in turn, turns the two included views into nested
 * bindings, and constructs the holder only once every lookup has succeeded. If any id is absent it
 * throws instead of returning a partly filled object. Unlike the other now-playing bindings, this
 * one carries a plain background view and a single volume icon.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NowPlayingBinding4 implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; also stored as slidingUpPanelLayout, since
   * bind passes the same cast root for both.
   */
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  /**
   * Declared as plain View, so the lookup in bind accepts a view of any class with this id, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final android.view.View backgroundView;

  @NonNull
  public final siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActions;

  /**
   * Nested binding over the view with id header, created by IncludedHeaderBinding.bind once that
   * view has been found.
   */
  @NonNull
  public final IncludedHeaderBinding header;

  /**
   * Declared as Img here. The found view is cast to Img at the assignment in bind, so a view of
   * another class with this id fails there with ClassCastException.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbumArt;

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

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRepeat;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivShuffle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVisualization;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVolume;

  /**
   * Nested binding for the include with id library, wrapped by IncludedPanelBinding.bind.
   */
  @NonNull
  public final IncludedPanelBinding library;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbVolume;

  /**
   * Same object as rootView; bind never searches for it by id.
   */
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAlbum;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvArtist;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  /**
   * Private so that instances come only from bind, which guarantees none of the arguments is null.
   */
  private NowPlayingBinding4(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull android.view.View backgroundView, @NonNull siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar, @NonNull androidx.constraintlayout.widget.ConstraintLayout clActions, @NonNull IncludedHeaderBinding header, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizer, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivMore, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull siva.nimmala.m7pro.ui.views.Img ivVolume, @NonNull IncludedPanelBinding library, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbum, @NonNull siva.nimmala.m7pro.ui.views.Txt tvArtist, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.circularSeekBar = circularSeekBar;
    this.clActions = clActions;
    this.header = header;
    this.ivAlbumArt = ivAlbumArt;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivShuffle = ivShuffle;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.library = library;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Returns the root with its concrete type, which ViewBinding's covariant getRoot allows.
   */
  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NowPlayingBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced below.
   */
  @NonNull
  public static NowPlayingBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and not parent;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.now_playing4, parent, false);
    // Adding after inflation means bind below always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is required. The first one not found among the descendants of rootView stops
   * the method with an exception.
   */
  @NonNull
  public static NowPlayingBinding4 bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it names the lookup that returned null.
    int id;
    // Breaking out of this block skips the return and falls through to the error path that follows
    // it.
    missingId: {
      id = R.id.backgroundView;
      android.view.View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.circularSeekBar;
      siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.clActions;
      androidx.constraintlayout.widget.ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      // The include is located as a plain View, null-checked, and only then bound.
      // IncludedHeaderBinding.bind runs its own lookups within that subtree and may throw on its
      // own.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);

      id = R.id.ivAlbumArt;
      siva.nimmala.m7pro.ui.views.Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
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

      id = R.id.ivRepeat;
      siva.nimmala.m7pro.ui.views.Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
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

      id = R.id.ivVolume;
      siva.nimmala.m7pro.ui.views.Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      // Same include handling as header, here with id library.
      id = R.id.library;
      View libraryView = ViewBindings.findChildViewById(rootView, id);
      if (libraryView == null) {
        break missingId;
      }
      IncludedPanelBinding library = IncludedPanelBinding.bind(libraryView);

      id = R.id.sbVolume;
      androidx.appcompat.widget.AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      siva.nimmala.m7pro.ui.views.Txt tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      siva.nimmala.m7pro.ui.views.Txt tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      siva.nimmala.m7pro.ui.views.Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Runs only once every lookup has found its view. The root is cast to SlidingUpPanelLayout
      // for both rootView and slidingUpPanelLayout, and fails with ClassCastException if the root
      // is another class.
      return new NowPlayingBinding4((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, backgroundView, circularSeekBar, clActions, header, ivAlbumArt, ivEqualizer, ivFavorite, ivInfo, ivMore, ivNext, ivOptions, ivPlayPause, ivPrev, ivRepeat, ivShuffle, ivVisualization, ivVolume, library, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, tvAlbum, tvArtist, tvCurrentDuration, tvTotalDuration);
    }
    // Resolves the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; for example, with ivVolume and sbVolume both absent,
    // the message names ivVolume, because it is searched first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
