package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.circularseekbar.CircularSeekBar;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * Binds the nowPlaying layout. Each field is a view that bind found and required, and getRoot
 * returns the SlidingUpPanelLayout that is the layout's own root.
 */
public final class NowPlayingBinding implements ViewBinding {
  
  /**
   * Same instance as slidingPanel, because bind passes the cast root for both.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;
  
  @NonNull
  public final Img imageAddPlaylist;
  
  @NonNull
  public final Img imageAlbumArt;
  
  @NonNull
  public final CarouselRecyclerview carousel;
  
  @NonNull
  public final CircularSeekBar circularSeekBar;
  
  @NonNull
  public final ConstraintLayout layoutBottom;
  
  @NonNull
  public final ConstraintLayout layoutMiniPlayer;
  
  @NonNull
  public final MaterialCardView cardView;
  
  @NonNull
  public final FrameLayout frameContainer;
  
  /**
   * Binding for the included layout whose root has the includedControls id; its own children were
   * checked by its own bind.
   */
  @NonNull
  public final IncludedControlsBinding includedControls;
  
  @NonNull
  public final HorizontalScrollView horizontalScroll;
  
  @NonNull
  public final Img imageArt;
  
  @NonNull
  public final Img imageArtist;
  
  @NonNull
  public final Img imageCast;
  
  @NonNull
  public final Img imageCover;
  
  @NonNull
  public final Img imageDislike;
  
  @NonNull
  public final Img imageDownload;
  
  @NonNull
  public final Img imageEqualizer;
  
  @NonNull
  public final Img imageInfo;
  
  @NonNull
  public final Img imageLike;
  
  @NonNull
  public final Img imageLyrics;
  
  @NonNull
  public final Img imageMenu;
  
  @NonNull
  public final Img imageMore;
  
  @NonNull
  public final Img imageNext;
  
  @NonNull
  public final Img imagePlay;
  
  @NonNull
  public final Img imagePrevious;
  
  @NonNull
  public final Img imageQueue;
  
  @NonNull
  public final Img imageRating;
  
  @NonNull
  public final Img imageRepeat;
  
  @NonNull
  public final Img imageSearch;
  
  @NonNull
  public final Img imageShare;
  
  @NonNull
  public final Img imageShuffle;
  
  @NonNull
  public final Img imageSleepTimer;
  
  @NonNull
  public final Img imageVolume;
  
  /**
   * Bound from the view with id panel; the field name does not follow that id.
   */
  @NonNull
  public final IncludedPanelBinding panelBinding;
  
  @NonNull
  public final ConstraintLayout layoutTop;
  
  @NonNull
  public final RelativeLayout layoutExpanded;
  
  @NonNull
  public final AppCompatSeekBar seekBarProgress;
  
