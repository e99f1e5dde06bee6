/*
 * Binds the visualization layout. bind looks up each required child of the root in turn and throws
 * a NullPointerException naming the first missing id. It then builds the header and switch-row
 * bindings from their included views and passes everything to the private constructor. The nested
 * SwitchRow does the same for a row's title and switch, searching only inside that row. inflate
 * builds the view tree and defers to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Swt;
import siva.nimmala.m7pro.ui.views.Txt;


/**
 * The visualization screen (layout activity_visualization): the visualizer behind a panel with the
 * header, the theme title and position, previous/next, the colour button and the background switch.
 */
public final class ActivityVisualizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout visualizerContainer;

  @NonNull
  public final LinearLayout clContent;

  /**
   * A binding for the included header, made by IncludedItemBinding.bind from the header view.
   */
  @NonNull
  public final IncludedItemBinding header;

  /**
   * Found by the id tvThemeTitle, not tvTitle.
   */
  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvPosition;

  @NonNull
  public final Img ivPrevious;

  @NonNull
  public final Img ivNext;

  @NonNull
  public final Img ivColor;

  /**
   * The row holder for the backgroundSwitch include.
   */
  @NonNull
  public final SwitchRow backgroundSwitch;

  /**
   * Private; reached only from bind, once every view exists.
   */
  private ActivityVisualizationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout visualizerContainer,
      @NonNull LinearLayout clContent, @NonNull IncludedItemBinding header, @NonNull Txt tvTitle,
      @NonNull Txt tvPosition, @NonNull Img ivPrevious, @NonNull Img ivNext, @NonNull Img ivColor,
      @NonNull SwitchRow backgroundSwitch) {
    this.rootView = rootView;
    this.visualizerContainer = visualizerContainer;
    this.clContent = clContent;
    this.header = header;
    this.tvTitle = tvTitle;
    this.tvPosition = tvPosition;
    this.ivPrevious = ivPrevious;
    this.ivNext = ivNext;
    this.ivColor = ivColor;
    this.backgroundSwitch = backgroundSwitch;
  }

  /** A titled switch row (layout title_switch_row). */
  public static final class SwitchRow {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Txt tvTitle;

    @NonNull
    public final Swt switchView;

    /**
     * Package-private; rows are built through bind.
     */
    SwitchRow(@NonNull LinearLayout rootView, @NonNull Txt tvTitle, @NonNull Swt switchView) {
      this.rootView = rootView;
      this.tvTitle = tvTitle;
      this.switchView = switchView;
    }

    @NonNull
    static SwitchRow bind(@NonNull View rowView) {
      int id;
      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rowView, id);
      if (tvTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(id)));
      }
      id = R.id.switchView;
      Swt switchView = ViewBindings.findChildViewById(rowView, id);
      if (switchView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(id)));
      }
      // rowView must be a LinearLayout, or the cast throws ClassCastException.
      return new SwitchRow((LinearLayout) rowView, tvTitle, switchView);
    }
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next, if asked.
    View root = inflater.inflate(R.layout.activity_visualization, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizationBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so each exception names the view that was absent.
    int id;
    id = R.id.visualizerContainer;
    FrameLayout visualizerContainer = ViewBindings.findChildViewById(rootView, id);
    if (visualizerContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.clContent;
    LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
    if (clContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header;
    // Kept as a plain View; its binding is built at the end, once all top-level views are found.
    View headerView = ViewBindings.findChildViewById(rootView, id);
    if (headerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvThemeTitle;
    Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvPosition;
    Txt tvPosition = ViewBindings.findChildViewById(rootView, id);
    if (tvPosition == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ivPrevious;
    Img ivPrevious = ViewBindings.findChildViewById(rootView, id);
    if (ivPrevious == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ivNext;
    Img ivNext = ViewBindings.findChildViewById(rootView, id);
    if (ivNext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ivColor;
    Img ivColor = ViewBindings.findChildViewById(rootView, id);
    if (ivColor == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.backgroundSwitch;
    // The row is bound by SwitchRow.bind, which throws if the row lacks its title or its switch.
    View switchRowView = ViewBindings.findChildViewById(rootView, id);
    if (switchRowView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested bindings are made here, after every top-level check has passed; the root must be
    // a FrameLayout, or the cast throws ClassCastException.
    return new ActivityVisualizationBinding((FrameLayout) rootView, visualizerContainer, clContent,
        IncludedItemBinding.bind(headerView), tvTitle, tvPosition, ivPrevious, ivNext, ivColor,
        SwitchRow.bind(switchRowView));
  }
}
