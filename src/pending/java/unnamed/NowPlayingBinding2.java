package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NowPlayingBinding2 implements ViewBinding {
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img backgroundImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButton;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAirplay;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbumArt;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbums;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAllSongs;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivArtists;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivCategories;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivClose;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivElement02;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivElement10;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivElement11;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivElement12;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivElement9;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivEqualizer;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivEqualizerToggle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFavorite;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFavourites;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFolders;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivGenres;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivInfo;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivLyrics;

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
  public final siva.nimmala.m7pro.ui.views.Img ivQueueAction;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRecent;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivRepeat;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSM;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSearch;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSettingsAction;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivShuffle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSleepAction;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivTheme;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivTrackAction;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVisualization;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivVolume;

  @NonNull
  public final IncludedPanelBinding libraryTypes;

  @NonNull
  public final android.widget.RelativeLayout rlControls;

  @NonNull
  public final android.widget.RelativeLayout rlVolume;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbVolume;

  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAlbum;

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

  private NowPlayingBinding2(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull siva.nimmala.m7pro.ui.views.Img backgroundImage, @NonNull androidx.constraintlayout.widget.ConstraintLayout closeButton, @NonNull siva.nimmala.m7pro.ui.views.Img ivAirplay, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbums, @NonNull siva.nimmala.m7pro.ui.views.Img ivAllSongs, @NonNull siva.nimmala.m7pro.ui.views.Img ivArtists, @NonNull siva.nimmala.m7pro.ui.views.Img ivCategories, @NonNull siva.nimmala.m7pro.ui.views.Img ivClose, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement02, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement10, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement11, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement12, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement9, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizer, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizerToggle, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavourites, @NonNull siva.nimmala.m7pro.ui.views.Img ivFolders, @NonNull siva.nimmala.m7pro.ui.views.Img ivGenres, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivLyrics, @NonNull siva.nimmala.m7pro.ui.views.Img ivNewSongs, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlaylists, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivQueueAction, @NonNull siva.nimmala.m7pro.ui.views.Img ivRecent, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Img ivSettingsAction, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivSleepAction, @NonNull siva.nimmala.m7pro.ui.views.Img ivTheme, @NonNull siva.nimmala.m7pro.ui.views.Img ivTrackAction, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull siva.nimmala.m7pro.ui.views.Img ivVolume, @NonNull IncludedPanelBinding libraryTypes, @NonNull android.widget.RelativeLayout rlControls, @NonNull android.widget.RelativeLayout rlVolume, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbProgress, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbum, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbums, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAllSongs, @NonNull siva.nimmala.m7pro.ui.views.Txt tvArtists, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvFavorites, @NonNull siva.nimmala.m7pro.ui.views.Txt tvFolders, @NonNull siva.nimmala.m7pro.ui.views.Txt tvGenres, @NonNull siva.nimmala.m7pro.ui.views.Txt tvNewSongs, @NonNull siva.nimmala.m7pro.ui.views.Txt tvPlaylists, @NonNull siva.nimmala.m7pro.ui.views.Txt tvRecent, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.ivAirplay = ivAirplay;
    this.ivAlbumArt = ivAlbumArt;
    this.ivAlbums = ivAlbums;
    this.ivAllSongs = ivAllSongs;
    this.ivArtists = ivArtists;
    this.ivCategories = ivCategories;
    this.ivClose = ivClose;
    this.ivElement02 = ivElement02;
    this.ivElement10 = ivElement10;
    this.ivElement11 = ivElement11;
    this.ivElement12 = ivElement12;
    this.ivElement9 = ivElement9;
    this.ivEqualizer = ivEqualizer;
    this.ivEqualizerToggle = ivEqualizerToggle;
    this.ivFavorite = ivFavorite;
    this.ivFavourites = ivFavourites;
    this.ivFolders = ivFolders;
    this.ivGenres = ivGenres;
    this.ivInfo = ivInfo;
    this.ivLyrics = ivLyrics;
    this.ivNewSongs = ivNewSongs;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaylists = ivPlaylists;
    this.ivPrev = ivPrev;
    this.ivQueueAction = ivQueueAction;
    this.ivRecent = ivRecent;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivSettingsAction = ivSettingsAction;
    this.ivShuffle = ivShuffle;
    this.ivSleepAction = ivSleepAction;
    this.ivTheme = ivTheme;
    this.ivTrackAction = ivTrackAction;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.libraryTypes = libraryTypes;
    this.rlControls = rlControls;
    this.rlVolume = rlVolume;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbum = tvAlbum;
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

  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowPlayingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowPlayingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.now_playing2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowPlayingBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImage;
      siva.nimmala.m7pro.ui.views.Img backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      androidx.constraintlayout.widget.ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivAirplay;
      siva.nimmala.m7pro.ui.views.Img ivAirplay = ViewBindings.findChildViewById(rootView, id);
      if (ivAirplay == null) {
        break missingId;
      }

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

      id = R.id.ivArtists;
      siva.nimmala.m7pro.ui.views.Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
        break missingId;
      }

      id = R.id.ivCategories;
      siva.nimmala.m7pro.ui.views.Img ivCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivCategories == null) {
        break missingId;
      }

      id = R.id.ivClose;
      siva.nimmala.m7pro.ui.views.Img ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivElement02;
      siva.nimmala.m7pro.ui.views.Img ivElement02 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement02 == null) {
        break missingId;
      }

      id = R.id.ivElement10;
      siva.nimmala.m7pro.ui.views.Img ivElement10 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement10 == null) {
        break missingId;
      }

      id = R.id.ivElement11;
      siva.nimmala.m7pro.ui.views.Img ivElement11 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement11 == null) {
        break missingId;
      }

      id = R.id.ivElement12;
      siva.nimmala.m7pro.ui.views.Img ivElement12 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement12 == null) {
        break missingId;
      }

      id = R.id.ivElement9;
      siva.nimmala.m7pro.ui.views.Img ivElement9 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement9 == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      siva.nimmala.m7pro.ui.views.Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivEqualizerToggle;
      siva.nimmala.m7pro.ui.views.Img ivEqualizerToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizerToggle == null) {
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

      id = R.id.ivInfo;
      siva.nimmala.m7pro.ui.views.Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivLyrics;
      siva.nimmala.m7pro.ui.views.Img ivLyrics = ViewBindings.findChildViewById(rootView, id);
      if (ivLyrics == null) {
        break missingId;
      }

      id = R.id.ivNewSongs;
      siva.nimmala.m7pro.ui.views.Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongs == null) {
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

      id = R.id.ivQueueAction;
      siva.nimmala.m7pro.ui.views.Img ivQueueAction = ViewBindings.findChildViewById(rootView, id);
      if (ivQueueAction == null) {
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

      id = R.id.ivSettingsAction;
      siva.nimmala.m7pro.ui.views.Img ivSettingsAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsAction == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      siva.nimmala.m7pro.ui.views.Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivSleepAction;
      siva.nimmala.m7pro.ui.views.Img ivSleepAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepAction == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      siva.nimmala.m7pro.ui.views.Img ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivTrackAction;
      siva.nimmala.m7pro.ui.views.Img ivTrackAction = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackAction == null) {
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

      id = R.id.libraryTypes;
      View libraryTypesView = ViewBindings.findChildViewById(rootView, id);
      if (libraryTypesView == null) {
        break missingId;
      }
      IncludedPanelBinding libraryTypes = IncludedPanelBinding.bind(libraryTypesView);

      id = R.id.rlControls;
      android.widget.RelativeLayout rlControls = ViewBindings.findChildViewById(rootView, id);
      if (rlControls == null) {
        break missingId;
      }

      id = R.id.rlVolume;
      android.widget.RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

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

      id = R.id.tvAlbum;
      siva.nimmala.m7pro.ui.views.Txt tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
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

      id = R.id.tvTotalDuration;
      siva.nimmala.m7pro.ui.views.Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new NowPlayingBinding2((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, backgroundImage, closeButton, ivAirplay, ivAlbumArt, ivAlbums, ivAllSongs, ivArtists, ivCategories, ivClose, ivElement02, ivElement10, ivElement11, ivElement12, ivElement9, ivEqualizer, ivEqualizerToggle, ivFavorite, ivFavourites, ivFolders, ivGenres, ivInfo, ivLyrics, ivNewSongs, ivNext, ivOptions, ivPlayPause, ivPlaylists, ivPrev, ivQueueAction, ivRecent, ivRepeat, ivSM, ivSearch, ivSettingsAction, ivShuffle, ivSleepAction, ivTheme, ivTrackAction, ivVisualization, ivVolume, libraryTypes, rlControls, rlVolume, sbProgress, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, tvAlbum, tvAlbums, tvAllSongs, tvArtists, tvCurrentDuration, tvFavorites, tvFolders, tvGenres, tvNewSongs, tvPlaylists, tvRecent, tvTitle, tvTotalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
