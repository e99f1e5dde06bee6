/*
 * Holds typed references to the views of one inflated layout: a root ConstraintLayout, a second
 * container reference, an empty-state container, a FastScroller, a RecyclerView, three Img views
 * and three Txt views. bind looks up each child by id in a fixed order. At the first lookup that
 * finds nothing, it stops and throws with that id's resource name; otherwise it builds the binding
 * in a single constructor call. The constructor only stores the references it is given.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.fastscroll.FastScroller;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/** A view binding over a layout with a fast-scrolled list, three icons and three text views. */
public final class SongListBinding3 implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  public final ConstraintLayout root;

  /**
   * When created through bind, this holds the same object as root, since bind passes rootView for
   * both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final FastScroller scroller;

  @NonNull
  public final Img firstIcon;

  @NonNull
  public final Img secondIcon;

  @NonNull
  public final Img thirdIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Txt titleText;

  @NonNull
  public final Txt subtitleText;

  @NonNull
  public final Txt footerText;

  public SongListBinding3(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout emptyContainer,
      @NonNull FastScroller scroller, @NonNull Img firstIcon, @NonNull Img secondIcon,
      @NonNull Img thirdIcon, @NonNull RecyclerView list, @NonNull Txt titleText,
      @NonNull Txt subtitleText, @NonNull Txt footerText) {
    this.root = root;
    this.container = container;
    this.emptyContainer = emptyContainer;
    this.scroller = scroller;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Returns the view stored as root, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SongListBinding3 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and a run with no
    // break leaves through the return at its end.
    missingId: {
      // The cast throws ClassCastException before any child lookup if rootView is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.containerId;
      // A null result means no matching view was found, and that takes the break.
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollerId;
      FastScroller scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = ViewIds.firstIconId;
      Img firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIconId;
      Img secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.thirdIconId;
      Img thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.listId;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.titleTextId;
      Txt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleTextId;
      Txt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.footerTextId;
      Txt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found their view.
      return new SongListBinding3((ConstraintLayout) rootView, container, emptyContainer, scroller,
          firstIcon, secondIcon, thirdIcon, list, titleText, subtitleText, footerText);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
