/*
 * Binds the included_header layout, a LinearLayout with two Img views and a Txt, to typed fields.
 * Both inflate forms end in bind, which looks up each child by id inside a labelled block; the
 * first one missing breaks out with id still naming it, so the NullPointerException reports that
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSM;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivSearch;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTitle;

  private IncludedHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull siva.nimmala.m7pro.ui.views.Img ivSM, @NonNull siva.nimmala.m7pro.ui.views.Img ivSearch, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTitle) {
    this.rootView = rootView;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards when asked, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.included_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSM;
      siva.nimmala.m7pro.ui.views.Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      siva.nimmala.m7pro.ui.views.Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      siva.nimmala.m7pro.ui.views.Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs the root to be a
      // LinearLayout.
      return new IncludedHeaderBinding((android.widget.LinearLayout) rootView, ivSM, ivSearch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
