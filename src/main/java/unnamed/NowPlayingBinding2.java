/*
 * Holds every view of the now_playing2 layout that the player screen needs. inflate builds the
 * tree, and bind resolves each required child in a fixed order; it either returns a complete
 * binding or throws, naming the first absent id. The private constructor stores the results. The
 * root is a SlidingUpPanelLayout, so callers reach both the panel and the controls inside it
 * through one object. Nothing here sets content or listeners; that happens in the code holding the
 * binding.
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
 * All fields are final and non-null once built. Each bind call makes a new instance, so two binds
 * of the same tree give two objects over the same views.
 */
public final class NowPlayingBinding2 implements ViewBinding {
  /**
   * This is the same object as slidingUpPanelLayout, because bind passes the root for both.
   */
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;



  /**
   * Every image control here is the app's Img type. The unchecked generic lookup in bind turns a
   * view of another class under one of these ids into a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAirplay;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivAlbumArt;




  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivCategories;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivClose;

  /**
   * The five ivElement fields are kept in name order, so ivElement9 comes after ivElement12 here,
   * in the constructor and in bind.
   */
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

  /**
   * ivEqualizer and ivEqualizerToggle are separate views under separate ids, and both must exist
   * in the layout.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivEqualizer;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivEqualizerToggle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivFavorite;




  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivInfo;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivLyrics;


  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivNext;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivOptions;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPlayPause;


  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivPrev;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivQueueAction;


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

  /**
   * Unlike the other fields, this is a nested binding built from the included layout's root. Its
   * children are reached through it, not directly from this class.
   */
  @NonNull
  public final IncludedPanelBinding libraryTypes;

  /**
   * These are containers rather than controls, typed as RelativeLayout, so the XML elements under
   * these ids must be that class.
   */
  @NonNull
  public final android.widget.RelativeLayout rlControls;

  @NonNull
  public final android.widget.RelativeLayout rlVolume;

  /**
   * Both seek bars are only exposed here; their range, progress and listeners are set by the code
   * using the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sbVolume;

  /**
   * This is the same instance getRoot returns; the constructor receives the root for both
   * parameters.
   */
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * The text fields use the app's Txt view type, so the same class rule as for Img applies to
   * them.
   */
  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvAlbum;




  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration;







  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTotalDuration;

