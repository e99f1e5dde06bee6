/*
 * Binds the back-press layout's five required views in one step. inflate creates the tree, bind
 * resolves each view by id, and only after all are found does the private constructor run, so no
 * field is ever null. The lookup order is chkRemember first, then the four buttons, so when
 * several views are absent the exception names chkRemember. The root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/** The back-press menu (layout dialog_back_press): donate, minimize, exit, cancel and a remember choice. */
public final class DialogBackPressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkRemember;

  @NonNull
  public final MaterialButton btnDonate;

  @NonNull
  public final MaterialButton btnMinimize;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnCancel;

  private DialogBackPressBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkRemember, @NonNull MaterialButton btnDonate, @NonNull MaterialButton btnMinimize, @NonNull MaterialButton btnExit, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.chkRemember = chkRemember;
    this.btnDonate = btnDonate;
    this.btnMinimize = btnMinimize;
    this.btnExit = btnExit;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackPressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackPressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attach stays false; the explicit addView
    // afterwards does the attaching. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_back_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackPressBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.chkRemember;
    // findChildViewById infers CheckBox from the assignment, so a view of another type under this
    // id fails with ClassCastException.
    CheckBox chkRemember = ViewBindings.findChildViewById(rootView, id);
    if (chkRemember == null) {
      // getResourceName turns the int id into its package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnDonate;
    MaterialButton btnDonate = ViewBindings.findChildViewById(rootView, id);
    if (btnDonate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnMinimize;
    MaterialButton btnMinimize = ViewBindings.findChildViewById(rootView, id);
    if (btnMinimize == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnExit;
    MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
    if (btnExit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnCancel;
    MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
    return new DialogBackPressBinding((ConstraintLayout) rootView, chkRemember, btnDonate, btnMinimize, btnExit, btnCancel);
  }
}
