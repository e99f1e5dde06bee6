/*
 * Binds the tag_editor_toolbar layout, a ConstraintLayout root with an Img back button and a Txt
 * title. Both inflate overloads inflate without attaching and add the view to the parent only on
 * request. bind then looks up each child by id and casts the root.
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
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/** The tag editor's title bar (layout tag_editor_toolbar): a back button and the title. */
public final class TagEditorToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Img btnBack;

  @NonNull
  public final Txt tvTitle;

  private TagEditorToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Img btnBack, @NonNull Txt tvTitle) {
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
  public static TagEditorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagEditorToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, and attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tag_editor_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagEditorToolbarBinding bind(@NonNull View rootView) {
    // id is reused for each lookup so that the error message names the resource that failed. The
    // back button is checked first, so when both views are missing the message names btnBack.
    int id;
    id = R.id.btnBack;
    Img btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvTitle;
    Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new TagEditorToolbarBinding((ConstraintLayout) rootView, btnBack, tvTitle);
  }
}
