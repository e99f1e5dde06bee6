/*
 * View binding for the theme layout. bind looks up every required view under the root, throws a
 * NullPointerException naming the first missing id, and stores the views in public final fields.
 * The toolbar's root, back icon and title are grouped in the nested Toolbar holder. inflate builds
 * the tree and always ends by calling bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The themes screen: the background view, a title bar, the tab row and the container of the open tab. */
public final class ThemeBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final View viewBackground;

    public final LinearLayout clContent;

    public final Toolbar toolbar;

    public final ImageView btnDonate;

    public final RecyclerView rvTabs;

    public final FrameLayout fragmentContainer;

    private ThemeBinding(FrameLayout rootView, View viewBackground, LinearLayout clContent, Toolbar toolbar,
                         ImageView btnDonate, RecyclerView rvTabs, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.viewBackground = viewBackground;
        this.clContent = clContent;
        this.toolbar = toolbar;
        this.btnDonate = btnDonate;
        this.rvTabs = rvTabs;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Plain holder for the three toolbar views; its constructor is package-private, so only bind
     * creates one.
     */
    public static final class Toolbar {
        public final LinearLayout rootView;

        public final ImageView ivBack;

        public final TextView tvTitle;

        Toolbar(LinearLayout rootView, ImageView ivBack, TextView tvTitle) {
            this.rootView = rootView;
            this.ivBack = ivBack;
            this.tvTitle = tvTitle;
        }
    }

    public static ThemeBinding bind(View rootView) {
        View viewBackground = required(rootView, R.id.viewBackground);
        LinearLayout clContent = required(rootView, R.id.clContent);
        LinearLayout toolbar = required(rootView, R.id.toolbar);
        ImageView ivBack = required(rootView, R.id.ivBack);
        TextView tvTitle = required(rootView, R.id.tvTitle);
        ImageView btnDonate = required(rootView, R.id.btnDonate);
        RecyclerView rvTabs = required(rootView, R.id.rvTabs);
        FrameLayout fragmentContainer = required(rootView, R.id.fragmentContainer);
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ThemeBinding((FrameLayout) rootView, viewBackground, clContent,
                new Toolbar(toolbar, ivBack, tvTitle), btnDonate, rvTabs, fragmentContainer);
    }

    public static ThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent still supplies layout params; addView then attaches it
        // only when asked.
        View view = inflater.inflate(R.layout.theme, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private static <T extends View> T required(View rootView, int id) {
        // Searches the root's descendants for the id. The generic return lets each call site
        // choose its view type without a cast, so a view of the wrong type fails with
        // ClassCastException at the assignment.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
