package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;
import siva.nimmala.m7pro.ui.views.VerticalSeekbar;

/**
 * Binding for the player layout, whose root view is a SlidingUpPanelLayout. Every field is a
 * required view, looked up once in bind.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final CarouselRecyclerview carousel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Img imageView1;

  @NonNull
  public final Img imageView2;

  @NonNull
  public final Img imageView3;

  @NonNull
  public final Img imageView4;

  @NonNull
  public final Img imageView5;

  @NonNull
  public final Img imageView6;

  @NonNull
  public final Img imageView7;

  @NonNull
  public final Img imageView8;

  @NonNull
  public final Img imageView9;

  @NonNull
  public final Img imageView10;

  @NonNull
  public final Img imageView11;

  @NonNull
  public final Img imageView12;

  @NonNull
  public final Img imageView13;

  @NonNull
  public final Img imageView14;

  @NonNull
  public final Img imageView15;

  @NonNull
  public final Img imageView16;

  @NonNull
  public final Img imageView17;

  /**
   * Nested binding built from the included controls view, not a view itself.
   */
  @NonNull
  public final PlayerControlsBinding controls;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final VerticalSeekbar volumeSeekBar;

  /**
   * Always the same object as slidingPanel, because bind passes the root for both.
   */
  @NonNull
  public final SlidingUpPanelLayout panel;

  @NonNull
  public final Txt titleText;

  @NonNull
  public final Txt subtitleText;

  @NonNull
  public final Txt timeText;

  /**
   * rootView becomes slidingPanel. bind passes the same root again as panel.
   */
  public PlayerBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull CarouselRecyclerview carousel, @NonNull ConstraintLayout rootLayout,
      @NonNull Group contentGroup, @NonNull Img imageView1, @NonNull Img imageView2,
      @NonNull Img imageView3, @NonNull Img imageView4, @NonNull Img imageView5,
      @NonNull Img imageView6, @NonNull Img imageView7, @NonNull Img imageView8,
      @NonNull Img imageView9, @NonNull Img imageView10, @NonNull Img imageView11,
      @NonNull Img imageView12, @NonNull Img imageView13, @NonNull Img imageView14,
      @NonNull Img imageView15, @NonNull Img imageView16, @NonNull Img imageView17,
      @NonNull PlayerControlsBinding controls, @NonNull AppCompatSeekBar seekBar,
      @NonNull VerticalSeekbar volumeSeekBar, @NonNull SlidingUpPanelLayout panel,
      @NonNull Txt titleText, @NonNull Txt subtitleText, @NonNull Txt timeText) {
    this.slidingPanel = rootView;
    this.carousel = carousel;
    this.rootLayout = rootLayout;
    this.contentGroup = contentGroup;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.controls = controls;
    this.seekBar = seekBar;
    this.volumeSeekBar = volumeSeekBar;
    this.panel = panel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return slidingPanel;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always sees the layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(ItemLayouts.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is missing. It then
   * throws a NullPointerException naming that id's resource.
   */
  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it must be set before each search for the error
    // to name the right view.
    int id;
    // Any break leaves this labelled block and falls through to the throw below. Only a full set
    // of views reaches the return.
    missingId: {
      id = IdRes.carousel;
      CarouselRecyclerview carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = IdRes.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = IdRes.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = IdRes.imageView1;
      Img imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = IdRes.imageView2;
      Img imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = IdRes.imageView3;
      Img imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = IdRes.imageView4;
      Img imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = IdRes.imageView5;
      Img imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = IdRes.imageView6;
      Img imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = IdRes.imageView7;
      Img imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = IdRes.imageView8;
      Img imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = IdRes.imageView9;
      Img imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = IdRes.imageView10;
      Img imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = IdRes.imageView11;
      Img imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = IdRes.imageView12;
      Img imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = IdRes.imageView13;
      Img imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = IdRes.imageView14;
      Img imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = IdRes.imageView15;
      Img imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = IdRes.imageView16;
      Img imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = IdRes.imageView17;
      Img imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = IdRes.controls;
      // Looked up as a plain View and then bound separately. PlayerControlsBinding.bind can fail
      // on ids missing inside the included layout.
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      PlayerControlsBinding binding_controls = PlayerControlsBinding.bind(controls);

      id = IdRes.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = IdRes.volumeSeekBar;
      VerticalSeekbar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so no id check applies. A root of
      // another type throws ClassCastException here.
      SlidingUpPanelLayout panel = (SlidingUpPanelLayout) rootView;

      id = IdRes.titleText;
      Txt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.subtitleText;
      Txt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.timeText;
      Txt timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new PlayerBinding(panel, carousel, rootLayout, contentGroup,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14,
          imageView15, imageView16, imageView17, binding_controls, seekBar, volumeSeekBar, panel,
          titleText, subtitleText, timeText);
    }
    // The message uses the resource entry name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