  /**
   * The layout root itself, not a child found by id; it is the same object as rootView.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;
  
  @NonNull
  public final Txt albumText;
  
  @NonNull
  public final Txt artistText;
  
  @NonNull
  public final Txt trackNumberText;
  
  @NonNull
  public final Txt durationText;
  
  @NonNull
  public final Txt elapsedText;
  
  @NonNull
  public final Txt genreText;
  
  @NonNull
  public final Txt lyricsText;
  
  @NonNull
  public final Txt remainingText;
  
  @NonNull
  public final Txt statusText;
  
  @NonNull
  public final Txt titleText;
  
  @NonNull
  public final Txt yearText;
  
  /**
   * Does no lookups or checks of its own. bind is the path that ensures every argument was
   * actually found in the layout.
   */
  public NowPlayingBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull Img imageAddPlaylist, @NonNull Img imageAlbumArt,
      @NonNull CarouselRecyclerview carousel, @NonNull CircularSeekBar circularSeekBar,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutMiniPlayer,
      @NonNull MaterialCardView cardView, @NonNull FrameLayout frameContainer,
      @NonNull IncludedControlsBinding includedControls,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull Img imageArt,
      @NonNull Img imageArtist, @NonNull Img imageCast, @NonNull Img imageCover,
      @NonNull Img imageDislike, @NonNull Img imageDownload, @NonNull Img imageEqualizer,
      @NonNull Img imageInfo, @NonNull Img imageLike, @NonNull Img imageLyrics,
      @NonNull Img imageMenu, @NonNull Img imageMore, @NonNull Img imageNext,
      @NonNull Img imagePlay, @NonNull Img imagePrevious, @NonNull Img imageQueue,
      @NonNull Img imageRating, @NonNull Img imageRepeat, @NonNull Img imageSearch,
      @NonNull Img imageShare, @NonNull Img imageShuffle, @NonNull Img imageSleepTimer,
      @NonNull Img imageVolume, @NonNull IncludedPanelBinding panelBinding,
      @NonNull ConstraintLayout layoutTop, @NonNull RelativeLayout layoutExpanded,
      @NonNull AppCompatSeekBar seekBarProgress, @NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull Txt albumText, @NonNull Txt artistText, @NonNull Txt trackNumberText,
      @NonNull Txt durationText, @NonNull Txt elapsedText, @NonNull Txt genreText,
      @NonNull Txt lyricsText, @NonNull Txt remainingText, @NonNull Txt statusText,
      @NonNull Txt titleText, @NonNull Txt yearText) {
    this.rootView = rootView;
    this.imageAddPlaylist = imageAddPlaylist;
    this.imageAlbumArt = imageAlbumArt;
    this.carousel = carousel;
    this.circularSeekBar = circularSeekBar;
    this.layoutBottom = layoutBottom;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.cardView = cardView;
    this.frameContainer = frameContainer;
    this.includedControls = includedControls;
    this.horizontalScroll = horizontalScroll;
    this.imageArt = imageArt;
    this.imageArtist = imageArtist;
    this.imageCast = imageCast;
    this.imageCover = imageCover;
    this.imageDislike = imageDislike;
    this.imageDownload = imageDownload;
    this.imageEqualizer = imageEqualizer;
    this.imageInfo = imageInfo;
    this.imageLike = imageLike;
    this.imageLyrics = imageLyrics;
    this.imageMenu = imageMenu;
    this.imageMore = imageMore;
    this.imageNext = imageNext;
    this.imagePlay = imagePlay;
    this.imagePrevious = imagePrevious;
    this.imageQueue = imageQueue;
    this.imageRating = imageRating;
    this.imageRepeat = imageRepeat;
    this.imageSearch = imageSearch;
    this.imageShare = imageShare;
    this.imageShuffle = imageShuffle;
    this.imageSleepTimer = imageSleepTimer;
    this.imageVolume = imageVolume;
    this.panelBinding = panelBinding;
    this.layoutTop = layoutTop;
    this.layoutExpanded = layoutExpanded;
    this.seekBarProgress = seekBarProgress;
    this.slidingPanel = slidingPanel;
    this.albumText = albumText;
    this.artistText = artistText;
    this.trackNumberText = trackNumberText;
    this.durationText = durationText;
    this.elapsedText = elapsedText;
    this.genreText = genreText;
    this.lyricsText = lyricsText;
    this.remainingText = remainingText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.yearText = yearText;
  }
  
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated layout root, not the parent, is returned and
    // bound. Attaching is then done by hand.
    View root = inflater.inflate(ItemLayouts.nowPlaying, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Throws NullPointerException naming the first required id not found. Throws ClassCastException
   * if a view with a matching id has another type, or if rootView is not a SlidingUpPanelLayout.
   */
  @NonNull
  public static NowPlayingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // When the block is left by break, id still holds the id of the lookup that failed, so it can
    // be read after the block. Lookups run in this fixed order, so with several views missing only
    // the earliest one here is reported.
    missingId: {
      id = IdRes.imageAddPlaylist;
      Img imageAddPlaylist = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageAddPlaylist == null) {
        break missingId;
      }

      id = IdRes.imageAlbumArt;
      Img imageAlbumArt = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumArt == null) {
        break missingId;
      }

      id = IdRes.carousel;
      CarouselRecyclerview carousel = (CarouselRecyclerview) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = IdRes.circularSeekBar;
      CircularSeekBar circularSeekBar = (CircularSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = IdRes.layoutBottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = IdRes.layoutMiniPlayer;
      ConstraintLayout layoutMiniPlayer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniPlayer == null) {
        break missingId;
      }

      id = IdRes.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = IdRes.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = IdRes.includedControls;
      // Found as a plain View and handed to the included layout's own bind, which checks that
      // layout's children and can throw its own missing-view error.
      View includedControls = ViewBindings.findChildViewById(rootView, id);
      if (includedControls == null) {
        break missingId;
      }
      IncludedControlsBinding binding_includedControls = IncludedControlsBinding.bind(includedControls);

      id = IdRes.horizontalScroll;
      HorizontalScrollView horizontalScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = IdRes.imageArt;
      Img imageArt = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageArt == null) {
        break missingId;
      }

      id = IdRes.imageArtist;
      Img imageArtist = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageArtist == null) {
        break missingId;
      }

      id = IdRes.imageCast;
      Img imageCast = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageCast == null) {
        break missingId;
      }

      id = IdRes.imageCover;
      Img imageCover = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = IdRes.imageDislike;
      Img imageDislike = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageDislike == null) {
        break missingId;
      }

      id = IdRes.imageDownload;
      Img imageDownload = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = IdRes.imageEqualizer;
      Img imageEqualizer = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageEqualizer == null) {
        break missingId;
      }

      id = IdRes.imageInfo;
      Img imageInfo = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = IdRes.imageLike;
      Img imageLike = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = IdRes.imageLyrics;
      Img imageLyrics = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageLyrics == null) {
        break missingId;
      }

      id = IdRes.imageMenu;
      Img imageMenu = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = IdRes.imageMore;
      Img imageMore = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = IdRes.imageNext;
      Img imageNext = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = IdRes.imagePlay;
      Img imagePlay = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = IdRes.imagePrevious;
      Img imagePrevious = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imagePrevious == null) {
        break missingId;
      }

      id = IdRes.imageQueue;
      Img imageQueue = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageQueue == null) {
        break missingId;
      }

      id = IdRes.imageRating;
      Img imageRating = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageRating == null) {
        break missingId;
      }

      id = IdRes.imageRepeat;
      Img imageRepeat = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageRepeat == null) {
        break missingId;
      }

      id = IdRes.imageSearch;
      Img imageSearch = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = IdRes.imageShare;
      Img imageShare = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = IdRes.imageShuffle;
      Img imageShuffle = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageShuffle == null) {
        break missingId;
      }

      id = IdRes.imageSleepTimer;
      Img imageSleepTimer = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageSleepTimer == null) {
        break missingId;
      }

      id = IdRes.imageVolume;
      Img imageVolume = (Img) ViewBindings.findChildViewById(rootView, id);
      if (imageVolume == null) {
        break missingId;
      }

      id = IdRes.panel;
      // The include is found by the id panel and bound the same way as includedControls.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      IncludedPanelBinding binding_panel = IncludedPanelBinding.bind(panel);

      id = IdRes.layoutTop;
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = IdRes.layoutExpanded;
      RelativeLayout layoutExpanded = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExpanded == null) {
        break missingId;
      }

      id = IdRes.seekBarProgress;
      AppCompatSeekBar seekBarProgress = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarProgress == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root is taken by a
      // cast instead. It cannot be null here, as rootView is non-null.
      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      id = IdRes.albumText;
      Txt albumText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = IdRes.artistText;
      Txt artistText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = IdRes.trackNumberText;
      Txt trackNumberText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (trackNumberText == null) {
        break missingId;
      }

      id = IdRes.durationText;
      Txt durationText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = IdRes.elapsedText;
      Txt elapsedText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = IdRes.genreText;
      Txt genreText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = IdRes.lyricsText;
      Txt lyricsText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (lyricsText == null) {
        break missingId;
      }

      id = IdRes.remainingText;
      Txt remainingText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = IdRes.statusText;
      Txt statusText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = IdRes.titleText;
      Txt titleText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.yearText;
      Txt yearText = (Txt) ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // slidingPanel is passed twice: once as the root and once as the field of that name.
      return new NowPlayingBinding(slidingPanel, imageAddPlaylist, imageAlbumArt, carousel,
          circularSeekBar, layoutBottom, layoutMiniPlayer, cardView, frameContainer,
          binding_includedControls, horizontalScroll, imageArt, imageArtist, imageCast,
          imageCover, imageDislike, imageDownload, imageEqualizer, imageInfo, imageLike,
          imageLyrics, imageMenu, imageMore, imageNext, imagePlay, imagePrevious, imageQueue,
          imageRating, imageRepeat, imageSearch, imageShare, imageShuffle, imageSleepTimer,
          imageVolume, binding_panel, layoutTop, layoutExpanded, seekBarProgress, slidingPanel,
          albumText, artistText, trackNumberText, durationText, elapsedText, genreText,
          lyricsText, remainingText, statusText, titleText, yearText);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, and
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
