/*
 * Binds the views of one inflated layout, whose root is a SlidingUpPanelLayout, to typed final
 * fields. inflate inflates the layout without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind looks up each child ID in field declaration order and wraps
 * included layouts in their own binding classes. It stops at the first missing ID and throws a
 * NullPointerException naming it, so the private constructor runs only when every lookup succeeded
 * and every field of an instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.circularseekbar.CircularSeekBar;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;
import siva.nimmala.m7pro.ui.views.VerticalSeekbar;
import siva.nimmala.m7pro.ui.views.VerticalText;

public final class NowPlayingBinding implements ViewBinding {
  
  /**
   * Same instance as slidingUpPanelLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;
  
  /**
   * First ID bind checks; if it is absent, bind throws naming it before any other lookup.
   */
  @NonNull
  public final Img acivVolDown;
  
  /**
   * Bound from its own ID, so it is a different view from ivVolumeUp, which is looked up much
   * later.
   */
  @NonNull
  public final Img acivVolUp;
  
  /**
   * One of three CarouselRecyclerview fields with distinct IDs, so carousel, carouselLibrary and
   * rvCarousel are three separate views.
   */
  @NonNull
  public final CarouselRecyclerview carousel;
  
  /**
   * Looked up directly after carousel; its separate ID makes it a different view instance.
   */
  @NonNull
  public final CarouselRecyclerview carouselLibrary;
  
  /**
   * The only CircularSeekBar here. It is required like every other child, so bind fails for a
   * layout without it.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;
  
  /**
   * First of the six ConstraintLayout fields, all looked up back to back before headerLayout.
   */
  @NonNull
  public final ConstraintLayout clActions;
  
  /**
   * Found by ID anywhere below the root, so bind does not depend on how these containers nest.
   */
  @NonNull
  public final ConstraintLayout clCategories;
  
  /**
   * If this one is missing, bind stops before any iv field is checked.
   */
  @NonNull
  public final ConstraintLayout clContent;
  
  @NonNull
  public final ConstraintLayout clControls;
  
  /**
   * Different ID from clControls, so a different view despite the overlapping names.
   */
  @NonNull
  public final ConstraintLayout clPlayControls;
  
  /**
   * Last ConstraintLayout looked up. A view of another class under this ID fails with
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clVolume;
  
  /**
   * Built by IncludedHeaderBinding.bind from the included view found under R.id.headerLayout.
   */
  @NonNull
  public final IncludedHeaderBinding headerLayout;
  
  /**
   * Img fields need the custom Img class; a view of another class under the ID fails the cast in
   * bind.
   */
  @NonNull
  public final Img ivAccent;
  
  /**
   * Separate ID from ivAccent, checked right after it.
   */
  @NonNull
  public final Img ivAccentSecondary;
  
  /**
   * Looked up before ivAlbumArt2; the two IDs give two different views.
   */
  @NonNull
  public final Img ivAlbumArt;
  
  @NonNull
  public final Img ivAlbumArt2;
  
  /**
   * Separate view from tvAlbums, which bind looks up much later.
   */
  @NonNull
  public final Img ivAlbums;
  
  @NonNull
  public final Img ivAllSongs;
  
  /**
   * Stored as found, with no wrapping binding class.
   */
  @NonNull
  public final Img ivArrow;
  
  @NonNull
  public final Img ivArtists;
  
  @NonNull
  public final Img ivEqualizer;
  
  /**
   * Distinct from ivFavourites: two IDs, two views, and both are required.
   */
  @NonNull
  public final Img ivFavorite;
  
  /**
   * Checked right after ivFavorite, so a layout must define both IDs.
   */
  @NonNull
  public final Img ivFavourites;
  
  @NonNull
  public final Img ivFolders;
  
  @NonNull
  public final Img ivGenres;
  
  /**
   * Found anywhere below the root, not only among its direct children.
   */
  @NonNull
  public final Img ivImage;
  
  @NonNull
  public final Img ivInfo;
  
  /**
   * Separate from carouselLibrary and libraryLayout, which have their own IDs and types.
   */
  @NonNull
  public final Img ivLibrary;
  
  @NonNull
  public final Img ivMore;
  
  /**
   * Distinct view from tvNewSongs, which bind looks up much later.
   */
  @NonNull
  public final Img ivNewSongs;
  
  @NonNull
  public final Img ivNext;
  
  @NonNull
  public final Img ivOptions;
  
  /**
   * The binding only stores this reference and sets no listener or state on it.
   */
  @NonNull
  public final Img ivPlayPause;
  
  /**
   * Separate view from tvPlaylists.
   */
  @NonNull
  public final Img ivPlaylists;
  
  /**
   * Distinct from ivPrevious: two IDs, two required views.
   */
  @NonNull
  public final Img ivPrev;
  
  /**
   * Checked right after ivPrev; a layout defining only one of the pair fails bind.
   */
  @NonNull
  public final Img ivPrevious;
  
  /**
   * Separate from ivSecondary and ivAccent, each with its own ID.
   */
  @NonNull
  public final Img ivPrimary;
  
  /**
   * Separate view from tvRecent.
   */
  @NonNull
  public final Img ivRecent;
  
  @NonNull
  public final Img ivRepeat;
  
  /**
   * Required Img, looked up just before ivSearch.
   */
  @NonNull
  public final Img ivSM;
  
  @NonNull
  public final Img ivSearch;
  
  /**
   * Separate from ivPrimary and ivAccentSecondary.
   */
  @NonNull
  public final Img ivSecondary;
  
  @NonNull
  public final Img ivSettings;
  
  @NonNull
  public final Img ivShuffle;
  
  @NonNull
  public final Img ivTheme;
  
  @NonNull
  public final Img ivVisualization;
  
  /**
   * Separate from rlVolume, clVolume and sbVolume, which have their own IDs and types.
   */
  @NonNull
  public final Img ivVolume;
  
  /**
   * Distinct from acivVolDown: different IDs, so both views must exist in the layout.
   */
  @NonNull
  public final Img ivVolumeDown;
  
  /**
   * Last Img lookup before the included panels and paletteBackground.
   */
  @NonNull
  public final Img ivVolumeUp;
  
  /**
   * Built from R.id.layoutSongs, a different included view from songsLayout despite the similar
   * name.
   */
  @NonNull
  public final IncludedPanelBinding layoutSongs;
  
  /**
   * Built by IncludedPanelBinding.bind on the view found under R.id.libraryLayout.
   */
  @NonNull
  public final IncludedPanelBinding libraryLayout;
  
  /**
   * Kept as a plain View: bind null-checks it but wraps it in no binding class.
   */
  @NonNull
  public final View paletteBackground;
  
  /**
   * Another IncludedPanelBinding, built from its own included view.
   */
  @NonNull
  public final IncludedPanelBinding panelContent;
  
  /**
   * The only RelativeLayout field; required like the rest.
   */
  @NonNull
  public final RelativeLayout rlVolume;
  
  /**
   * Third CarouselRecyclerview, separate from carousel and carouselLibrary.
   */
  @NonNull
  public final CarouselRecyclerview rvCarousel;
  
  /**
   * VerticalSeekbar looked up just before sbVolume.
   */
  @NonNull
  public final VerticalSeekbar sbProgress;
  
  /**
   * Last view found by lookup before the root itself is cast.
   */
  @NonNull
  public final VerticalSeekbar sbVolume;
  
  /**
   * Not looked up: bind casts the root, so this is the same object as rootView.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;
  
  /**
   * Built from R.id.songsLayout, separate from both layoutSongs and songsPanel.
   */
  @NonNull
  public final IncludedPanelBinding songsLayout;
  
  /**
   * Built from R.id.songsPanel, looked up right after songsLayout.
   */
  @NonNull
  public final IncludedPanelBinding songsPanel;
  
  /**
   * Second IncludedHeaderBinding, built from a different included view than headerLayout.
   */
  @NonNull
  public final IncludedHeaderBinding toolbar;
  
  /**
   * Txt fields need the custom Txt class; a view of another class under the ID fails the cast in
   * bind.
   */
  @NonNull
  public final Txt tvAlbum;
  
  @NonNull
  public final Txt tvAlbumArtist;
  
  /**
   * Separate view from ivAlbums.
   */
  @NonNull
  public final Txt tvAlbums;
  
  @NonNull
  public final Txt tvAllSongs;
  
  @NonNull
  public final Txt tvArtists;
  
  /**
   * Typed VerticalText, not Txt like the other tv fields, and a different view from
   * tvCurrentDuration.
   */
  @NonNull
  public final VerticalText tvCurrDuration;
  
  /**
   * Checked right after tvCurrDuration under its own ID; both must exist.
   */
  @NonNull
  public final Txt tvCurrentDuration;
  
  /**
   * Spelled differently from ivFavourites; each name matches the resource ID bind uses for it.
   */
  @NonNull
  public final Txt tvFavorites;
  
  @NonNull
  public final Txt tvFolders;
  
  @NonNull
  public final Txt tvGenres;
  
  @NonNull
  public final Txt tvNewSongs;
  
  @NonNull
  public final Txt tvPlaylists;
  
  @NonNull
  public final Txt tvRecent;
  
  @NonNull
  public final Txt tvTitle;
  
  /**
   * Last Txt looked up; only typeSelector remains after it.
   */
  @NonNull
  public final Txt tvTotalDuration;
  
  /**
   * Final lookup, so reaching its binding means every earlier ID was present.
   */
  @NonNull
  public final IncludedPanelBinding typeSelector;
  
  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * succeeded; it just stores the references.
   */
  private NowPlayingBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull Img acivVolDown, @NonNull Img acivVolUp, @NonNull CarouselRecyclerview carousel, @NonNull CarouselRecyclerview carouselLibrary, @NonNull CircularSeekBar circularSeekBar, @NonNull ConstraintLayout clActions, @NonNull ConstraintLayout clCategories, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clControls, @NonNull ConstraintLayout clPlayControls, @NonNull ConstraintLayout clVolume, @NonNull IncludedHeaderBinding headerLayout, @NonNull Img ivAccent, @NonNull Img ivAccentSecondary, @NonNull Img ivAlbumArt, @NonNull Img ivAlbumArt2, @NonNull Img ivAlbums, @NonNull Img ivAllSongs, @NonNull Img ivArrow, @NonNull Img ivArtists, @NonNull Img ivEqualizer, @NonNull Img ivFavorite, @NonNull Img ivFavourites, @NonNull Img ivFolders, @NonNull Img ivGenres, @NonNull Img ivImage, @NonNull Img ivInfo, @NonNull Img ivLibrary, @NonNull Img ivMore, @NonNull Img ivNewSongs, @NonNull Img ivNext, @NonNull Img ivOptions, @NonNull Img ivPlayPause, @NonNull Img ivPlaylists, @NonNull Img ivPrev, @NonNull Img ivPrevious, @NonNull Img ivPrimary, @NonNull Img ivRecent, @NonNull Img ivRepeat, @NonNull Img ivSM, @NonNull Img ivSearch, @NonNull Img ivSecondary, @NonNull Img ivSettings, @NonNull Img ivShuffle, @NonNull Img ivTheme, @NonNull Img ivVisualization, @NonNull Img ivVolume, @NonNull Img ivVolumeDown, @NonNull Img ivVolumeUp, @NonNull IncludedPanelBinding layoutSongs, @NonNull IncludedPanelBinding libraryLayout, @NonNull View paletteBackground, @NonNull IncludedPanelBinding panelContent, @NonNull RelativeLayout rlVolume, @NonNull CarouselRecyclerview rvCarousel, @NonNull VerticalSeekbar sbProgress, @NonNull VerticalSeekbar sbVolume, @NonNull SlidingUpPanelLayout slidingUpPanelLayout, @NonNull IncludedPanelBinding songsLayout, @NonNull IncludedPanelBinding songsPanel, @NonNull IncludedHeaderBinding toolbar, @NonNull Txt tvAlbum, @NonNull Txt tvAlbumArtist, @NonNull Txt tvAlbums, @NonNull Txt tvAllSongs, @NonNull Txt tvArtists, @NonNull VerticalText tvCurrDuration, @NonNull Txt tvCurrentDuration, @NonNull Txt tvFavorites, @NonNull Txt tvFolders, @NonNull Txt tvGenres, @NonNull Txt tvNewSongs, @NonNull Txt tvPlaylists, @NonNull Txt tvRecent, @NonNull Txt tvTitle, @NonNull Txt tvTotalDuration, @NonNull IncludedPanelBinding typeSelector) {
    this.rootView = rootView;
    this.acivVolDown = acivVolDown;
    this.acivVolUp = acivVolUp;
    this.carousel = carousel;
    this.carouselLibrary = carouselLibrary;
    this.circularSeekBar = circularSeekBar;
    this.clActions = clActions;
    this.clCategories = clCategories;
    this.clContent = clContent;
    this.clControls = clControls;
    this.clPlayControls = clPlayControls;
    this.clVolume = clVolume;
    this.headerLayout = headerLayout;
    this.ivAccent = ivAccent;
    this.ivAccentSecondary = ivAccentSecondary;
    this.ivAlbumArt = ivAlbumArt;
    this.ivAlbumArt2 = ivAlbumArt2;
    this.ivAlbums = ivAlbums;
    this.ivAllSongs = ivAllSongs;
    this.ivArrow = ivArrow;
    this.ivArtists = ivArtists;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivFavourites = ivFavourites;
    this.ivFolders = ivFolders;
    this.ivGenres = ivGenres;
    this.ivImage = ivImage;
    this.ivInfo = ivInfo;
    this.ivLibrary = ivLibrary;
    this.ivMore = ivMore;
    this.ivNewSongs = ivNewSongs;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaylists = ivPlaylists;
    this.ivPrev = ivPrev;
    this.ivPrevious = ivPrevious;
    this.ivPrimary = ivPrimary;
    this.ivRecent = ivRecent;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivSecondary = ivSecondary;
    this.ivSettings = ivSettings;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.layoutSongs = layoutSongs;
    this.libraryLayout = libraryLayout;
    this.paletteBackground = paletteBackground;
    this.panelContent = panelContent;
    this.rlVolume = rlVolume;
    this.rvCarousel = rvCarousel;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.songsLayout = songsLayout;
    this.songsPanel = songsPanel;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvAlbumArtist = tvAlbumArtist;
    this.tvAlbums = tvAlbums;
    this.tvAllSongs = tvAllSongs;
    this.tvArtists = tvArtists;
    this.tvCurrDuration = tvCurrDuration;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvFavorites = tvFavorites;
    this.tvFolders = tvFolders;
    this.tvGenres = tvGenres;
    this.tvNewSongs = tvNewSongs;
    this.tvPlaylists = tvPlaylists;
    this.tvRecent = tvRecent;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
    this.typeSelector = typeSelector;
  }
  
  /**
   * The same object as the slidingUpPanelLayout field.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root rather than
   * parent, then adds it by hand when asked. parent can still supply layout params during
   * inflation. A null parent works only with attachToParent false, since addView is called on it.
   */
  @NonNull
  public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ItemLayouts.nowPlaying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view has already been added to parent when bind runs, so it stays attached even if bind
    // throws.
    return bind(root);
  }
  
  @NonNull
  public static NowPlayingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any break skips the return and falls through to the throw below, with id
    // still holding the ID that failed.
    missingId: {
      // id is set before each lookup so the failure path reports exactly the ID that came back
      // null.
      id = R.id.acivVolDown;
      // The view type comes from the variable's declared type, so a view of another class under
      // this ID throws ClassCastException instead of reaching the missing-view path.
      Img acivVolDown = ViewBindings.findChildViewById(rootView, id);
      if (acivVolDown == null) {
        break missingId;
      }

      id = R.id.acivVolUp;
      Img acivVolUp = ViewBindings.findChildViewById(rootView, id);
      if (acivVolUp == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselRecyclerview carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carouselLibrary;
      CarouselRecyclerview carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.circularSeekBar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.clActions;
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.clCategories;
      ConstraintLayout clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clControls;
      ConstraintLayout clControls = ViewBindings.findChildViewById(rootView, id);
      if (clControls == null) {
        break missingId;
      }

      id = R.id.clPlayControls;
      ConstraintLayout clPlayControls = ViewBindings.findChildViewById(rootView, id);
      if (clPlayControls == null) {
        break missingId;
      }

      id = R.id.clVolume;
      ConstraintLayout clVolume = ViewBindings.findChildViewById(rootView, id);
      if (clVolume == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Included layouts are found as plain Views, null-checked, then handed to their binding
      // class's bind.
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      IncludedHeaderBinding headerLayout = IncludedHeaderBinding.bind(headerLayoutView);

      id = R.id.ivAccent;
      Img ivAccent = ViewBindings.findChildViewById(rootView, id);
      if (ivAccent == null) {
        break missingId;
      }

      id = R.id.ivAccentSecondary;
      Img ivAccentSecondary = ViewBindings.findChildViewById(rootView, id);
      if (ivAccentSecondary == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt2;
      Img ivAlbumArt2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt2 == null) {
        break missingId;
      }

      id = R.id.ivAlbums;
      Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbums == null) {
        break missingId;
      }

      id = R.id.ivAllSongs;
      Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSongs == null) {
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

      id = R.id.ivFavourites;
      Img ivFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourites == null) {
        break missingId;
      }

      id = R.id.ivFolders;
      Img ivFolders = ViewBindings.findChildViewById(rootView, id);
      if (ivFolders == null) {
        break missingId;
      }

      id = R.id.ivGenres;
      Img ivGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivGenres == null) {
        break missingId;
      }

      id = R.id.ivImage;
      Img ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivLibrary;
      Img ivLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivLibrary == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNewSongs;
      Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongs == null) {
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

      id = R.id.ivPlaylists;
      Img ivPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylists == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      Img ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      Img ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivPrimary;
      Img ivPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimary == null) {
        break missingId;
      }

      id = R.id.ivRecent;
      Img ivRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivRecent == null) {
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

      id = R.id.ivSecondary;
      Img ivSecondary = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondary == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      Img ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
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

      id = R.id.ivVolumeDown;
      Img ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.ivVolumeUp;
      Img ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      id = R.id.layoutSongs;
      View layoutSongsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongsView == null) {
        break missingId;
      }
      IncludedPanelBinding layoutSongs = IncludedPanelBinding.bind(layoutSongsView);

      id = R.id.libraryLayout;
      View libraryLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (libraryLayoutView == null) {
        break missingId;
      }
      IncludedPanelBinding libraryLayout = IncludedPanelBinding.bind(libraryLayoutView);

      id = R.id.paletteBackground;
      View paletteBackground = ViewBindings.findChildViewById(rootView, id);
      if (paletteBackground == null) {
        break missingId;
      }

      id = R.id.panelContent;
      View panelContentView = ViewBindings.findChildViewById(rootView, id);
      if (panelContentView == null) {
        break missingId;
      }
      IncludedPanelBinding panelContent = IncludedPanelBinding.bind(panelContentView);

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.rvCarousel;
      CarouselRecyclerview rvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvCarousel == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      VerticalSeekbar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // No lookup or null check; a root that is not a SlidingUpPanelLayout throws
      // ClassCastException here, but only after every earlier lookup has passed.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.songsLayout;
      View songsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (songsLayoutView == null) {
        break missingId;
      }
      IncludedPanelBinding songsLayout = IncludedPanelBinding.bind(songsLayoutView);

      id = R.id.songsPanel;
      View songsPanelView = ViewBindings.findChildViewById(rootView, id);
      if (songsPanelView == null) {
        break missingId;
      }
      IncludedPanelBinding songsPanel = IncludedPanelBinding.bind(songsPanelView);

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      IncludedHeaderBinding toolbar = IncludedHeaderBinding.bind(toolbarView);

      id = R.id.tvAlbum;
      Txt tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvAlbumArtist;
      Txt tvAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumArtist == null) {
        break missingId;
      }

      id = R.id.tvAlbums;
      Txt tvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbums == null) {
        break missingId;
      }

      id = R.id.tvAllSongs;
      Txt tvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSongs == null) {
        break missingId;
      }

      id = R.id.tvArtists;
      Txt tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      id = R.id.tvCurrDuration;
      VerticalText tvCurrDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrDuration == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      Txt tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvFolders;
      Txt tvFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      Txt tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.tvNewSongs;
      Txt tvNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSongs == null) {
        break missingId;
      }

      id = R.id.tvPlaylists;
      Txt tvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylists == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      Txt tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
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

      id = R.id.typeSelector;
      View typeSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectorView == null) {
        break missingId;
      }
      IncludedPanelBinding typeSelector = IncludedPanelBinding.bind(typeSelectorView);

      // slidingUpPanelLayout is passed twice: once as the root and once as the field of that name.
      return new NowPlayingBinding(slidingUpPanelLayout, acivVolDown, acivVolUp, carousel, carouselLibrary, circularSeekBar, clActions, clCategories, clContent, clControls, clPlayControls, clVolume, headerLayout, ivAccent, ivAccentSecondary, ivAlbumArt, ivAlbumArt2, ivAlbums, ivAllSongs, ivArrow, ivArtists, ivEqualizer, ivFavorite, ivFavourites, ivFolders, ivGenres, ivImage, ivInfo, ivLibrary, ivMore, ivNewSongs, ivNext, ivOptions, ivPlayPause, ivPlaylists, ivPrev, ivPrevious, ivPrimary, ivRecent, ivRepeat, ivSM, ivSearch, ivSecondary, ivSettings, ivShuffle, ivTheme, ivVisualization, ivVolume, ivVolumeDown, ivVolumeUp, layoutSongs, libraryLayout, paletteBackground, panelContent, rlVolume, rvCarousel, sbProgress, sbVolume, slidingUpPanelLayout, songsLayout, songsPanel, toolbar, tvAlbum, tvAlbumArtist, tvAlbums, tvAllSongs, tvArtists, tvCurrDuration, tvCurrentDuration, tvFavorites, tvFolders, tvGenres, tvNewSongs, tvPlaylists, tvRecent, tvTitle, tvTotalDuration, typeSelector);
    }
    // Reached only through a break. getResourceName turns the failing ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
