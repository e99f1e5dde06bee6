/*
 * Builds a typed holder for the now_playing5 layout, whose fields give direct access to every
 * required view. inflate creates the view tree and hands its root to bind, or a caller can call
 * bind directly on a tree it already has. bind walks the ids in a fixed order and wraps the single
 * included view as a nested IncludedPanelBinding. It constructs the holder only after every lookup
 * succeeds, so each public field is always non-null. If any id is missing, bind throws an
 * exception naming the first one it failed to find, and no instance is created. This layout has no
 * header include and adds a title text, search and arrow icons, and four views with the WaterDrop
 * names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NowPlayingBinding5 implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind passes this same object again as
   * slidingUpPanelLayout.
   */
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  @NonNull
  public final siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActions;

  /**
   * Declared as CircleImageView, so the view with this id must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.CircleImageView ivAlbumArt;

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

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRepeat;

  /**
   * Field named after its id, as every field here is; bind looks it up with R.id.ivSM like the
   * others.
   */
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
   * The four WaterDrop fields are separate required lookups; missing any one of them fails the
   * whole bind.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivWaterDropBottom;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivWaterDropLeft;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivWaterDropRight;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivWaterDropTop;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbVolume;

  /**
   * Same object as rootView. It is not found by id; bind passes the cast root for this parameter
   * as well.
   */
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAlbum;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;

  /**
   * Bound from the view with id tvTitle.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  /**
   * Nested binding for the include with id typeSelector. It is the last lookup in bind, so it is
   * created only after all other views have been found.
   */
  @NonNull
  public final IncludedPanelBinding typeSelector;

  /**
   * Reachable only from bind, which calls it after every argument has been checked for null.
   */
  private NowPlayingBinding5(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar, @NonNull androidx.constraintlayout.widget.ConstraintLayout clActions, @NonNull siva.nimmala.m7pro.ui.views.CircleImageView ivAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivArrow, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizer, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivMore, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivTheme, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull siva.nimmala.m7pro.ui.views.Img ivVolume, @NonNull siva.nimmala.m7pro.ui.views.Img ivWaterDropBottom, @NonNull siva.nimmala.m7pro.ui.views.Img ivWaterDropLeft, @NonNull siva.nimmala.m7pro.ui.views.Img ivWaterDropRight, @NonNull siva.nimmala.m7pro.ui.views.Img ivWaterDropTop, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbum, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration, @NonNull IncludedPanelBinding typeSelector) {
    this.rootView = rootView;
    this.circularSeekBar = circularSeekBar;
    this.clActions = clActions;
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
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.ivWaterDropBottom = ivWaterDropBottom;
    this.ivWaterDropLeft = ivWaterDropLeft;
    this.ivWaterDropRight = ivWaterDropRight;
    this.ivWaterDropTop = ivWaterDropTop;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbum = tvAlbum;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
    this.typeSelector = typeSelector;
  }

  /**
   * Returns the root with its concrete SlidingUpPanelLayout type, as ViewBinding's covariant
   * getRoot allows.
   */
  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the caller to add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static NowPlayingBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it
   * below.
   */
  @NonNull
  public static NowPlayingBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is the layout root and not parent.
    // parent, when present, only supplies layout params for it.
    View root = inflater.inflate(R.layout.now_playing5, parent, false);
    // Attaching separately keeps root as the layout root, so bind below receives the right view in
    // both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a now_playing5 root; each id is searched for among its descendants with
   * ViewBindings.findChildViewById, and the result is cast to the local's declared type.
   */
  @NonNull
  public static NowPlayingBinding5 bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failed lookup it holds the id that returned null.
    int id;
    // A null result at any step breaks out of this block. That skips the return inside and runs
    // the throw after the block, so one error path serves every lookup.
    missingId: {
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

      id = R.id.ivAlbumArt;
      siva.nimmala.m7pro.ui.views.CircleImageView ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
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

      // Looked up before sbVolume, so if both are missing the error names ivVolume.
      id = R.id.ivVolume;
      siva.nimmala.m7pro.ui.views.Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ivWaterDropBottom;
      siva.nimmala.m7pro.ui.views.Img ivWaterDropBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDropBottom == null) {
        break missingId;
      }

      id = R.id.ivWaterDropLeft;
      siva.nimmala.m7pro.ui.views.Img ivWaterDropLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDropLeft == null) {
        break missingId;
      }

      id = R.id.ivWaterDropRight;
      siva.nimmala.m7pro.ui.views.Img ivWaterDropRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDropRight == null) {
        break missingId;
      }

      id = R.id.ivWaterDropTop;
      siva.nimmala.m7pro.ui.views.Img ivWaterDropTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDropTop == null) {
        break missingId;
      }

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

      // The include is found as a plain View and null-checked before binding.
      // IncludedPanelBinding.bind then looks up views inside that subtree and can throw an
      // exception of its own.
      id = R.id.typeSelector;
      View typeSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectorView == null) {
        break missingId;
      }
      IncludedPanelBinding typeSelector = IncludedPanelBinding.bind(typeSelectorView);

      // Reached only when every lookup found its view. The root is cast to SlidingUpPanelLayout
      // twice, for rootView and for slidingUpPanelLayout, so a root of another class throws
      // ClassCastException here.
      return new NowPlayingBinding5((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, circularSeekBar, clActions, ivAlbumArt, ivArrow, ivEqualizer, ivFavorite, ivInfo, ivMore, ivNext, ivOptions, ivPlayPause, ivPrev, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, ivVolume, ivWaterDropBottom, ivWaterDropLeft, ivWaterDropRight, ivWaterDropTop, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, tvAlbum, tvCurrentDuration, tvTitle, tvTotalDuration, typeSelector);
    }
    // Converts the numeric id left in id into its package:type/entry resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order. For example, with ivArrow and tvTitle
    // both absent, the message names ivArrow, because the block breaks there before tvTitle is
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
