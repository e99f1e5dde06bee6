/*
 * Wraps the text-input layout. inflate creates it, bind checks that titleView, inputField,
 * primaryButton and secondaryButton all exist below the root, and the constructor stores them, so
 * each field is non-null once a binding exists. A missing id ends in a NullPointerException
 * carrying that id's resource name, and the ids after it are not looked up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/** A text input dialog (layout dialog): title, input field and two buttons. */
public final class DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull EditText inputField, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.inputField = inputField;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the return value is
    // always the binding of the inflated root.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // A single id variable is reused for every lookup, so each throw names the id that was just
    // tried.
    int id;
    id = R.id.titleView;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inputField;
    // The view under inputField must be an EditText; any other type throws ClassCastException
    // here.
    EditText inputField = ViewBindings.findChildViewById(rootView, id);
    if (inputField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.primaryButton;
    MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.secondaryButton;
    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Every child was checked above, so only the root cast can still fail, when the root is not a
    // ConstraintLayout.
    return new DialogBinding((ConstraintLayout) rootView, titleView, inputField, primaryButton, secondaryButton);
  }
}
