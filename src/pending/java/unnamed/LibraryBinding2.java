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

/**
 * View binding for the library layout. Its root is a SlidingUpPanelLayout, and every child view
 * below is required.
 */
public final class LibraryBinding2 implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final Img image1;

  @NonNull
  public final Img image2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * A nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final IncludedPanelBinding panel;

  @NonNull
  public final Img image3;

  @NonNull
  public final Img image4;

  @NonNull
  public final Img image5;

  @NonNull
  public final Img image6;

  @NonNull
  public final Img image7;

  @NonNull
  public final Img image8;

  @NonNull
  public final Img image9;

  @NonNull
  public final Img image10;

  @NonNull
  public final Img image11;

  @NonNull
  public final Img image12;

  @NonNull
  public final Img image13;

  @NonNull
  public final Img image14;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding for an included layout, bound from its root view in bind.
   */
  @NonNull
  public final IncludedControlsBinding controls;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CarouselRecyclerview carousel1;

  @NonNull
  public final CarouselRecyclerview carousel2;

  @NonNull
  public final CarouselRecyclerview carousel3;

  @NonNull
  public final CarouselRecyclerview carousel4;

  @NonNull
  public final CarouselRecyclerview carousel5;

  @NonNull
  public final AppCompatSeekBar seekBar1;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final Txt text1;

  @NonNull
  public final Txt text2;

  @NonNull
  public final Txt text3;

  @NonNull
  public final Txt text4;

  @NonNull
  public final Txt text5;

  @NonNull
  public final Txt text6;

  @NonNull
  public final Txt text7;

  @NonNull
  public final Txt text8;

  @NonNull
  public final Txt text9;

  /**
   * The arguments follow the field order exactly. Adding or reordering a view means changing the
   * fields, this constructor, and the call in bind together.
   */
  public LibraryBinding2(@NonNull SlidingUpPanelLayout rootView, @NonNull Img image1,
      @NonNull Img image2, @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull IncludedPanelBinding panel, @NonNull Img image3,
      @NonNull Img image4, @NonNull Img image5, @NonNull Img image6, @NonNull Img image7,
      @NonNull Img image8, @NonNull Img image9, @NonNull Img image10, @NonNull Img image11,
      @NonNull Img image12, @NonNull Img image13, @NonNull Img image14,
      @NonNull NestedScrollView scrollView, @NonNull IncludedControlsBinding controls,
      @NonNull RelativeLayout relativeLayout, @NonNull CarouselRecyclerview carousel1,
      @NonNull CarouselRecyclerview carousel2, @NonNull CarouselRecyclerview carousel3,
      @NonNull CarouselRecyclerview carousel4, @NonNull CarouselRecyclerview carousel5,
      @NonNull AppCompatSeekBar seekBar1, @NonNull AppCompatSeekBar seekBar2,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull Txt text1, @NonNull Txt text2,
      @NonNull Txt text3, @NonNull Txt text4, @NonNull Txt text5, @NonNull Txt text6,
      @NonNull Txt text7, @NonNull Txt text8, @NonNull Txt text9) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.panel = panel;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image14 = image14;
    this.scrollView = scrollView;
    this.controls = controls;
    this.relativeLayout = relativeLayout;
    this.carousel1 = carousel1;
    this.carousel2 = carousel2;
    this.carousel3 = carousel3;
    this.carousel4 = carousel4;
    this.carousel5 = carousel5;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.slidingPanel = slidingPanel;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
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
    int id;
    // id is assigned before every lookup, so on a failed lookup it still holds the ID of the first
    // missing view. The exception then names that view. The lookups run in field order.
    missingId: {
      id = IdRes.image1;
      Img image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = IdRes.image2;
      Img image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = IdRes.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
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

      id = IdRes.panel;
      // Looked up as a plain View because only the included layout's root is needed here. Its
      // children are bound by IncludedPanelBinding.bind.
      View panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }
      // Binding happens only after the root was found, so a missing panel root is reported by its
      // own ID.
      IncludedPanelBinding panel = IncludedPanelBinding.bind(panelView);

      id = IdRes.image3;
      Img image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = IdRes.image4;
      Img image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = IdRes.image5;
      Img image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = IdRes.image6;
      Img image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = IdRes.image7;
      Img image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = IdRes.image8;
      Img image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = IdRes.image9;
      Img image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = IdRes.image10;
      Img image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = IdRes.image11;
      Img image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = IdRes.image12;
      Img image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = IdRes.image13;
      Img image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = IdRes.image14;
      Img image14 = ViewBindings.findChildViewById(rootView, id);
      if (image14 == null) {
        break missingId;
      }

      id = IdRes.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.controls;
      // Looked up as a plain View. IncludedControlsBinding.bind then binds the views inside the
      // included layout.
      View controlsView = ViewBindings.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }
      IncludedControlsBinding controls = IncludedControlsBinding.bind(controlsView);

      id = IdRes.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = IdRes.carousel1;
      CarouselRecyclerview carousel1 = ViewBindings.findChildViewById(rootView, id);
      if (carousel1 == null) {
        break missingId;
      }

      id = IdRes.carousel2;
      CarouselRecyclerview carousel2 = ViewBindings.findChildViewById(rootView, id);
      if (carousel2 == null) {
        break missingId;
      }

      id = IdRes.carousel3;
      CarouselRecyclerview carousel3 = ViewBindings.findChildViewById(rootView, id);
      if (carousel3 == null) {
        break missingId;
      }

      id = IdRes.carousel4;
      CarouselRecyclerview carousel4 = ViewBindings.findChildViewById(rootView, id);
      if (carousel4 == null) {
        break missingId;
      }

      id = IdRes.carousel5;
      CarouselRecyclerview carousel5 = ViewBindings.findChildViewById(rootView, id);
      if (carousel5 == null) {
        break missingId;
      }

      id = IdRes.seekBar1;
      AppCompatSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = IdRes.seekBar2;
      AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      // The root doubles as slidingPanel without a lookup, so this step cannot trigger the
      // missing-view exception. The cast throws ClassCastException if the root is not a
      // SlidingUpPanelLayout.
      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      id = IdRes.text1;
      Txt text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = IdRes.text2;
      Txt text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = IdRes.text3;
      Txt text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = IdRes.text4;
      Txt text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = IdRes.text5;
      Txt text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded. The root is cast again here and passed as both
      // rootView and slidingPanel.
      return new LibraryBinding2((SlidingUpPanelLayout) rootView, image1, image2, layout1,
          layout2, layout3, panel, image3, image4, image5, image6, image7, image8, image9,
          image10, image11, image12, image13, image14, scrollView, controls, relativeLayout,
          carousel1, carousel2, carousel3, carousel4, carousel5, seekBar1, seekBar2,
          slidingPanel, text1, text2, text3, text4, text5, text6, text7, text8, text9);
    }
    // Thrown only after a break, with id holding the missing view's ID. getResourceName turns that
    // ID into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static LibraryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent's layout params are used without adding the
    // view yet.
    View root = inflater.inflate(ItemLayouts.library, parent, false);
    // The view is added to the parent before bind runs. If bind then throws, the view stays
    // attached. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
