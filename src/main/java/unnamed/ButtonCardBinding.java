/*
 * View binding for the button_card layout. inflate builds the view tree, and bind finds each
 * required child by id and keeps it in a final field. Every view is looked up once when bound, so
 * the fields never change afterwards. A missing child makes bind throw NullPointerException naming
 * its id, and a root that is not a LinearLayout fails the cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A sheet with a title card (title and description) over up to three stacked buttons. */
public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView cvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvDesc;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnTop;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnMiddle;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnBottom;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * view.
   */
  private ButtonCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.cardview.widget.CardView cvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle, @NonNull siva.nimmala.m7pro.ui.views.Txt tvDesc, @NonNull com.google.android.material.button.MaterialButton btnTop, @NonNull com.google.android.material.button.MaterialButton btnMiddle, @NonNull com.google.android.material.button.MaterialButton btnBottom) {
    this.rootView = rootView;
    this.cvTitle = cvTitle;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnTop = btnTop;
    this.btnMiddle = btnMiddle;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but it is not attached during
    // inflation; attaching is a separate addView. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.button_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error below, with id still holding the
    // view that was not found.
    missingId: {
      id = R.id.cvTitle;
      // findChildViewById searches below the root for the id and gives null when nothing matches.
      androidx.cardview.widget.CardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      siva.nimmala.m7pro.ui.views.Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      siva.nimmala.m7pro.ui.views.Txt tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btnTop;
      com.google.android.material.button.MaterialButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.btnMiddle;
      com.google.android.material.button.MaterialButton btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      com.google.android.material.button.MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      // Every required view was found by this point. The root is cast to LinearLayout, and any
      // other root type throws ClassCastException.
      return new ButtonCardBinding((android.widget.LinearLayout) rootView, cvTitle, tvTitle, tvDesc, btnTop, btnMiddle, btnBottom);
    }
    // getResourceName turns the failing id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
