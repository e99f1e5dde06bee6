/*
 * Binds a list row layout with a ConstraintLayout root to typed references for its title and size
 * texts, two images and two nested lists. inflate builds the row detached, optionally attaches it,
 * and passes it to bind. bind finds each child by ID in sequence and throws on the first one that
 * is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class ListItemBinding implements ViewBinding {
    public final Txt title;
    public final Img ivCover;
    public final Img action;
    public final ConstraintLayout rootLayout;
    public final Txt size;
    public final RecyclerView recyclerThree;
    public final RecyclerView recyclerTwo;

    public ListItemBinding(ConstraintLayout rootLayout, Txt title, Img ivCover, Img action, Txt size, RecyclerView recyclerTwo, RecyclerView recyclerThree) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.ivCover = ivCover;
        this.action = action;
        this.size = size;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
    }

    /**
     * Lookups are nested, so each ID is only searched after all earlier ones succeed; i is updated
     * before every lookup so that, when one returns null, it holds the failing ID for the
     * exception below.
     */
    public static ListItemBinding bind(View view) {
        int i = R.id.title;
        Txt txt = (Txt) ViewBindings.findChildViewById(view, i);
        if (txt != null) {
            i = R.id.ivCover;
            Img img = (Img) ViewBindings.findChildViewById(view, i);
            if (img != null) {
                i = R.id.action;
                Img img2 = (Img) ViewBindings.findChildViewById(view, i);
                if (img2 != null) {
                    i = R.id.size;
                    Txt recyclerView = (Txt) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        // The view under ViewIds.itemRecyclerTwo becomes the recyclerTwo field,
                        // and the one under ViewIds.recyclerTwo becomes recyclerThree, following
                        // the constructor's parameter order.
                        i = ViewIds.itemRecyclerTwo;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView2 != null) {
                            i = ViewIds.recyclerTwo;
                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView3 != null) {
                                // Casting the root to ConstraintLayout throws ClassCastException
                                // if the row root is another view type.
                                return new ListItemBinding((ConstraintLayout) view, txt, img, img2, recyclerView, recyclerView2, recyclerView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating detached and then calling addView returns the row itself rather than the parent;
     * root must be non-null when attachToRoot is true.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.listItem, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
