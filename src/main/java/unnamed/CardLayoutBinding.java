/*
 * Holds typed references to every view of the card layout so callers reach them without repeated
 * lookups. inflate builds the view tree from the layout resource, optionally attaches it, and
 * hands the root to bind. bind resolves each child by id and passes them all to the constructor.
 * It throws a NullPointerException naming the first id it cannot find, so a binding exists only
 * when all eight child views are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Btn;
import siva.nimmala.m7pro.ui.views.Txt;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn btnPrimaryAction;

  @NonNull
  public final Btn btnSecondaryAction;

  @NonNull
  public final ConstraintLayout clCardBody;

  @NonNull
  public final ConstraintLayout clCardFooter;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final NestedScrollView nsvBodySection;

  @NonNull
  public final Txt txtTitle;

  @NonNull
  public final Txt txtSubTitle;

  public CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnPrimaryAction,
      @NonNull Btn btnSecondaryAction, @NonNull ConstraintLayout clCardBody,
      @NonNull ConstraintLayout clCardFooter, @NonNull CardView cvCardView,
      @NonNull NestedScrollView nsvBodySection, @NonNull Txt txtTitle, @NonNull Txt txtSubTitle) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.clCardBody = clCardBody;
    this.clCardFooter = clCardFooter;
    this.cvCardView = cvCardView;
    this.nsvBodySection = nsvBodySection;
    this.txtTitle = txtTitle;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout parameters can be generated for the root, but attaching
    // is done by hand so that the returned view is always the inflated root and not the parent;
    // parent may be null only when attachToParent is false, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path,
    // with id still holding the id that failed; only a run where all lookups succeed reaches the
    // constructor.
    missingId: {
      id = R.id.btn_primary_action;
      // A null result means no view with this id exists under the root, and the lookups after this
      // one are never attempted.
      Btn btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btn_secondary_action;
      Btn btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.cl_card_body;
      ConstraintLayout clCardBody = ViewBindings.findChildViewById(rootView, id);
      if (clCardBody == null) {
        break missingId;
      }

      id = R.id.cl_card_footer;
      ConstraintLayout clCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (clCardFooter == null) {
        break missingId;
      }

      id = R.id.cv_card_view;
      CardView cvCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.nsv_body_section;
      NestedScrollView nsvBodySection = ViewBindings.findChildViewById(rootView, id);
      if (nsvBodySection == null) {
        break missingId;
      }

      id = R.id.txt_title;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      Txt txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout or this line throws a ClassCastException.
      return new CardLayoutBinding((ConstraintLayout) rootView, btnPrimaryAction,
          btnSecondaryAction, clCardBody, clCardFooter, cvCardView, nsvBodySection, txtTitle,
          txtSubTitle);
    }
    // For example, if txt_title is absent, id still holds R.id.txt_title and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
