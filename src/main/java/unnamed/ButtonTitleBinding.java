/*
 * Binds a list-item layout with one button and a title and subtitle text. inflate builds it from
 * LayoutIds.buttonTitleItem and calls bind. bind finds the three children by ID in order and
 * builds the binding only if all exist; otherwise it throws with the missing view's resource name.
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

import siva.nimmala.m7pro.ui.views.Btn;
import siva.nimmala.m7pro.ui.views.Txt;

public final class ButtonTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn button;

  @NonNull
  public final Txt titleText;

  @NonNull
  public final Txt subtitleText;

  public ButtonTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Btn button,
      @NonNull Txt titleText, @NonNull Txt subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The only inflate overload here, so callers always supply a parent and an attach flag; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.buttonTitleItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // The button is checked first, so a layout missing the button and both text views reports
    // ViewIds.titleButton. A layout with the button but no texts reports ViewIds.buttonTitle.
    missingId: {
      id = ViewIds.titleButton;
      Btn button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.buttonTitle;
      Txt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.buttonSubtitle;
      Txt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ButtonTitleBinding((ConstraintLayout) rootView, button, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
