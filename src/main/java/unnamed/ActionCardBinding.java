/*
 * Holds typed references to an action card's views: its root, an inner container, an artwork
 * image, four buttons and a title and subtitle text. Both inflate overloads build the view tree
 * from LayoutIds.actionCard and pass it to bind. bind finds every child by ID and constructs the
 * binding only when all are present. Callers then use the public fields instead of repeated
 * lookups.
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
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn playButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Img artwork;

  @NonNull
  public final Btn secondButton;

  @NonNull
  public final Btn thirdButton;

  @NonNull
  public final Btn fourthButton;

  @NonNull
  public final Txt titleText;

  @NonNull
  public final Txt subtitleText;

  public ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull Btn playButton,
      @NonNull ConstraintLayout container, @NonNull Img artwork, @NonNull Btn secondButton,
      @NonNull Btn thirdButton, @NonNull Btn fourthButton, @NonNull Txt titleText,
      @NonNull Txt subtitleText) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.container = container;
    this.artwork = artwork;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.actionCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // Lookups run in field order and stop at the first miss. If the artwork view is absent,
    // playButton and container are found, id ends as ViewIds.artwork and the later buttons are
    // never searched.
    missingId: {
      id = ViewIds.playButton;
      Btn playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.artwork;
      Img artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      Btn secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdButton;
      Btn thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.fourthButton;
      Btn fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      Txt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitle;
      Txt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActionCardBinding((ConstraintLayout) rootView, playButton, container, artwork,
          secondButton, thirdButton, fourthButton, titleText, subtitleText);
    }
    // Runs only after a break, turning the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
