/*
 * Holds typed references to the crash layout's title, log and two buttons. inflate builds the view
 * tree and calls bind, bind finds each required child by id, and only then does the private
 * constructor run, so a binding exists only with every view present. bind looks the ids up in a
 * fixed order and throws NullPointerException naming the first one that is missing. The view
 * passed to bind must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The crash screen (layout crash_view): title, the log, close and send. */
public final class CrashViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSend;

  private CrashViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvLog, @NonNull Button btnClose, @NonNull Button btnSend) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvLog = tvLog;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes produce no LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the view itself, so the
    // returned root is the layout's view and not the parent. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.crash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashViewBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.tvTitle;
    // findChildViewById searches the root's children and their descendants, not the root itself,
    // so a root that is not a ViewGroup finds nothing and fails at tvTitle.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvLog;
    TextView tvLog = ViewBindings.findChildViewById(rootView, id);
    if (tvLog == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnClose;
    Button btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnSend;
    Button btnSend = ViewBindings.findChildViewById(rootView, id);
    if (btnSend == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CrashViewBinding((LinearLayout) rootView, tvTitle, tvLog, btnClose, btnSend);
  }
}
