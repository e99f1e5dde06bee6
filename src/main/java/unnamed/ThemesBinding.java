/*
 * View binding for the themes layout: a FrameLayout root with the rvThemes grid and its
 * FastScroller. bind requires both views and fails with a NullPointerException naming the missing
 * id, and inflate builds the tree before handing it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.fastscroll.FastScroller;

/** The player-layout list of the introduction: the grid and its fast scroller. */
public final class ThemesBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final RecyclerView rvThemes;

    public final FastScroller fastScroller;

    private ThemesBinding(FrameLayout rootView, RecyclerView rvThemes, FastScroller fastScroller) {
        this.rootView = rootView;
        this.rvThemes = rvThemes;
        this.fastScroller = fastScroller;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ThemesBinding bind(View rootView) {
        RecyclerView rvThemes = required(rootView, R.id.rvThemes);
        FastScroller fastScroller = required(rootView, R.id.fastScroller);
        // The root has to be a FrameLayout; any other type makes the cast throw.
        return new ThemesBinding((FrameLayout) rootView, rvThemes, fastScroller);
    }

    public static ThemesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the parent's layout params still apply; the manual
        // addView happens only when attachToParent is true.
        View view = inflater.inflate(R.layout.themes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private static <T extends View> T required(View rootView, int id) {
        // Looks up the id among the root's descendants and returns it as whatever view type the
        // caller assigns it to.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
