/*
 * Gives typed access to the sliding panel layout's views, so callers do no lookups of their own.
 * inflate builds the view tree from ItemLayouts.slidingPanel and passes the root to bind. bind
 * looks up each child by its R.id, binds the included panel through IncludedPanelBinding, and
 * passes every result to the private constructor. The finished object only holds the references
 * and keeps no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.VerticalSeekbar;
import siva.nimmala.m7pro.ui.views.VerticalText;

/**
 * View binding for the sliding panel layout. Every field except innerPanel is a view found by ID
 * under the root, and root and slidingUpPanelLayout hold the same SlidingUpPanelLayout instance.
 */
public final class SlidingPanelBinding implements ViewBinding {
  /**
   * getRoot returns this field: the view that bind received, after the cast to
   * SlidingUpPanelLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout root;

  @NonNull
  public final CarouselRecyclerview carouselLibrary;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group groupOptions;

  /**
   * bind checks every Img field for null before construction, so none of them is null in a
   * finished binding.
   */
  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Img ivArrow;

  @NonNull
  public final Img ivEqualizer;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final Img ivMore;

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
   * Holds a nested binding, not a view. The included layout's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final IncludedPanelBinding innerPanel;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final VerticalSeekbar sbVolume;

  @NonNull
  public final VerticalText tvTitle;

  @NonNull
  public final VerticalText tvCurrentDuration;

  @NonNull
  public final VerticalText tvTotalDuration;

  /**
   * The same object as root: bind casts the root itself.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument. The constructor stores the arguments without checking them and gets the root twice,
   * once for each of its two root fields.
   */
  private SlidingPanelBinding(@NonNull SlidingUpPanelLayout root,
      @NonNull CarouselRecyclerview carouselLibrary,
      @NonNull ConstraintLayout rootLayout,
      @NonNull Group groupOptions,
      @NonNull Img ivAlbumArt,
      @NonNull Img ivArrow,
      @NonNull Img ivEqualizer,
      @NonNull Img ivFavorite,
      @NonNull Img ivInfo,
      @NonNull Img ivMore,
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
      @NonNull IncludedPanelBinding innerPanel,
      @NonNull AppCompatSeekBar sbProgress,
      @NonNull VerticalSeekbar sbVolume,
      @NonNull VerticalText tvTitle,
      @NonNull VerticalText tvCurrentDuration,
      @NonNull VerticalText tvTotalDuration,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.root = root;
    this.carouselLibrary = carouselLibrary;
    this.rootLayout = rootLayout;
    this.groupOptions = groupOptions;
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
    this.innerPanel = innerPanel;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.tvTitle = tvTitle;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  /**
   * Returns the outermost view of the inflated layout, the one a caller attaches to the screen.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return root;
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static SlidingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false leaves
    // the root detached until the step below.
    View root = inflater.inflate(ItemLayouts.slidingPanel, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater. With attach set to true, inflate would
      // return the parent, not the layout's own root.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing; that ID
   * names the view in the exception. innerPanel is bound with its own binding, which can throw
   * for its own missing children before the remaining IDs here are checked.
   */
  @NonNull
  public static SlidingPanelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one it names the missing view.
    int id;
    // Each failed lookup leaves this block through break, which skips the return and falls through
    // to the exception below. The block ends in a return, so the exception line is reached only
    // after a break.
    missingId: {
      id = R.id.carouselLibrary;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches. The match is cast to the declared field type.
      CarouselRecyclerview carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.groupOptions;
      Group groupOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupOptions == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      Img ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.innerPanel;
      // The include's root is fetched as a plain View, since only IncludedPanelBinding.bind needs
      // its concrete type.
      View innerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (innerPanelView == null) {
        break missingId;
      }
      // Runs only once the include's root is known to be non-null. If this nested bind throws, its
      // exception reaches the caller as is, and the message built below is not used.
      IncludedPanelBinding innerPanel = IncludedPanelBinding.bind(innerPanelView);

      // This lookup and the ones after it run only if the whole included panel bound without
      // throwing.
      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      VerticalText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      VerticalText tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      VerticalText tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for; a root of another type throws
      // ClassCastException here.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;
      // The cast root is passed twice, as root and as slidingUpPanelLayout, so both fields hold
      // one instance.
      return new SlidingPanelBinding(slidingUpPanelLayout, carouselLibrary, rootLayout, groupOptions, ivAlbumArt, ivArrow, ivEqualizer, ivFavorite, ivInfo, ivMore, ivNext, ivOptions, ivPlayPause, ivPrev, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, innerPanel, sbProgress, sbVolume, tvTitle, tvCurrentDuration, tvTotalDuration, slidingUpPanelLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string. For example, if ivPrev
    // is missing, id is still R.id.ivPrev, and the message ends in id/ivPrev.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException whichever view is missing, so callers can tell the cases
    // apart only by the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
