/*
 * Holds typed references to the views of the player2 layout, whose root is a sliding-up panel
 * layout. inflate builds the view tree and passes it to bind. bind looks up each required child by
 * id, in a fixed order, inside a labelled block, and when every lookup succeeds it hands all the
 * views to the private constructor. The first lookup that returns null breaks out of the block
 * with id still holding that view's id, and that id becomes the resource name in a
 * NullPointerException. The included songs panel is wrapped in its own IncludedPanelBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding2 implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as slidingUpPanelLayout, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding always refers to the
   * views of the single tree it was bound to.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActions;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvAlbumArt;

  /**
   * The Img, Txt, VerticalText and VerticalSeekbar fields hold whatever bind finds under those
   * ids. A view of another class under one of these ids throws ClassCastException in bind, not the
   * missing-view exception.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbumArt;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbums;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAllSongs;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivArrow;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivArtists;

  /**
   * ivFavorite and ivFavourites are two separate ids, and each is looked up and required on its
   * own.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFavorite;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFavourites;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFolders;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivGenres;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivHome;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivInfo;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivMore;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivNewSongs;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivNext;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivOptions;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPlayPause;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPlaylists;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPrev;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRecent;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRepeat;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSM;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSearch;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivShuffle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVisualization;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVolumeDown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbProgress;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume;

  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * This is not a view but the binding of the included panel, built in bind from the view found
   * under R.id.songsLayout.
   */
  @NonNull
  public final IncludedPanelBinding songsLayout;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.VerticalText tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The parameter
   * order must match the call in bind exactly: many parameters share the Img type, so a swap would
   * still compile and bind the wrong views.
   */
  private PlayerBinding2(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clActions, @NonNull com.google.android.material.card.MaterialCardView cvAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbums, @NonNull siva.nimmala.m7pro.ui.views.Img ivAllSongs, @NonNull siva.nimmala.m7pro.ui.views.Img ivArrow, @NonNull siva.nimmala.m7pro.ui.views.Img ivArtists, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavourites, @NonNull siva.nimmala.m7pro.ui.views.Img ivFolders, @NonNull siva.nimmala.m7pro.ui.views.Img ivGenres, @NonNull siva.nimmala.m7pro.ui.views.Img ivHome, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivMore, @NonNull siva.nimmala.m7pro.ui.views.Img ivNewSongs, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlaylists, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivRecent, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull siva.nimmala.m7pro.ui.views.Img ivVolumeDown, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbProgress, @NonNull siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull IncludedPanelBinding songsLayout, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.VerticalText tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration) {
    this.rootView = rootView;
    this.clActions = clActions;
    this.cvAlbumArt = cvAlbumArt;
    this.ivAlbumArt = ivAlbumArt;
    this.ivAlbums = ivAlbums;
    this.ivAllSongs = ivAllSongs;
    this.ivArrow = ivArrow;
    this.ivArtists = ivArtists;
    this.ivFavorite = ivFavorite;
    this.ivFavourites = ivFavourites;
    this.ivFolders = ivFolders;
    this.ivGenres = ivGenres;
    this.ivHome = ivHome;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.ivNewSongs = ivNewSongs;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaylists = ivPlaylists;
    this.ivPrev = ivPrev;
    this.ivRecent = ivRecent;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivVisualization = ivVisualization;
    this.ivVolumeDown = ivVolumeDown;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.songsLayout = songsLayout;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Narrows ViewBinding's View return type to the panel layout class, so callers need no cast.
   */
  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout attributes are not turned into
   * parent-specific LayoutParams.
   */
  @NonNull
  public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is then called on it and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params that fit it. Attaching happens
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.player2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a player2 tree, a sliding-up panel layout. A root of any other
   * class fails the cast in the return below with ClassCastException.
   */
  @NonNull
  public static PlayerBinding2 bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it names the view that was not
    // found.
    int id;
    // The labelled block acts as a jump target: break missingId skips the return and lands at the
    // throw below. When every lookup succeeds, the block ends in return and the throw is never
    // reached.
    missingId: {
      id = R.id.clActions;
      // findChildViewById searches each direct child's subtree in child order and returns the
      // first match. The root itself is never matched, and if an id is duplicated, the view in the
      // earliest child wins.
      androidx.constraintlayout.widget.ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.cvAlbumArt;
      com.google.android.material.card.MaterialCardView cvAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumArt == null) {
        break missingId;
      }

      // Lookups follow field order, so if both ivAlbumArt and ivAlbums were missing, the exception
      // would name only ivAlbumArt.
      id = R.id.ivAlbumArt;
      siva.nimmala.m7pro.ui.views.Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbums;
      siva.nimmala.m7pro.ui.views.Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbums == null) {
        break missingId;
      }

      id = R.id.ivAllSongs;
      siva.nimmala.m7pro.ui.views.Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSongs == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      siva.nimmala.m7pro.ui.views.Img ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArtists;
      siva.nimmala.m7pro.ui.views.Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      siva.nimmala.m7pro.ui.views.Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFavourites;
      siva.nimmala.m7pro.ui.views.Img ivFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourites == null) {
        break missingId;
      }

      id = R.id.ivFolders;
      siva.nimmala.m7pro.ui.views.Img ivFolders = ViewBindings.findChildViewById(rootView, id);
      if (ivFolders == null) {
        break missingId;
      }

      id = R.id.ivGenres;
      siva.nimmala.m7pro.ui.views.Img ivGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivGenres == null) {
        break missingId;
      }

      id = R.id.ivHome;
      siva.nimmala.m7pro.ui.views.Img ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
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

      id = R.id.ivNewSongs;
      siva.nimmala.m7pro.ui.views.Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongs == null) {
        break missingId;
      }

      // Every step has the same three parts: set id, look up the view, break on null. Adding a
      // view means adding one such step, plus a field and a constructor parameter in the matching
      // position.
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

      id = R.id.ivPlaylists;
      siva.nimmala.m7pro.ui.views.Img ivPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylists == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      siva.nimmala.m7pro.ui.views.Img ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivRecent;
      siva.nimmala.m7pro.ui.views.Img ivRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivRecent == null) {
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

      id = R.id.ivVisualization;
      siva.nimmala.m7pro.ui.views.Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      siva.nimmala.m7pro.ui.views.Img ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      androidx.appcompat.widget.AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      // The volume bar is looked up as a VerticalSeekbar, so the layout must provide that class
      // under this id.
      id = R.id.sbVolume;
      siva.nimmala.m7pro.ui.views.VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.songsLayout;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by IncludedPanelBinding.bind, not here.
      View songsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (songsLayoutView == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludedPanelBinding.bind always receives a non-null
      // view. Anything it throws leaves this method without returning a binding.
      IncludedPanelBinding songsLayout = IncludedPanelBinding.bind(songsLayoutView);

      id = R.id.tvCurrentDuration;
      siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      siva.nimmala.m7pro.ui.views.VerticalText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      siva.nimmala.m7pro.ui.views.Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public
      // slidingUpPanelLayout field; both casts apply to the same object.
      return new PlayerBinding2((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, clActions, cvAlbumArt, ivAlbumArt, ivAlbums, ivAllSongs, ivArrow, ivArtists, ivFavorite, ivFavourites, ivFolders, ivGenres, ivHome, ivInfo, ivMore, ivNewSongs, ivNext, ivOptions, ivPlayPause, ivPlaylists, ivPrev, ivRecent, ivRepeat, ivSM, ivSearch, ivShuffle, ivVisualization, ivVolumeDown, sbProgress, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, songsLayout, tvCurrentDuration, tvTitle, tvTotalDuration);
    }
    // Reached only through break missingId. getResourceName gives the package:id/name form, so a
    // missing tvTitle yields a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this NullPointerException, and only the resource name in the
    // message tells which view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
