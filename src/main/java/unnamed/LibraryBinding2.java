/*
 * Binds a library screen whose root is a SlidingUpPanelLayout and exposes its controls, lists,
 * seek bars and text views as final fields. inflate creates the tree unattached, adds it to the
 * parent when asked, then calls bind. bind resolves every required child by id in a fixed order
 * inside one labeled block and passes them all to the constructor. The first lookup that returns
 * null breaks out, and a NullPointerException reports that id's resource name. Two entries,
 * library and toolbar, are included layouts: each is found as a plain View and wrapped in its own
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class LibraryBinding2 implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as
   * slidingUpPanelLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final ConstraintLayout clActions;

  /**
   * Like layout3, scrollView and text6 to text9, this field's id is read from IdRes rather than
   * from the table used for the other ids. Missing views report the same way either way.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * Not the view itself but a nested binding built from the view found under the library id. The
   * included layout's children are reached through this object.
   */
  @NonNull
  public final IncludedPanelBinding library;

  @NonNull
  public final Img ivRepeat;

  @NonNull
  public final Img ivShuffle;

  @NonNull
  public final Img ivVisualization;

  @NonNull
  public final Img ivEqualizer;

  @NonNull
  public final Img ivTheme;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final Img ivVolume;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img acivVolDown;

  @NonNull
  public final Img acivVolUp;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding like library. The header's inner views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final IncludedHeaderBinding toolbar;

  @NonNull
  public final RelativeLayout rlVolume;

  /**
   * All five carousel lists are required, so a layout variant missing any of these ids fails in
   * bind.
   */
  @NonNull
  public final CarouselRecyclerview rvAllSongs;

  @NonNull
  public final CarouselRecyclerview rvAlbums;

  @NonNull
  public final CarouselRecyclerview rvNewSongs;

  @NonNull
  public final CarouselRecyclerview rvFavorites;

  @NonNull
  public final CarouselRecyclerview rvRecent;

  @NonNull
  public final AppCompatSeekBar sbPlayback;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  /**
   * Not a looked-up child but the root cast to SlidingUpPanelLayout, kept as a second reference
   * next to rootView.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final Txt tvAlbum;

  @NonNull
  public final Txt tvArtist;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final Txt tvTotalDuration;

  @NonNull
  public final Txt tvFavorites;

  @NonNull
  public final Txt text6;

  @NonNull
  public final Txt text7;

  @NonNull
  public final Txt text8;

  @NonNull
  public final Txt text9;

  /**
   * Stores each argument unchanged. Many parameters share a type, so a swapped argument still
   * compiles. Adding a view means keeping a field, a parameter, a lookup in bind and the argument
   * order of bind's constructor call in step.
   */
  public LibraryBinding2(@NonNull SlidingUpPanelLayout rootView, @NonNull Img ivAlbumArt,
      @NonNull Img ivPlayPause, @NonNull ConstraintLayout clActions, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull IncludedPanelBinding library, @NonNull Img ivRepeat,
      @NonNull Img ivShuffle, @NonNull Img ivVisualization, @NonNull Img ivEqualizer, @NonNull Img ivTheme,
      @NonNull Img ivOptions, @NonNull Img ivInfo, @NonNull Img ivMore, @NonNull Img ivVolume,
      @NonNull Img ivFavorite, @NonNull Img acivVolDown, @NonNull Img acivVolUp,
      @NonNull NestedScrollView scrollView, @NonNull IncludedHeaderBinding toolbar,
      @NonNull RelativeLayout rlVolume, @NonNull CarouselRecyclerview rvAllSongs,
      @NonNull CarouselRecyclerview rvAlbums, @NonNull CarouselRecyclerview rvNewSongs,
      @NonNull CarouselRecyclerview rvFavorites, @NonNull CarouselRecyclerview rvRecent,
      @NonNull AppCompatSeekBar sbPlayback, @NonNull AppCompatSeekBar sbVolume,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout, @NonNull Txt tvAlbum, @NonNull Txt tvArtist,
      @NonNull Txt tvCurrentDuration, @NonNull Txt tvTotalDuration, @NonNull Txt tvFavorites, @NonNull Txt text6,
      @NonNull Txt text7, @NonNull Txt text8, @NonNull Txt text9) {
    this.rootView = rootView;
    this.ivAlbumArt = ivAlbumArt;
    this.ivPlayPause = ivPlayPause;
    this.clActions = clActions;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.library = library;
    this.ivRepeat = ivRepeat;
    this.ivShuffle = ivShuffle;
    this.ivVisualization = ivVisualization;
    this.ivEqualizer = ivEqualizer;
    this.ivTheme = ivTheme;
    this.ivOptions = ivOptions;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.ivVolume = ivVolume;
    this.ivFavorite = ivFavorite;
    this.acivVolDown = acivVolDown;
    this.acivVolUp = acivVolUp;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.rlVolume = rlVolume;
    this.rvAllSongs = rvAllSongs;
    this.rvAlbums = rvAlbums;
    this.rvNewSongs = rvNewSongs;
    this.rvFavorites = rvFavorites;
    this.rvRecent = rvRecent;
    this.sbPlayback = sbPlayback;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.tvFavorites = tvFavorites;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryBinding2 bind(@NonNull View rootView) {
    // Always set to the id being requested before its lookup, so that after a break it identifies
    // the missing view.
    int id;
    // A null result from any lookup breaks out of this block straight to the exception; later
    // lookups are skipped.
    missingId: {
      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.clActions;
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = IdRes.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = IdRes.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.library;
      // Fetched as a plain View because only the nested binding below uses it; the included
      // layout's own root type is not checked here.
      View libraryView = ViewBindings.findChildViewById(rootView, id);
      if (libraryView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside the nested bind
      // propagates from here, ahead of the checks for ivRepeat and later views.
      IncludedPanelBinding library = IncludedPanelBinding.bind(libraryView);

      id = R.id.ivRepeat;
      Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      Img ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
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

      id = R.id.ivVolume;
      Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.acivVolDown;
      Img acivVolDown = ViewBindings.findChildViewById(rootView, id);
      if (acivVolDown == null) {
        break missingId;
      }

      id = R.id.acivVolUp;
      Img acivVolUp = ViewBindings.findChildViewById(rootView, id);
      if (acivVolUp == null) {
        break missingId;
      }

      id = IdRes.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View. IncludedHeaderBinding.bind then binds the views inside the
      // included layout.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // As with library, the nested binding is built at this point, before rlVolume and the later
      // views are checked.
      IncludedHeaderBinding toolbar = IncludedHeaderBinding.bind(toolbarView);

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.rvAllSongs;
      CarouselRecyclerview rvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvAllSongs == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      CarouselRecyclerview rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rvNewSongs;
      CarouselRecyclerview rvNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvNewSongs == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      CarouselRecyclerview rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      CarouselRecyclerview rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      // The two seek bars are bound like any other child. Their ranges and listeners are not set
      // here.
      id = R.id.sbPlayback;
      AppCompatSeekBar sbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayback == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // No lookup: the root is cast. A root of another type throws ClassCastException here, midway
      // through the lookups, instead of the missing-view exception.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.tvAlbum;
      Txt tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      Txt tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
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

      id = R.id.tvFavorites;
      Txt tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      // text6 through text9 are checked in numeric order, so if several are absent the exception
      // names the lowest-numbered one.
      id = IdRes.text6;
      Txt text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = IdRes.text7;
      Txt text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = IdRes.text8;
      Txt text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = IdRes.text9;
      Txt text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter order exactly; for example, ivAlbumArt and ivPlayPause are the
      // second and third arguments.
      return new LibraryBinding2((SlidingUpPanelLayout) rootView, ivAlbumArt, ivPlayPause, clActions,
          layout2, layout3, library, ivRepeat, ivShuffle, ivVisualization, ivEqualizer, ivTheme, ivOptions, ivInfo,
          ivMore, ivVolume, ivFavorite, acivVolDown, acivVolUp, scrollView, toolbar, rlVolume,
          rvAllSongs, rvAlbums, rvNewSongs, rvFavorites, rvRecent, sbPlayback, sbVolume,
          slidingUpPanelLayout, tvAlbum, tvArtist, tvCurrentDuration, tvTotalDuration, tvFavorites, text6, text7, text8, text9);
    }
    // For example, if ivRepeat is absent, its resource name is appended to the message and none of
    // the later ids is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static LibraryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than the parent, which is what bind
    // casts and searches.
    View root = inflater.inflate(ItemLayouts.library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so a layout lacking a required id throws here after the view has
    // already been added to the parent.
    return bind(root);
  }
}
