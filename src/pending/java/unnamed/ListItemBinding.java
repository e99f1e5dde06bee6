package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.EdTxt;
import siva.nimmala.m7pro.ui.views.Img;

/**
 * View binding for the list item layout, whose root is a ConstraintLayout.
 */
public final class ListItemBinding implements ViewBinding {
    public final EdTxt editText;
    public final Img imageOne;
    public final Img imageTwo;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerThree;
    public final RecyclerView recyclerTwo;

    public ListItemBinding(ConstraintLayout rootLayout, EdTxt editText, Img imageOne, Img imageTwo, RecyclerView recyclerOne, RecyclerView recyclerTwo, RecyclerView recyclerThree) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
    }

    /**
     * Lookups run in order, and i tracks the latest id, so the exception names the first missing
     * view.
     */
    public static ListItemBinding bind(View view) {
        int i = ViewIds.editText;
        EdTxt txt = (EdTxt) ViewBindings.findChildViewById(view, i);
        if (txt != null) {
            i = ViewIds.itemImageOne;
            Img img = (Img) ViewBindings.findChildViewById(view, i);
            if (img != null) {
                i = ViewIds.itemImageTwo;
                Img img2 = (Img) ViewBindings.findChildViewById(view, i);
                if (img2 != null) {
                    i = ViewIds.itemRecyclerOne;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = ViewIds.itemRecyclerTwo;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView2 != null) {
                            // recyclerThree is looked up by ViewIds.recyclerTwo, unlike the
                            // item-prefixed ids before it.
                            i = ViewIds.recyclerTwo;
                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView3 != null) {
                                // The root view is cast rather than looked up; a root of another
                                // type throws ClassCastException.
                                return new ListItemBinding((ConstraintLayout) view, txt, img, img2, recyclerView, recyclerView2, recyclerView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated unattached and then added by hand, so bind receives the item view itself.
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
