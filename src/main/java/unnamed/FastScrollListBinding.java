/*
 * View binding for a layout whose CoordinatorLayout root holds a FastScroller and a RecyclerView.
 * Both inflate methods create the view tree and hand its root to bind. bind looks up each required
 * child by id and fails with the resource name of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.fastscroll.FastScroller;

public final class FastScrollListBinding implements ViewBinding
{

    @NonNull public final CoordinatorLayout root;

    @NonNull public final FastScroller scroller;

    @NonNull public final RecyclerView recyclerView;

    public FastScrollListBinding(@NonNull final CoordinatorLayout root,
            @NonNull final FastScroller scroller, @NonNull final RecyclerView recyclerView)
    {
        this.root = root;
        this.scroller = scroller;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static FastScrollListBinding inflate( @NonNull final LayoutInflater inflater )
    {
        return inflateWithParent( inflater, null, false );
    }

    @NonNull
    public static FastScrollListBinding inflateWithParent( @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent )
    {
        // The layout is inflated detached, so the call returns the new root rather than the
        // parent, and bind runs on it. The parent is still passed so it can supply layout params.
        final View root = inflater.inflate( ItemLayouts.fastScrollList, parent, false );
        if( attachToParent )
        {
            // If attachToParent is true and parent is null, this call throws NullPointerException,
            // so callers that attach must pass a parent.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static FastScrollListBinding bind( @NonNull View rootView )
    {
        int id;
        // id is set before each lookup, so breaking out of this labelled block leaves id naming
        // the view that was not found.
        missingId:
        {
            id = IdRes.scroller;
            final FastScroller scroller = ViewBindings.findChildViewById( rootView, id );
            if( scroller == null )
            {
                break missingId;
            }

            id = IdRes.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById( rootView, id );
            if( recyclerView == null )
            {
                break missingId;
            }

            // Reached only when both children resolved. The cast requires the layout root to be a
            // CoordinatorLayout, and any other root type throws ClassCastException.
            return new FastScrollListBinding( (CoordinatorLayout) rootView, scroller, recyclerView );
        }
        final String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
