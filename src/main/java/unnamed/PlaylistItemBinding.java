/*
 * inflate inflates playlist_item and passes its root to bind. bind checks each required child in
 * turn and builds the instance only when all are found; otherwise it throws with the missing
 * view's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the full-screen song list of a playlist or of the favorites (playlist_item): close button,
 * title, reorder switch and the list.
 */
public final class PlaylistItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView reorderIcon;

  @NonNull
  public final TextView reorderButton;

  @NonNull
  public final RecyclerView recyclerView;

  private PlaylistItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView titleText, @NonNull ImageView reorderIcon, @NonNull TextView reorderButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.reorderIcon = reorderIcon;
    this.reorderButton = reorderButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; the root takes layout params from parent and is added by
   * hand, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after an early break it names the missing view.
    int id;
    // The five lookups run in field order; the first missing one ends the block, and the code
    // after it throws.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.reorderIcon;
      ImageView reorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reorderIcon == null) {
        break missingId;
      }

      id = R.id.reorderButton;
      TextView reorderButton = ViewBindings.findChildViewById(rootView, id);
      if (reorderButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout fails this cast even when every child was
      // found.
      return new PlaylistItemBinding((ConstraintLayout) rootView, closeButton, titleText, reorderIcon,
          reorderButton, recyclerView);
    }
    // The message carries the full resource name of the first missing id, e.g. closeButton's name
    // if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
