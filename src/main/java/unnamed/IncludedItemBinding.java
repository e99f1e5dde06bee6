/*
 * Binds the included_item layout to typed fields: every inflate form ends in bind, which looks up
 * the title and back views and throws a NullPointerException naming the first one missing. The
 * constructor then stores each view under all of its field names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * A screen's header row (layout included_item): back button and title. Some screens read the two
 * views as titleText (or title) and backButton; those fields hold the same views.
 */
public final class IncludedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Img ivBack;

  @NonNull
  public final Txt titleText;

  @NonNull
  public final Txt title;

  @NonNull
  public final Img backButton;

  /**
   * No copy is made, so a change through one alias, e.g. setting text through title, shows through
   * tvTitle and titleText.
   */
  private IncludedItemBinding(@NonNull LinearLayout rootView, @NonNull Txt tvTitle, @NonNull Img ivBack) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
    this.titleText = tvTitle;
    this.title = tvTitle;
    this.backButton = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup throws at once instead of breaking out of a labelled block; the message has the
    // same form.
    id = R.id.tvTitle;
    Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ivBack;
    Img ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast needs the layout's root to be a LinearLayout.
    return new IncludedItemBinding((LinearLayout) rootView, tvTitle, ivBack);
  }
}
