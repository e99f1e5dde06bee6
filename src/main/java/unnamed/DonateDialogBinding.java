/*
 * Binds the donate dialog's message and close button. bind runs its lookups inside the labeled
 * block missingId: any absent view breaks out to one shared throw, and only a complete set of
 * views returns a binding. The constructor is public, so a binding can also be made from views
 * obtained without bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.donate_dialog
 */
public final class DonateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnClose;

  public DonateDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView tvMessage,
      @NonNull Button btnClose) {
    this.root = root;
    this.tvMessage = tvMessage;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DonateDialogBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id that failed, for example R.id.btn_close when only the
    // message was found.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new DonateDialogBinding((ConstraintLayout) rootView, tvMessage, btnClose);
    }
    // This local shares the label's name, which compiles because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DonateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.donate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
