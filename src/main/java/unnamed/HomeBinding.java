/*
 * View binding for the home layout. Its CoordinatorLayout root holds an app bar, an included
 * player layout, a ComposeView, two Img icons, a NestedScrollView and three Txt fields. inflate
 * creates the view tree detached and passes it to bind. bind resolves each child in a fixed order,
 * delegates the included layout to CarouselPlayerBinding.bind, and reports the first absent id by
 * its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class HomeBinding implements ViewBinding
{
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds a binding for the included player layout, not a single view, so the player's own
     * children are reached through it.
     */
    @NonNull
    public final CarouselPlayerBinding layoutPlayer;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final Img ivSM;

    @NonNull
    public final Img ivSearch;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Txt tvGreeting;

    @NonNull
    public final Txt tvUser;

    @NonNull
    public final Txt tvQuote;

    public HomeBinding(
        @NonNull final CoordinatorLayout root,
        @NonNull final AppBarLayout appBar,
        @NonNull final CarouselPlayerBinding layoutPlayer,
        @NonNull final ComposeView composeView,
        @NonNull final Img ivSM,
        @NonNull final Img ivSearch,
        @NonNull final NestedScrollView scrollView,
        @NonNull final Txt tvGreeting,
        @NonNull final Txt tvUser,
        @NonNull final Txt tvQuote
    )
    {
        this.root = root;
        this.appBar = appBar;
        this.layoutPlayer = layoutPlayer;
        this.composeView = composeView;
        this.ivSM = ivSM;
        this.ivSearch = ivSearch;
        this.scrollView = scrollView;
        this.tvGreeting = tvGreeting;
        this.tvUser = tvUser;
        this.tvQuote = tvQuote;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    )
    {
        // Inflating with attachToParent false makes the call return the home root itself, which
        // bind needs. The parent only supplies layout params here.
        final View root = inflater.inflate( ItemLayouts.home, parent, false );
        if( attachToParent )
        {
            // Attaching happens after inflation. If attachToParent is true and parent is null,
            // this call throws NullPointerException.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static HomeBinding bind( @NonNull View rootView )
    {
        int id;
        // id is reassigned before every lookup, so on a break it holds the id that failed. An
        // exception thrown inside CarouselPlayerBinding.bind is not caught here and propagates as
        // it is.
        missingId:
        {
            id = IdRes.appBar;
            final AppBarLayout appBar = ViewBindings.findChildViewById( rootView, id );
            if( appBar == null )
            {
                break missingId;
            }

            id = R.id.layoutPlayer;
            final View _layoutPlayer = ViewBindings.findChildViewById( rootView, id );
            if( _layoutPlayer == null )
            {
                break missingId;
            }
            // layoutPlayer is an included layout; only its root is checked here, and its own
            // views are resolved by CarouselPlayerBinding.bind.
            final CarouselPlayerBinding layoutPlayer = CarouselPlayerBinding.bind( _layoutPlayer );

            id = IdRes.composeView;
            final ComposeView composeView = ViewBindings.findChildViewById( rootView, id );
            if( composeView == null )
            {
                break missingId;
            }

            id = R.id.ivSM;
            final Img ivSM = ViewBindings.findChildViewById( rootView, id );
            if( ivSM == null )
            {
                break missingId;
            }

            id = R.id.ivSearch;
            final Img ivSearch = ViewBindings.findChildViewById( rootView, id );
            if( ivSearch == null )
            {
                break missingId;
            }

            id = IdRes.scrollView;
            final NestedScrollView scrollView = ViewBindings.findChildViewById( rootView, id );
            if( scrollView == null )
            {
                break missingId;
            }

            id = R.id.tvGreeting;
            final Txt tvGreeting = ViewBindings.findChildViewById( rootView, id );
            if( tvGreeting == null )
            {
                break missingId;
            }

            id = R.id.tvUser;
            final Txt tvUser = ViewBindings.findChildViewById( rootView, id );
            if( tvUser == null )
            {
                break missingId;
            }

            id = R.id.tvQuote;
            final Txt tvQuote = ViewBindings.findChildViewById( rootView, id );
            if( tvQuote == null )
            {
                break missingId;
            }

            // Reached only when all nine children resolved. The root cast assumes the layout's
            // root element is a CoordinatorLayout.
            return new HomeBinding(
                (CoordinatorLayout) rootView,
                appBar,
                layoutPlayer,
                composeView,
                ivSM,
                ivSearch,
                scrollView,
                tvGreeting,
                tvUser,
                tvQuote
            );
        }
        // Turns the numeric id into its resource name for the message. If the id is unknown to the
        // resources, this call throws Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
