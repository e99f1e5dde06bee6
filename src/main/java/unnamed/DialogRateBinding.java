/*
 * Maps the rate layout's four MaterialButtons to fields, going through inflate, then bind, then
 * the private constructor. bind tries rateButton, donateButton, shareButton and closeButton in
 * that order and throws NullPointerException on the first absent one, so a binding always holds
 * all four. The root handed to bind must be a ConstraintLayout.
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
import com.google.android.material.button.MaterialButton;

/** The rate dialog (layout dialog_rate): rate, donate, share and close. */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final MaterialButton donateButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton closeButton;

  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton rateButton, @NonNull MaterialButton donateButton, @NonNull MaterialButton shareButton, @NonNull MaterialButton closeButton) {
    this.rootView = rootView;
    this.rateButton = rateButton;
    this.donateButton = donateButton;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root joins parent through addView,
    // which throws on a null parent.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the resource name in any exception is the one that failed.
    int id;
    id = R.id.rateButton;
    // Also fails, with ClassCastException, when the view under this id is not a MaterialButton.
    MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
    if (rateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.donateButton;
    MaterialButton donateButton = ViewBindings.findChildViewById(rootView, id);
    if (donateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shareButton;
    MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
    if (shareButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.closeButton;
    MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      // getResourceName gives a package:type/name string, here one ending in id/closeButton.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The ConstraintLayout cast fails when the root is another layout type.
    return new DialogRateBinding((ConstraintLayout) rootView, rateButton, donateButton, shareButton, closeButton);
  }
}