  /**
   * Parameter order follows the field list. Since most parameters share a type, a misordered call
   * still compiles and silently swaps views, so the argument list in bind must stay in step with
   * this signature.
   */
  private NowPlayingBinding2(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull siva.nimmala.m7pro.ui.views.Img ivAirplay, @NonNull siva.nimmala.m7pro.ui.views.Img ivAlbumArt, @NonNull siva.nimmala.m7pro.ui.views.Img ivCategories, @NonNull siva.nimmala.m7pro.ui.views.Img ivClose, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement02, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement10, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement11, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement12, @NonNull siva.nimmala.m7pro.ui.views.Img ivElement9, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizer, @NonNull siva.nimmala.m7pro.ui.views.Img ivEqualizerToggle, @NonNull siva.nimmala.m7pro.ui.views.Img ivFavorite, @NonNull siva.nimmala.m7pro.ui.views.Img ivInfo, @NonNull siva.nimmala.m7pro.ui.views.Img ivLyrics, @NonNull siva.nimmala.m7pro.ui.views.Img ivNext, @NonNull siva.nimmala.m7pro.ui.views.Img ivOptions, @NonNull siva.nimmala.m7pro.ui.views.Img ivPlayPause, @NonNull siva.nimmala.m7pro.ui.views.Img ivPrev, @NonNull siva.nimmala.m7pro.ui.views.Img ivQueueAction, @NonNull siva.nimmala.m7pro.ui.views.Img ivRepeat, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Img ivSettingsAction, @NonNull siva.nimmala.m7pro.ui.views.Img ivShuffle, @NonNull siva.nimmala.m7pro.ui.views.Img ivSleepAction, @NonNull siva.nimmala.m7pro.ui.views.Img ivTheme, @NonNull siva.nimmala.m7pro.ui.views.Img ivTrackAction, @NonNull siva.nimmala.m7pro.ui.views.Img ivVisualization, @NonNull siva.nimmala.m7pro.ui.views.Img ivVolume, @NonNull IncludedPanelBinding libraryTypes, @NonNull android.widget.RelativeLayout rlControls, @NonNull android.widget.RelativeLayout rlVolume, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbProgress, @NonNull androidx.appcompat.widget.AppCompatSeekBar sbVolume, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout, @NonNull siva.nimmala.m7pro.ui.views.Txt tvAlbum, @NonNull siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTotalDuration) {
    this.rootView = rootView;
    this.ivAirplay = ivAirplay;
    this.ivAlbumArt = ivAlbumArt;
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
    this.ivInfo = ivInfo;
    this.ivLyrics = ivLyrics;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivQueueAction = ivQueueAction;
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
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * ViewBinding requires this method, and the narrow return type gives callers the panel without a
   * cast.
   */
  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowPlayingBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to be generated
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowPlayingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root rather than the
    // parent. When asked, it is added to the parent afterwards and still gets the layout params
    // generated from that parent.
    View root = inflater.inflate(R.layout.now_playing2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs every lookup inside one labelled block. A missing view breaks out, which skips the
   * remaining lookups and reaches the shared throw after the block; only a complete set reaches
   * the return inside it.
   */
  @NonNull
  public static NowPlayingBinding2 bind(@NonNull View rootView) {
    // id is assigned before each lookup and left untouched after a failure, so after the block it
    // still holds the id that was not found.
    int id;
    // The locals declared inside the block go out of scope at its end, which is why the
    // constructor call sits inside.
    missingId: {


      // Lookups run in field order. If both ivAirplay and ivVolume are missing, only ivAirplay is
      // reported, because the break happens at the first failure.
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

      // The ivElement ids are checked in the order 02, 10, 11, 12, 9. If 9 and 10 are both
      // missing, the error names ivElement10.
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

      // The toggle has its own required id, so a layout that drops it fails here even when
      // ivEqualizer was found.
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

      id = R.id.ivQueueAction;
      siva.nimmala.m7pro.ui.views.Img ivQueueAction = ViewBindings.findChildViewById(rootView, id);
      if (ivQueueAction == null) {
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

      // The include is first found as a plain View by its own id, because the nested binding is
      // built from that view rather than from a typed lookup.
      id = R.id.libraryTypes;
      View libraryTypesView = ViewBindings.findChildViewById(rootView, id);
      if (libraryTypesView == null) {
        break missingId;
      }
      // If IncludedPanelBinding.bind throws, that exception leaves this method unchanged instead
      // of reaching the throw after the block.
      IncludedPanelBinding libraryTypes = IncludedPanelBinding.bind(libraryTypesView);

      // The containers are looked up after the nested panel, so a layout missing both libraryTypes
      // and rlControls reports libraryTypes.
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

      // The seek bars must be AppCompatSeekBar in the XML, because the assignment casts the lookup
      // result to that class.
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




      id = R.id.tvCurrentDuration;
      siva.nimmala.m7pro.ui.views.Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }







      // tvTitle and tvTotalDuration are the last two lookups, so their absence is reported only
      // when every earlier view is present.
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

      // The root is cast twice, once as the binding's root and once as slidingUpPanelLayout, so
      // both point to one panel. A root of another class throws ClassCastException here, after
      // every lookup has already succeeded.
      return new NowPlayingBinding2((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, ivAirplay, ivAlbumArt, ivCategories, ivClose, ivElement02, ivElement10, ivElement11, ivElement12, ivElement9, ivEqualizer, ivEqualizerToggle, ivFavorite, ivInfo, ivLyrics, ivNext, ivOptions, ivPlayPause, ivPrev, ivQueueAction, ivRepeat, ivSM, ivSearch, ivSettingsAction, ivShuffle, ivSleepAction, ivTheme, ivTrackAction, ivVisualization, ivVolume, libraryTypes, rlControls, rlVolume, sbProgress, sbVolume, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, tvAlbum, tvCurrentDuration, tvTitle, tvTotalDuration);
    }
    // This is reached only through a break. getResourceName turns the id saved before the failed
    // lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the inflated layout lacks the named view; it is the same
    // kind of error MusicInfoBinding raises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
