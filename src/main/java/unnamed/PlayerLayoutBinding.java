/*
 * Holds typed references to the player screen's views so callers skip repeated id lookups. inflate
 * builds the view tree from the layout resource and hands it to bind, which finds each required
 * child under the root and binds the included control panel through its own binding class. It then
 * passes everything to the private constructor. The root must be a SlidingUpPanelLayout, and it is
 * stored twice: as slidingPanel, which getRoot returns, and as slidingUpPanelLayout. Every field
 * is final and filled once by bind, so one binding always matches the single tree it was built
 * from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.circularseekbar.CircularSeekBar;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;
import siva.nimmala.m7pro.ui.views.VerticalSeekbar;

public final class PlayerLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object as slidingUpPanelLayout below.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final CarouselRecyclerview carouselLibrary;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Img ivAlbums;

  @NonNull
  public final Img ivArrow;

  @NonNull
  public final Img ivArtists;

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
  public final Img ivPanelLeft;

  @NonNull
  public final Img ivPanelMiddle;

  @NonNull
  public final Img ivPanelRight;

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

  @NonNull
  public final Img ivVolume;

  /**
   * Held as a nested binding rather than a plain view, so the included panel's children are
   * reached through its own fields.
   */
  @NonNull
  public final IncludedPanelBinding playerControls;

  @NonNull
  public final Img primaryImage;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final VerticalSeekbar sbVolume;

  @NonNull
  public final Img secondaryImage;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvTotalDuration;

  /**
   * The same object as slidingPanel: bind casts the root itself.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * Only bind calls this. It copies each argument into the field of the same name without checks,
   * so the non-null promise rests on bind's lookups having succeeded.
   */
  private PlayerLayoutBinding(@NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull CarouselRecyclerview carouselLibrary,
      @NonNull CircularSeekBar circularSeekBar,
      @NonNull Img ivAlbumArt,
      @NonNull Img ivAlbums,
      @NonNull Img ivArrow,
      @NonNull Img ivArtists,
      @NonNull Img ivEqualizer,
      @NonNull Img ivFavorite,
      @NonNull Img ivInfo,
      @NonNull Img ivNext,
      @NonNull Img ivOptions,
      @NonNull Img ivPanelLeft,
      @NonNull Img ivPanelMiddle,
      @NonNull Img ivPanelRight,
      @NonNull Img ivPlayPause,
      @NonNull Img ivPrev,
      @NonNull Img ivRepeat,
      @NonNull Img ivSM,
      @NonNull Img ivSearch,
      @NonNull Img ivShuffle,
      @NonNull Img ivTheme,
      @NonNull Img ivVisualization,
      @NonNull Img ivVolume,
      @NonNull IncludedPanelBinding playerControls,
      @NonNull Img primaryImage,
      @NonNull RelativeLayout rlVolume,
      @NonNull VerticalSeekbar sbVolume,
      @NonNull Img secondaryImage,
      @NonNull Txt tvCurrentDuration,
      @NonNull Txt tvTitle,
      @NonNull Txt tvTotalDuration,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.slidingPanel = slidingPanel;
    this.carouselLibrary = carouselLibrary;
    this.circularSeekBar = circularSeekBar;
    this.ivAlbumArt = ivAlbumArt;
    this.ivAlbums = ivAlbums;
    this.ivArrow = ivArrow;
    this.ivArtists = ivArtists;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPanelLeft = ivPanelLeft;
    this.ivPanelMiddle = ivPanelMiddle;
    this.ivPanelRight = ivPanelRight;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.playerControls = playerControls;
    this.primaryImage = primaryImage;
    this.rlVolume = rlVolume;
    this.sbVolume = sbVolume;
    this.secondaryImage = secondaryImage;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  /**
   * Satisfies ViewBinding by returning the view bind received, after its cast to
   * SlidingUpPanelLayout.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return slidingPanel;
  }

  /**
   * Creates a new tree on each call. With attachToParent true, parent must be non-null, because
   * the view is added to it directly.
   */
  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding the view yet.
    View view = inflater.inflate(LayoutIds.playerLayout, parent, false);
    // The view is added here rather than by the inflater, so bind always receives the root view
    // itself and not the parent.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /**
   * Looks up each child by id and casts it to its expected type. The first missing id throws a
   * NullPointerException that names the resource, and later ids are not checked.
   */
  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one it names the missing view.
    int id;
    // Each null lookup breaks out of this block to the throw after it; the return inside is
    // reached only when every lookup succeeds.
    missingId: {
      // Ids are checked in field order, so the first absent one is reported. If carouselLibrary
      // and circularSeekBar exist but ivAlbumArt does not, id ends as R.id.ivAlbumArt and that
      // name appears in the message.
      id = R.id.carouselLibrary;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // id. The generic result is cast to the variable's type, so a view of the wrong class throws
      // ClassCastException instead of being reported as missing.
      CarouselRecyclerview carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.circularSeekBar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbums;
      Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbums == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      Img ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArtists;
      Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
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

      id = R.id.ivPanelLeft;
      Img ivPanelLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelLeft == null) {
        break missingId;
      }

      id = R.id.ivPanelMiddle;
      Img ivPanelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelMiddle == null) {
        break missingId;
      }

      id = R.id.ivPanelRight;
      Img ivPanelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelRight == null) {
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

      id = R.id.ivVolume;
      Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      // Only the presence of the included panel's root is checked here; its inner views are
      // checked by the nested bind on the next step.
      id = R.id.playerControls;
      View playerControlsView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsView == null) {
        break missingId;
      }
      // A view missing inside the included panel makes this inner bind throw with its own message,
      // before the remaining ids here are looked up.
      IncludedPanelBinding playerControls = IncludedPanelBinding.bind(playerControlsView);

      id = R.id.primaryImage;
      Img primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.secondaryImage;
      Img secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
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

      // Last lookup; once it passes, every required child is known to be present.
      id = R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for; a root of another type throws
      // ClassCastException here.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;
      // The root is passed twice, first as slidingPanel and last as slidingUpPanelLayout, so both
      // fields refer to one object.
      return new PlayerLayoutBinding(slidingUpPanelLayout, carouselLibrary, circularSeekBar, ivAlbumArt, ivAlbums, ivArrow, ivArtists, ivEqualizer, ivFavorite, ivInfo, ivNext, ivOptions, ivPanelLeft, ivPanelMiddle, ivPanelRight, ivPlayPause, ivPrev, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, ivVolume, playerControls, primaryImage, rlVolume, sbVolume, secondaryImage, tvCurrentDuration, tvTitle, tvTotalDuration, slidingUpPanelLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so a layout that lacks a required id
    // fails at bind time and not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
