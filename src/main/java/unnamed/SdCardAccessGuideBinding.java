/*
 * Binds sd_card_access_guide: a ConstraintLayout root holding a content container, an included
 * header bound through HeaderBinding, and a Btn. The one-argument inflate gives a detached tree,
 * and the three-argument form adds the tree to parent only on request. bind checks clContent, then
 * header, then btnConfirm, and only the first missing one is named in the exception.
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

/** Binds layout sd_card_access_guide: the title bar, the content container and the confirm button. */
public final class SdCardAccessGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final Btn btnConfirm;

  private SdCardAccessGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull HeaderBinding header, @NonNull Btn btnConfirm) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.header = header;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdCardAccessGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdCardAccessGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sd_card_access_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdCardAccessGuideBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at the throw it holds the first id that came back
    // null.
    int id = R.id.clContent;
    ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
    if (clContent != null) {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header != null) {
        id = R.id.btnConfirm;
        Btn btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm != null) {
          // header is the root of the included layout, so HeaderBinding.bind resolves that
          // layout's own children and can throw for them separately.
          return new SdCardAccessGuideBinding((ConstraintLayout) rootView, clContent, HeaderBinding.bind(header), btnConfirm);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
