/*
 * Maps every view of the player_controls layout to a typed final field, so callers reach those
 * views without looking them up again. An instance comes from one of two inflate methods, or from
 * bind when the layout is already inflated. Both paths end in bind, which looks up each child by
 * resource id in a fixed order and hands them all to the private constructor. The first id with no
 * matching view stops binding and throws a NullPointerException that names that id. The instance
 * holds only view references, so it is valid only for as long as the view tree it wraps.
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
 * Every public field is final and NonNull, and bind makes that hold: it creates an instance only
 * after all thirty child lookups have succeeded.
 */
public final class PlayerControlsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Fields, constructor parameters and lookups in bind all follow the same order, sorted by id
   * name in character order, which is why ivSM comes before ivSearch.
   */
  @NonNull
  public final siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActions;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineCenter;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTop;

  @NonNull
  public final android.widget.Space headerSpace;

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
  public final siva.nimmala.m7pro.ui.views.Img ivPlayActions;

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
  public final siva.nimmala.m7pro.ui.views.Img ivTheme;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivToggle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVisualization;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVolume;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAlbum;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvArtist;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle2;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Only bind calls this constructor, and it passes no null; the body is plain assignment with no
   * checks of its own.
   */
  private PlayerControlsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar, @NonNull androidx.constraintlayout.widget.ConstraintLayout clActions, @NonNull androidx.constraintlayout.widget.Guideline guidelineCenter, @NonNull androidx.constraintlayout.widget.Guideline guidelineTop, @NonNull android.widget.Space headerSpace, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizer, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivMore, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayActions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivTheme, @NonNull siva.nimmala.m7pro.ui.views.Img ivToggle, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull siva.nimmala.m7pro.ui.views.Img ivVolume, @NonNull siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbum, @NonNull siva.nimmala.m7pro.ui.views.Txt tvArtist, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle2, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.circularSeekBar = circularSeekBar;
    this.clActions = clActions;
    this.guidelineCenter = guidelineCenter;
    this.guidelineTop = guidelineTop;
    this.headerSpace = headerSpace;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayActions = ivPlayActions;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivToggle = ivToggle;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.sbVolume = sbVolume;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTotalDuration = tvTotalDuration;
    this.viewPager = viewPager;
  }

  /**
   * Returns the outermost view of the layout, which is what a caller adds to a hierarchy or passes
   * to setContentView.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is then dereferenced by
   * addView.
   */
  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the inflater returns the
    // layout's own root rather than the parent, and bind needs that root; the parent still
    // supplies layout parameters for it.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    // Attaching happens here, before binding, so a layout missing a view will already have been
    // added to the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookups as any externally inflated view, so both
    // entry points keep the same all-or-nothing rule.
    return bind(root);
  }

  /**
   * Works on a root inflated by any means, for example one set with setContentView; rootView must
   * be a LinearLayout or the final cast fails.
   */
  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the failed id, which
    // the message below turns into text.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, so the return at
    // the end is reached only when every view was found. Example: if ivSM is absent, lookups up to
    // ivRepeat succeed, id is set to R.id.ivSM, the null check breaks, and the remaining lookups
    // never run.
    missingId: {
      id = R.id.circularSeekBar;
      // The generic lookup returns null when no view under rootView has this id, and its result is
      // cast to the declared local type. A view with the right id but a different class therefore
      // fails with a ClassCastException instead of taking the missing-id path.
      siva.nimmala.circularseekbar.CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.clActions;
      androidx.constraintlayout.widget.ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      androidx.constraintlayout.widget.Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      androidx.constraintlayout.widget.Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.headerSpace;
      android.widget.Space headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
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

      id = R.id.ivPlayActions;
      siva.nimmala.m7pro.ui.views.Img ivPlayActions = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayActions == null) {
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

      id = R.id.ivToggle;
      siva.nimmala.m7pro.ui.views.Img ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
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

      id = R.id.sbVolume;
      siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTitle;
      siva.nimmala.m7pro.ui.views.Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      siva.nimmala.m7pro.ui.views.Txt tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      siva.nimmala.m7pro.ui.views.Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control falls through to construction.
      id = R.id.viewPager;
      androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order; many of them share the Img type, so
      // swapping two would compile and silently bind the wrong views.
      return new PlayerControlsBinding((android.widget.LinearLayout) rootView, circularSeekBar, clActions, guidelineCenter, guidelineTop, headerSpace, ivEqualizer, ivFavorite, ivInfo, ivMore, ivNext, ivOptions, ivPlayActions, ivPlayPause, ivPrev, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivToggle, ivVisualization, ivVolume, sbVolume, tvAlbum, tvArtist, tvCurrentDuration, tvTitle, tvTitle2, tvTotalDuration, viewPager);
    }
    // Converts the numeric id back into its resource name, so the message names the layout view
    // that was not found rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from the return above, this throw is the only way out, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
