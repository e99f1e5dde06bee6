/*
 * Gives the message dialog typed access to its title, its message and three buttons. inflate
 * builds the layout and calls bind, which resolves each id under the root and passes the views to
 * the private constructor. All five views are required: bind throws NullPointerException at the
 * first absent id, checking the title, then the message, then the positive, neutral and negative
 * buttons. The root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The message dialog (layout dialog_message): title, message and up to three buttons. */
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMSG;

  @NonNull
  public final Button btnPositive;

  /**
   * Required like the others, so bind fails when the layout lacks btnNeutral.
   */
  @NonNull
  public final Button btnNeutral;

  @NonNull
  public final Button btnNegative;

  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMSG, @NonNull Button btnPositive, @NonNull Button btnNeutral, @NonNull Button btnNegative) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMSG = tvMSG;
    this.btnPositive = btnPositive;
    this.btnNeutral = btnNeutral;
    this.btnNegative = btnNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height give no LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvMSG;
    // Searches only the descendants of the root; when several children carry tvMSG, the first one
    // in child order is returned.
    TextView tvMSG = ViewBindings.findChildViewById(rootView, id);
    if (tvMSG == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnPositive;
    Button btnPositive = ViewBindings.findChildViewById(rootView, id);
    if (btnPositive == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnNeutral;
    Button btnNeutral = ViewBindings.findChildViewById(rootView, id);
    if (btnNeutral == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnNegative;
    Button btnNegative = ViewBindings.findChildViewById(rootView, id);
    if (btnNegative == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException when bind gets a root that is not a LinearLayout.
    return new DialogMessageBinding((LinearLayout) rootView, tvTitle, tvMSG, btnPositive, btnNeutral, btnNegative);
  }
}
