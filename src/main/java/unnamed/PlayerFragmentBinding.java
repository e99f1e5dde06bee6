/*
 * Holds typed references to the views of the player_fragment layout, whose root is a
 * SlidingUpPanelLayout. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or from bind on a view inflated elsewhere. bind looks up each required child
 * by id in a fixed order and builds the nested binding for the included songs panel. Only after
 * all of that does it call the private constructor, so every field of a returned instance is
 * non-null. If a child is missing, no instance is made and bind throws, naming the first missing
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as slidingUpPanelLayout, since bind passes
   * the root for both.
   */
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img acivVolDown;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img acivVolUp;

  @NonNull
  public final siva.nimmala.carousel.CarouselRecyclerview carousel;

  @NonNull
  public final siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivNext;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPlayPause;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPrev;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRepeat;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSM;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivShuffle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVisualization;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbVolume;

  /**
   * Not a child but the root itself, cast a second time in bind, so it never differs from
   * getRoot().
   */
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * A binding of its own for the included layout, made by IncludedPanelBinding.bind from the view
   * found under R.id.songsPanel; that layout's children are reached through it.
   */
  @NonNull
  public final IncludedPanelBinding songsPanel;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  private PlayerFragmentBinding(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull siva.nimmala.m7pro.ui.views.Img acivVolDown, @NonNull siva.nimmala.m7pro.ui.views.Img acivVolUp, @NonNull siva.nimmala.carousel.CarouselRecyclerview carousel, @NonNull siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull IncludedPanelBinding songsPanel, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration) {
    this.rootView = rootView;
    this.acivVolDown = acivVolDown;
    this.acivVolUp = acivVolUp;
    this.carousel = carousel;
    this.circularSeekBar = circularSeekBar;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivShuffle = ivShuffle;
    this.ivVisualization = ivVisualization;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.songsPanel = songsPanel;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Narrows the return type to SlidingUpPanelLayout, so callers need no cast to use the panel's
   * methods.
   */
  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so layout_
   * attributes on the root are ignored and nothing is attached.
   */
  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // the parent still supplies layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.player_fragment, parent, false);
    // Attaching needs a non-null parent; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the id that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // after it; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.acivVolDown;
      // Lookups run in field order and the first null decides the reported id, e.g. a layout
      // lacking both ivNext and tvTitle reports ivNext.
      siva.nimmala.m7pro.ui.views.Img acivVolDown = ViewBindings.findChildViewById(rootView, id);
      if (acivVolDown == null) {
        break missingId;
      }

      id = R.id.acivVolUp;
      siva.nimmala.m7pro.ui.views.Img acivVolUp = ViewBindings.findChildViewById(rootView, id);
      if (acivVolUp == null) {
        break missingId;
      }

      id = R.id.carousel;
      siva.nimmala.carousel.CarouselRecyclerview carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.circularSeekBar;
      siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.ivNext;
      siva.nimmala.m7pro.ui.views.Img ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = R.id.sbVolume;
      androidx.appcompat.widget.AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.songsPanel;
      // Only the included layout's root is checked here; any check of its own children happens
      // inside IncludedPanelBinding.bind.
      View songsPanelView = ViewBindings.findChildViewById(rootView, id);
      if (songsPanelView == null) {
        break missingId;
      }
      IncludedPanelBinding songsPanel = IncludedPanelBinding.bind(songsPanelView);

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

      // A root that is not a SlidingUpPanelLayout throws ClassCastException here, after all
      // lookups have passed.
      return new PlayerFragmentBinding((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, acivVolDown, acivVolUp, carousel, circularSeekBar, ivNext, ivPlayPause, ivPrev, ivRepeat, ivSM, ivShuffle, ivVisualization, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, songsPanel, tvCurrentDuration, tvTitle, tvTotalDuration);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
