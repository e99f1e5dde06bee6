/*
 * Holds typed references to the views of the player4 layout, so callers look each view up once.
 * inflate builds the tree from LayoutIds.player4 and hands its root to bind. bind finds each
 * required child by its R.id in a fixed order and stops at the first one absent, throwing
 * NullPointerException with that ID's resource name. The miniPlayer child is wrapped in its own
 * IncludedPanelBinding rather than kept as a plain view. The private constructor runs only after
 * every lookup has succeeded, so a binding that exists has all its fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.m7pro.ui.views.CircleImageView;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class PlayerBinding4 implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot. It is typed as SlidingUpPanelLayout because bind
   * casts the root to that class.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final CarouselRecyclerview carousel;

  @NonNull
  public final Img imgBack;

  @NonNull
  public final Img imgClose;

  @NonNull
  public final Img imgMenu;

  @NonNull
  public final Img imgQueue;

  @NonNull
  public final Img imgRepeat;

  /**
   * Unlike most sibling image fields, this one is a CircleImageView, so the lookup in bind demands
   * that class for this ID.
   */
  @NonNull
  public final CircleImageView ivAlbumArt;

  @NonNull
  public final Img ivEqualizer;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final Img ivNext;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivPrev;

  @NonNull
  public final Img ivRepeat;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Img ivSearch;

  @NonNull
  public final Img ivShuffle;

  @NonNull
  public final Img ivTheme;

  @NonNull
  public final Img ivVisualization;

  /**
   * A nested binding made by IncludedPanelBinding.bind over the view with ID miniPlayer, not that
   * view itself.
   */
  @NonNull
  public final IncludedPanelBinding miniPlayer;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvTotalDuration;

  /**
   * The same object as rootView: bind casts the root itself.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * Private, so instances come only from bind, which passes the same object as rootView and
   * slidingUpPanelLayout. The constructor checks nothing and stores each argument as given.
   */
  private PlayerBinding4(@NonNull SlidingUpPanelLayout rootView,
      @NonNull CarouselRecyclerview carousel,
      @NonNull Img imgBack,
      @NonNull Img imgClose,
      @NonNull Img imgMenu,
      @NonNull Img imgQueue,
      @NonNull Img imgRepeat,
      @NonNull CircleImageView ivAlbumArt,
      @NonNull Img ivEqualizer,
      @NonNull Img ivFavorite,
      @NonNull Img ivInfo,
      @NonNull Img ivNext,
      @NonNull Img ivOptions,
      @NonNull Img ivPlayPause,
      @NonNull Img ivPrev,
      @NonNull Img ivRepeat,
      @NonNull Img ivSM,
      @NonNull Img ivSearch,
      @NonNull Img ivShuffle,
      @NonNull Img ivTheme,
      @NonNull Img ivVisualization,
      @NonNull IncludedPanelBinding miniPlayer,
      @NonNull RelativeLayout rlVolume,
      @NonNull AppCompatSeekBar sbProgress,
      @NonNull AppCompatSeekBar sbVolume,
      @NonNull Txt tvCurrentDuration,
      @NonNull Txt tvTitle,
      @NonNull Txt tvTotalDuration,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgMenu = imgMenu;
    this.imgQueue = imgQueue;
    this.imgRepeat = imgRepeat;
    this.ivAlbumArt = ivAlbumArt;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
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
    this.miniPlayer = miniPlayer;
    this.rlVolume = rlVolume;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  /**
   * A covariant override: it narrows the View return type of ViewBinding.getRoot to
   * SlidingUpPanelLayout, so callers get the panel type without a cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true, parent must not be
   * null, or addView throws NullPointerException.
   */
  @NonNull
  public static PlayerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attachToRoot is false, so the parent can supply layout params for the
    // root. Attaching is left to the step below.
    View root = inflater.inflate(LayoutIds.player4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. A missing child still throws here even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches the views below
   * rootView, not rootView itself. The labelled block lets any failed lookup jump straight to the
   * throw after it, without nested ifs.
   */
  @NonNull
  public static PlayerBinding4 bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one it names the missing view.
    int id;
    // Leaving this block by break means a view was missing. The only other way out is the return
    // at its end, so the code after the block runs only on failure.
    missingId: {
      // The lookups run in this order, so when several views are absent only the first one met is
      // reported. If carousel and imgBack are both missing, the message names carousel.
      id = R.id.carousel;
      // findChildViewById is generic, and its result is cast to the declared field type. A view
      // with the right ID but the wrong class throws ClassCastException instead of the
      // missing-view error.
      CarouselRecyclerview carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.imgBack;
      Img imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      Img imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      Img imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgQueue;
      Img imgQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgQueue == null) {
        break missingId;
      }

      id = R.id.imgRepeat;
      Img imgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeat == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      CircleImageView ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivNext;
      Img ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      Img ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      Img ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.miniPlayer;
      // Found as a plain View and handed to IncludedPanelBinding.bind. Any exception from that
      // call propagates from here directly, without passing through the missingId path.
      View miniPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerView == null) {
        break missingId;
      }
      IncludedPanelBinding miniPlayer = IncludedPanelBinding.bind(miniPlayerView);

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for; a root of another type throws
      // ClassCastException here.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;
      // The root goes in twice, as rootView and as slidingUpPanelLayout. The argument order must
      // match the constructor, because many parameters share the type Img and a swap would still
      // compile.
      return new PlayerBinding4(slidingUpPanelLayout, carousel, imgBack, imgClose, imgMenu, imgQueue, imgRepeat, ivAlbumArt, ivEqualizer, ivFavorite, ivInfo, ivNext, ivOptions, ivPlayPause, ivPrev, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, miniPlayer, rlVolume, sbProgress, sbVolume, tvCurrentDuration, tvTitle, tvTotalDuration, slidingUpPanelLayout);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
