/*
 * Holds the equalizer screen's views, found once by id so callers reach them as fields. inflate
 * builds the layout and hands it to bind, which looks up the header row, title, back button,
 * switch and Compose host, and groups the first three as Header.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Swt;

/** The equalizer screen: a header with back, title and the on/off switch, over the Compose content. */
public final class EqualizerBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Header header;

    public final Swt switchView;

    public final ComposeView composeView;

    public EqualizerBinding(LinearLayout rootView, Header header, Swt switchView, ComposeView composeView) {
        this.rootView = rootView;
        this.header = header;
        this.switchView = switchView;
        this.composeView = composeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static final class Header {
        public final LinearLayout rootView;

        public final TextView title;

        public final ImageView ivBack;

        Header(LinearLayout rootView, TextView title, ImageView ivBack) {
            this.rootView = rootView;
            this.title = title;
            this.ivBack = ivBack;
        }
    }

    public static EqualizerBinding bind(View rootView) {
        // All five views are searched from the root, so the title and back button need not sit
        // inside the header row; the root itself must be a LinearLayout for the cast below.
        LinearLayout header = required(rootView, R.id.eqHeader);
        TextView title = required(rootView, R.id.eqTitle);
        ImageView back = required(rootView, R.id.eqBack);
        Swt switchView = required(rootView, R.id.switchView);
        ComposeView composeView = required(rootView, R.id.composeView);
        return new EqualizerBinding((LinearLayout) rootView, new Header(header, title, back), switchView, composeView);
    }

    public static EqualizerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses the parent's layout params; when attachToParent
        // is true the parent must be non-null for addView.
        View view = inflater.inflate(R.layout.equalizer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * T is inferred from the assignment, so a view of the wrong type fails with ClassCastException
     * at the caller, not here; a missing view throws with its resource name.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
