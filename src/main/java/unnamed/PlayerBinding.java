/*
 * Holds typed references to every view the player layout needs, looked up once by id so callers
 * reach them as fields. inflate builds the layout and hands its root to bind, which checks each
 * required id in a fixed order, wraps the included panel in its own binding, casts the root to
 * SlidingUpPanelLayout and passes everything to the private constructor. A missing view makes bind
 * throw with that id's resource name, so no instance is ever half filled; getRoot returns the same
 * panel that slidingUpPanelLayout also holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;
import siva.nimmala.m7pro.ui.views.VerticalSeekbar;

public final class PlayerBinding implements ViewBinding {
  /**
   * Root of the layout and what getRoot returns; the constructor receives the cast root for it.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * The four ConstraintLayout fields, from here to clSecondOptions, are children found by id; bind
   * fails if any of them is absent.
   */
  @NonNull
  public final ConstraintLayout clAlbumArt;

  @NonNull
  public final ConstraintLayout clCategories;

  @NonNull
  public final ConstraintLayout clFistOptions;

  @NonNull
  public final ConstraintLayout clSecondOptions;

  /**
   * A nested binding, not a view: bind finds the included view by id and passes it to
   * IncludedPanelBinding.bind.
   */
  @NonNull
  public final IncludedPanelBinding includedList;

  /**
   * From here to ivVolumeUp every field is an Img found by id under the root; all twenty-eight are
   * required.
   */
  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Img ivAlbums;

  @NonNull
  public final Img ivAllSongs;

  @NonNull
  public final Img ivArtists;

  @NonNull
  public final Img ivBack;

  @NonNull
  public final Img ivEqualizer;

  /**
   * ivFavorite and ivFavourites, just below, are separate fields bound to separate ids, and both
   * must exist.
   */
  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivFavourites;

  @NonNull
  public final Img ivFolders;

  @NonNull
  public final Img ivGenres;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final Img ivMenu;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final Img ivNewSongs;

  @NonNull
  public final Img ivNext;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivPlaylists;

  @NonNull
  public final Img ivPrevious;

  @NonNull
  public final Img ivRecent;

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
  public final Img ivVolumeDown;

  @NonNull
  public final Img ivVolumeUp;

  /**
   * The two seek bars differ in type: this one is an AppCompatSeekBar and sbVolume a
   * VerticalSeekbar, and each lookup casts to its own type.
   */
  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final VerticalSeekbar sbVolume;

  /**
   * From here to tvTotalDuration every field is a Txt found by id, twelve in all.
   */
  @NonNull
  public final Txt tvAlbums;

  @NonNull
  public final Txt tvAllSongs;

  @NonNull
  public final Txt tvArtists;

  @NonNull
  public final Txt tvCurrentDuration;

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

  @NonNull
  public final Txt tvTotalDuration;

  /**
   * The same object as slidingPanel: bind casts the root itself.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * Private, so instances come only from bind, which passes the cast root twice: first as
   * slidingPanel and last as slidingUpPanelLayout. Parameters follow field order, forty-nine in
   * all.
   */
  private PlayerBinding(@NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull ConstraintLayout clAlbumArt,
      @NonNull ConstraintLayout clCategories,
      @NonNull ConstraintLayout clFistOptions,
      @NonNull ConstraintLayout clSecondOptions,
      @NonNull IncludedPanelBinding includedList,
      @NonNull Img ivAlbumArt,
      @NonNull Img ivAlbums,
      @NonNull Img ivAllSongs,
      @NonNull Img ivArtists,
      @NonNull Img ivBack,
      @NonNull Img ivEqualizer,
      @NonNull Img ivFavorite,
      @NonNull Img ivFavourites,
      @NonNull Img ivFolders,
      @NonNull Img ivGenres,
      @NonNull Img ivInfo,
      @NonNull Img ivMenu,
      @NonNull Img ivMore,
      @NonNull Img ivNewSongs,
      @NonNull Img ivNext,
      @NonNull Img ivOptions,
      @NonNull Img ivPlayPause,
      @NonNull Img ivPlaylists,
      @NonNull Img ivPrevious,
      @NonNull Img ivRecent,
      @NonNull Img ivRepeat,
      @NonNull Img ivSM,
      @NonNull Img ivSearch,
      @NonNull Img ivShuffle,
      @NonNull Img ivTheme,
      @NonNull Img ivVisualization,
      @NonNull Img ivVolumeDown,
      @NonNull Img ivVolumeUp,
      @NonNull AppCompatSeekBar sbProgress,
      @NonNull VerticalSeekbar sbVolume,
      @NonNull Txt tvAlbums,
      @NonNull Txt tvAllSongs,
      @NonNull Txt tvArtists,
      @NonNull Txt tvCurrentDuration,
      @NonNull Txt tvFavorites,
      @NonNull Txt tvFolders,
      @NonNull Txt tvGenres,
      @NonNull Txt tvNewSongs,
      @NonNull Txt tvPlaylists,
      @NonNull Txt tvRecent,
      @NonNull Txt tvTitle,
      @NonNull Txt tvTotalDuration,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    // Plain assignments; the constructor checks nothing and relies on bind having found every
    // view.
    this.slidingPanel = slidingPanel;
    this.clAlbumArt = clAlbumArt;
    this.clCategories = clCategories;
    this.clFistOptions = clFistOptions;
    this.clSecondOptions = clSecondOptions;
    this.includedList = includedList;
    this.ivAlbumArt = ivAlbumArt;
    this.ivAlbums = ivAlbums;
    this.ivAllSongs = ivAllSongs;
    this.ivArtists = ivArtists;
    this.ivBack = ivBack;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivFavourites = ivFavourites;
    this.ivFolders = ivFolders;
    this.ivGenres = ivGenres;
    this.ivInfo = ivInfo;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.ivNewSongs = ivNewSongs;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaylists = ivPlaylists;
    this.ivPrevious = ivPrevious;
    this.ivRecent = ivRecent;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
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
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // Returns slidingPanel, which is the same object as slidingUpPanelLayout, so either field
    // reaches the root.
    return slidingPanel;
  }

  /**
   * Inflates the player layout and binds it. The layout is always inflated unattached, so the
   * parent only lends layout params; when attachToParent is true the root is then added to parent
   * by hand, which needs a non-null parent.
   */
  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ItemLayouts.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing view fails only after its root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. Each required id is looked up under rootView
   * in a fixed order, and the first absent one stops the search. Success returns a new binding;
   * failure throws NullPointerException naming that id.
   */
  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one it names the missing view.
    int id;
    // Each break leaves this labeled block and skips the return inside it, falling through to the
    // error code after the block.
    missingId: {
      // Lookups run in constructor order, so when several views are absent only the first of them,
      // starting here with clAlbumArt, is ever reported.
      id = R.id.clAlbumArt;
      // findChildViewById searches the views under rootView and its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // returning null.
      ConstraintLayout clAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (clAlbumArt == null) {
        break missingId;
      }

      id = R.id.clCategories;
      ConstraintLayout clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
        break missingId;
      }

      id = R.id.clFistOptions;
      ConstraintLayout clFistOptions = ViewBindings.findChildViewById(rootView, id);
      if (clFistOptions == null) {
        break missingId;
      }

      id = R.id.clSecondOptions;
      ConstraintLayout clSecondOptions = ViewBindings.findChildViewById(rootView, id);
      if (clSecondOptions == null) {
        break missingId;
      }

      // The included panel is fetched as a plain View, since its children are bound by its own
      // binding.
      id = R.id.includedList;
      View includedListView = ViewBindings.findChildViewById(rootView, id);
      if (includedListView == null) {
        break missingId;
      }
      // IncludedPanelBinding.bind turns the found view into the nested binding stored in
      // includedList.
      IncludedPanelBinding includedList = IncludedPanelBinding.bind(includedListView);

      // First image lookup, made after the nested panel binding is built; if this or any later
      // view is missing, that nested binding is dropped along with the exception.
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

      id = R.id.ivAllSongs;
      Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSongs == null) {
        break missingId;
      }

      id = R.id.ivArtists;
      Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Img ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // A second id, separate from ivFavorite above; both are required.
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

      id = R.id.ivInfo;
      Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      Img ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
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

      id = R.id.ivPrevious;
      Img ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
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

      id = R.id.sbProgress;
      // Cast to AppCompatSeekBar, unlike sbVolume below, which is cast to VerticalSeekbar.
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      // Like every other lookup, a null result here jumps to the error path with id equal to
      // R.id.sbVolume.
      VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // Text views come last, so a missing image view or seek bar is always reported before any
      // missing text view.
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

      // Last lookup; getting past it means every required child exists.
      id = R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for; a root of another type throws
      // ClassCastException here.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;
      // slidingUpPanelLayout fills both the first parameter, slidingPanel, and the last, so those
      // two fields hold one object.
      return new PlayerBinding(slidingUpPanelLayout, clAlbumArt, clCategories, clFistOptions, clSecondOptions, includedList, ivAlbumArt, ivAlbums, ivAllSongs, ivArtists, ivBack, ivEqualizer, ivFavorite, ivFavourites, ivFolders, ivGenres, ivInfo, ivMenu, ivMore, ivNewSongs, ivNext, ivOptions, ivPlayPause, ivPlaylists, ivPrevious, ivRecent, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, ivVolumeDown, ivVolumeUp, sbProgress, sbVolume, tvAlbums, tvAllSongs, tvArtists, tvCurrentDuration, tvFavorites, tvFolders, tvGenres, tvNewSongs, tvPlaylists, tvRecent, tvTitle, tvTotalDuration, slidingUpPanelLayout);
    }
    // Only reached through a break, with id holding the failed lookup: for example, a missing
    // ivBack leaves id equal to R.id.ivBack, and the name comes back in the form
    // package:id/ivBack. Labels and local variables live in separate namespaces, so this variable
    // may share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name to the fixed message; the error surfaces as
    // NullPointerException, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
