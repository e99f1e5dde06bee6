/*
 * Binds a layout with a ConstraintLayout root holding an inner ConstraintLayout, an included
 * sub-layout, a RecyclerView and two Btn views. The inflate overloads inflate the layout detached,
 * optionally attach it, and pass it to bind. bind resolves each child by id in a fixed order and
 * wraps the included view in its own IncludedItemBinding. A missing child raises a
 * NullPointerException naming the id that was not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Btn;

public final class RecyclerButtonsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    public final IncludedItemBinding includedBinding;

    public final RecyclerView recyclerView;

    public final Btn firstButton;

    public final Btn secondButton;

    public RecyclerButtonsBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, IncludedItemBinding includedBinding, RecyclerView recyclerView, Btn firstButton, Btn secondButton) {
        this.rootView = rootView;
        this.rootLayout = contentLayout;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * i tracks the id of the lookup that ran last, so an early return from any nested check leaves
     * it pointing at the absent view. The root must be a ConstraintLayout for the final cast.
     */
    public static RecyclerButtonsBinding bind(View view) {
        int i =IdRes.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (contentLayout != null) {
            i =IdRes.includedItem;
            View includedBindingView = ViewBindings.findChildViewById(view, i);
            IncludedItemBinding includedBinding = null;
            // The included view is found as a plain View and bound here, before the remaining
            // lookups, so its binding runs even if a later view turns out to be missing.
            if (includedBindingView != null) {
                includedBinding=IncludedItemBinding.bind(includedBindingView);
                i =IdRes.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i =IdRes.firstButton;
                    Btn firstButton = (Btn) ViewBindings.findChildViewById(view, i);
                    if (firstButton != null) {
                        i=IdRes.secondButton;
                        Btn secondButton = (Btn) ViewBindings.findChildViewById(view, i);
                        if (secondButton != null) {
                            return new RecyclerButtonsBinding((ConstraintLayout) view, contentLayout, includedBinding, recyclerView, firstButton, secondButton);
                        }
                    }

                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Shortcut with no parent and no attachment, so layout params declared on the root of the
     * layout are not applied.
     */
    public static RecyclerButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // The layout is inflated without attaching, and attachToParent is honoured by the explicit
        // addView below.
        View view =inflater.inflate(ItemLayouts.recyclerButtons,parent,false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
