/*
 * Binds the header layout's views to typed fields: inflate builds the layout and hands it to bind,
 * which finds each required child by id and returns a binding holding them. A missing child ends
 * binding with a NullPointerException naming its id, so a layout edit that drops btnBack or
 * tvTitle fails as soon as the screen binds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Btn;

/** The screens' title bar (layout header): a back button and the title. */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Btn btnBack;

  @NonNull
  public final TextView tvTitle;

  private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind needs;
    // attaching, when asked, follows by hand.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the thrown message names the view that was missing.
    int id = R.id.btnBack;
    Btn btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack != null) {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
        // The cast requires the layout's root to be a ConstraintLayout.
        return new HeaderBinding((ConstraintLayout) rootView, btnBack, tvTitle);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
