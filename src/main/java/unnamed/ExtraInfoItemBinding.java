/*
 * Binds an info item layout with icon and badge images, an inner content container, a nested
 * included layout, four text views and one VerticalText. Both inflate overloads build it from
 * LayoutIds.extraInfoItem and call bind. bind finds each child by ID and wraps the included layout
 * in its own IncludedItemBinding. It returns the binding only when every lookup succeeds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;
import siva.nimmala.m7pro.ui.views.VerticalText;

public final class ExtraInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img icon;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Img ivShare;

  /**
   * A nested binding for the included layout rather than a view, built by IncludedItemBinding.bind
   * from the view found under ViewIds.includedItem.
   */
  @NonNull
  public final IncludedItemBinding includedItem;

  @NonNull
  public final Txt titleText;

  @NonNull
  public final Txt subtitleText;

  @NonNull
  public final Txt detailText;

  @NonNull
  public final VerticalText tvWebPlayerAddress;

  @NonNull
  public final Txt footerText;

  public ExtraInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull Img icon,
      @NonNull ConstraintLayout clContent, @NonNull Img ivShare,
      @NonNull IncludedItemBinding includedItem, @NonNull Txt titleText,
      @NonNull Txt subtitleText, @NonNull Txt detailText, @NonNull VerticalText tvWebPlayerAddress,
      @NonNull Txt footerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.clContent = clContent;
    this.ivShare = ivShare;
    this.includedItem = includedItem;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.tvWebPlayerAddress = tvWebPlayerAddress;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.extraInfoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = ViewIds.infoIcon;
      Img icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The content container uses ViewIds.container, and ivShare below uses ViewIds.infoBadge;
      // field names and IDs do not match one to one.
      id = ViewIds.container;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.infoBadge;
      Img ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.includedItem;
      // Kept as a plain View because it is only handed to IncludedItemBinding.bind below.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // Runs before the title lookups, so the nested binding is built even when a later child
      // turns out missing.
      IncludedItemBinding binding_includedItem = IncludedItemBinding.bind(includedItem);

      id = ViewIds.infoTitle;
      Txt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.infoSubtitle;
      Txt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.infoDetail;
      Txt detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.infoValue;
      // tvWebPlayerAddress is a VerticalText found under ViewIds.infoValue, not a Txt like the
      // other texts.
      VerticalText tvWebPlayerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWebPlayerAddress == null) {
        break missingId;
      }

      id = ViewIds.infoFooter;
      Txt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ExtraInfoItemBinding((ConstraintLayout) rootView, icon, clContent, ivShare,
          binding_includedItem, titleText, subtitleText, detailText, tvWebPlayerAddress, footerText);
    }
    // Runs only after a break; for example, a missing footer leaves id as ViewIds.infoFooter once
    // all earlier lookups and the nested bind have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
