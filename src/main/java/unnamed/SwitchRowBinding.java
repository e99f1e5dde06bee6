/*
 * Binds a row layout whose ConstraintLayout root holds a ComposeView, an included layout and a
 * switch. inflate builds the tree unattached, adds it to the parent when asked, and calls bind.
 * bind resolves the three children in order, wraps the included one in IncludedItemBinding, and
 * throws a NullPointerException naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Swt;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final IncludedItemBinding includedItem;

  @NonNull
  public final Swt switchView;

  public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull IncludedItemBinding includedItem, @NonNull Swt switchView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.includedItem = includedItem;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Keeps the last requested id so that the exception after a break names the missing view.
    int id;
    missingId: {
      id = IdRes.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = IdRes.includedItem;
      // Found as a plain View because it is only passed on to the nested binding.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // The nested bind runs before switchView is looked up, so anything it throws propagates
      // first.
      IncludedItemBinding includedItem = IncludedItemBinding.bind(includedView);

      id = IdRes.switchView;
      Swt switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout gives
      // ClassCastException, even after every lookup succeeded.
      return new SwitchRowBinding((ConstraintLayout) rootView, composeView, includedItem,
          switchView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that bind gets the layout root rather than the parent. addView, when
    // requested, runs before bind, so a failing bind still leaves the view attached.
    View root = inflater.inflate(ItemLayouts.switchRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
