/*
 * Holds every view of the fragment_now_playing6 layout, whose root is a sliding-up panel layout.
 * Its fields cover background views, image buttons, album art, two seek bars, text labels, and an
 * included panel with its own binding. inflate builds the layout and hands its root to bind. bind
 * finds each view by id in a fixed order and builds the object only when all of them exist. Every
 * field is final and non-null, so callers can read any view without checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNowPlaying6Binding implements ViewBinding {
  /**
   * The view getRoot returns; it is the same object as slidingUpPanelLayout.
   */
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  /**
   * The bg fields are typed as plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final android.view.View bgBar;

  @NonNull
  public final android.view.View bgBase;

  @NonNull
  public final android.view.View bgBox;

  @NonNull
  public final android.view.View bgCard;

  @NonNull
  public final android.view.View bgFrame;

  @NonNull
  public final android.view.View bgPanel;

  @NonNull
  public final android.view.View bgStrip;

  /**
   * Img is the type of every iv field except ivAlbumArt, so code reading these fields can use Img
   * members directly.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAccent;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAccentAlt;

  /**
   * The album art alone is an ImageViewRoundedCorners. Its field type, its lookup and the layout
   * have to agree, or bind throws.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners ivAlbumArt;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivArrow;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivEqualizer;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFavorite;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivInfo;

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
  public final siva.nimmala.m7pro.ui.views.Img ivRoute;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSM;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSearch;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivShortcut;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivShuffle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivTheme;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVisualization;

  /**
   * This is not a view but the binding of the included layout with id layoutSongs, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final IncludedPanelBinding layoutSongs;

  /**
   * The progress and volume bars are AppCompatSeekBar instances; nothing in this class sets their
   * range or listeners.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbVolume;

  /**
   * Points at the root itself, because bind passes rootView for both this field and the private
   * root.
   */
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * The tv fields are all Txt views; this class only holds them and writes no text.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAlbumArtist;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAlbums;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAllSongs;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvArtists;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvFavorites;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvFolders;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvGenres;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvNewSongs;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvPlaylists;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvRecent;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  private FragmentNowPlaying6Binding(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull android.view.View bgBar, @NonNull android.view.View bgBase, @NonNull android.view.View bgBox, @NonNull android.view.View bgCard, @NonNull android.view.View bgFrame, @NonNull android.view.View bgPanel, @NonNull android.view.View bgStrip, @NonNull siva.nimmala.m7pro.ui.views.Img ivAccent, @NonNull siva.nimmala.m7pro.ui.views.Img ivAccentAlt, @NonNull siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners ivAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivArrow, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizer, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivRoute, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Img ivShortcut, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivTheme, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull IncludedPanelBinding layoutSongs, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbProgress, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbumArtist, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbums, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAllSongs, @NonNull siva.nimmala.m7pro.ui.views.Txt tvArtists, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvFavorites, @NonNull siva.nimmala.m7pro.ui.views.Txt tvFolders, @NonNull siva.nimmala.m7pro.ui.views.Txt tvGenres, @NonNull siva.nimmala.m7pro.ui.views.Txt tvNewSongs, @NonNull siva.nimmala.m7pro.ui.views.Txt tvPlaylists, @NonNull siva.nimmala.m7pro.ui.views.Txt tvRecent, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration) {
    // Many parameters share a type, such as all the Img ones and all the Txt ones, so swapped
    // arguments in bind would still compile. The argument order in bind's return must match this
    // parameter list exactly.
    this.rootView = rootView;
    this.bgBar = bgBar;
    this.bgBase = bgBase;
    this.bgBox = bgBox;
    this.bgCard = bgCard;
    this.bgFrame = bgFrame;
    this.bgPanel = bgPanel;
    this.bgStrip = bgStrip;
    this.ivAccent = ivAccent;
    this.ivAccentAlt = ivAccentAlt;
    this.ivAlbumArt = ivAlbumArt;
    this.ivArrow = ivArrow;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivRoute = ivRoute;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShortcut = ivShortcut;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.layoutSongs = layoutSongs;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbumArtist = tvAlbumArtist;
    this.tvAlbums = tvAlbums;
    this.tvAllSongs = tvAllSongs;
    this.tvArtists = tvArtists;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvFavorites = tvFavorites;
    this.tvFolders = tvFolders;
    this.tvGenres = tvGenres;
    this.tvNewSongs = tvNewSongs;
    this.tvPlaylists = tvPlaylists;
    this.tvRecent = tvRecent;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Returns the sliding-up panel layout that every view in this binding was found under.
   */
  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied until it is added to some
   * container.
   */
  @NonNull
  public static FragmentNowPlaying6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowPlaying6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_now_playing6, parent, false);
    // Attaching by hand keeps the returned view the layout root. A true flag with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id below, and must itself be a sliding-up panel layout.
   */
  @NonNull
  public static FragmentNowPlaying6Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The return inside
    // runs only when all 42 lookups succeed, so no partly filled binding is ever built.
    missingId: {
      id = R.id.bgBar;
      // findChildViewById searches the descendants of rootView for the id; a null result means the
      // layout lacks it.
      android.view.View bgBar = ViewBindings.findChildViewById(rootView, id);
      if (bgBar == null) {
        break missingId;
      }

      id = R.id.bgBase;
      android.view.View bgBase = ViewBindings.findChildViewById(rootView, id);
      if (bgBase == null) {
        break missingId;
      }

      id = R.id.bgBox;
      android.view.View bgBox = ViewBindings.findChildViewById(rootView, id);
      if (bgBox == null) {
        break missingId;
      }

      id = R.id.bgCard;
      android.view.View bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.bgFrame;
      android.view.View bgFrame = ViewBindings.findChildViewById(rootView, id);
      if (bgFrame == null) {
        break missingId;
      }

      id = R.id.bgPanel;
      android.view.View bgPanel = ViewBindings.findChildViewById(rootView, id);
      if (bgPanel == null) {
        break missingId;
      }

      id = R.id.bgStrip;
      android.view.View bgStrip = ViewBindings.findChildViewById(rootView, id);
      if (bgStrip == null) {
        break missingId;
      }

      // The Img lookups start here. findChildViewById takes its type from the variable, so a view
      // of another class under one of these ids throws ClassCastException at the assignment.
      id = R.id.ivAccent;
      siva.nimmala.m7pro.ui.views.Img ivAccent = ViewBindings.findChildViewById(rootView, id);
      if (ivAccent == null) {
        break missingId;
      }

      id = R.id.ivAccentAlt;
      siva.nimmala.m7pro.ui.views.Img ivAccentAlt = ViewBindings.findChildViewById(rootView, id);
      if (ivAccentAlt == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      // The type here is ImageViewRoundedCorners rather than Img, so the view under this id must
      // be of that class.
      siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivRoute;
      siva.nimmala.m7pro.ui.views.Img ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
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

      id = R.id.ivShortcut;
      siva.nimmala.m7pro.ui.views.Img ivShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcut == null) {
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

      // The included layout is first found as a plain View and checked for null like the others,
      // and only then bound.
      id = R.id.layoutSongs;
      View layoutSongsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongsView == null) {
        break missingId;
      }
      // IncludedPanelBinding.bind does its own lookups inside the panel. Whatever it throws passes
      // straight out of this method and skips the missing-id message below.
      IncludedPanelBinding layoutSongs = IncludedPanelBinding.bind(layoutSongsView);

      id = R.id.sbProgress;
      androidx.appcompat.widget.AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      androidx.appcompat.widget.AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // The Txt lookups follow in the same order as the fields, so when several views are absent,
      // the first one in that order is the one reported.
      id = R.id.tvAlbumArtist;
      siva.nimmala.m7pro.ui.views.Txt tvAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumArtist == null) {
        break missingId;
      }

      id = R.id.tvAlbums;
      siva.nimmala.m7pro.ui.views.Txt tvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbums == null) {
        break missingId;
      }

      id = R.id.tvAllSongs;
      siva.nimmala.m7pro.ui.views.Txt tvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSongs == null) {
        break missingId;
      }

      id = R.id.tvArtists;
      siva.nimmala.m7pro.ui.views.Txt tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      siva.nimmala.m7pro.ui.views.Txt tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvFolders;
      siva.nimmala.m7pro.ui.views.Txt tvFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      siva.nimmala.m7pro.ui.views.Txt tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.tvNewSongs;
      siva.nimmala.m7pro.ui.views.Txt tvNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSongs == null) {
        break missingId;
      }

      id = R.id.tvPlaylists;
      siva.nimmala.m7pro.ui.views.Txt tvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylists == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      siva.nimmala.m7pro.ui.views.Txt tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      siva.nimmala.m7pro.ui.views.Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view exists.
      id = R.id.tvTotalDuration;
      siva.nimmala.m7pro.ui.views.Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for slidingUpPanelLayout. A root of
      // another type throws ClassCastException here, after all the lookups have passed.
      return new FragmentNowPlaying6Binding((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, bgBar, bgBase, bgBox, bgCard, bgFrame, bgPanel, bgStrip, ivAccent, ivAccentAlt, ivAlbumArt, ivArrow, ivEqualizer, ivFavorite, ivInfo, ivNext, ivOptions, ivPlayPause, ivPrev, ivRepeat, ivRoute, ivSM, ivSearch, ivShortcut, ivShuffle, ivTheme, ivVisualization, layoutSongs, sbProgress, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, tvAlbumArtist, tvAlbums, tvAllSongs, tvArtists, tvCurrentDuration, tvFavorites, tvFolders, tvGenres, tvNewSongs, tvPlaylists, tvRecent, tvTitle, tvTotalDuration);
    }
    // Reached only through a break. getResourceName turns the held id into its resource name for
    // the message, and throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time, carrying the name of the first
    // absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
