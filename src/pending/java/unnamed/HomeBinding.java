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

/**
 * Holds the views of the home layout, each looked up once by ID.
 */
public final class HomeBinding implements ViewBinding
{
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CarouselPlayerBinding toolbarContent;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final Img image;

    @NonNull
    public final Img banner;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Txt titleText;

    @NonNull
    public final Txt subtitleText;

    @NonNull
    public final Txt footerText;

    public HomeBinding(
        @NonNull final CoordinatorLayout root,
        @NonNull final AppBarLayout appBar,
        @NonNull final CarouselPlayerBinding toolbarContent,
        @NonNull final ComposeView composeView,
        @NonNull final Img image,
        @NonNull final Img banner,
        @NonNull final NestedScrollView scrollView,
        @NonNull final Txt titleText,
        @NonNull final Txt subtitleText,
        @NonNull final Txt footerText
    )
    {
        this.root = root;
        this.appBar = appBar;
        this.toolbarContent = toolbarContent;
        this.composeView = composeView;
        this.image = image;
        this.banner = banner;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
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
        // Inflating with attachToParent false lets parent only supply layout params; the view is
        // added by hand below.
        final View root = inflater.inflate( ItemLayouts.home, parent, false );
        if( attachToParent )
        {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static HomeBinding bind( @NonNull View rootView )
    {
        int id;
        // Each lookup stores its ID in id first, so breaking out of this block reports exactly the
        // view that was missing.
        missingId:
        {
            id = IdRes.appBar;
            final AppBarLayout appBar = ViewBindings.findChildViewById( rootView, id );
            if( appBar == null )
            {
                break missingId;
            }

            id = IdRes.toolbarContent;
            final View _toolbarContent = ViewBindings.findChildViewById( rootView, id );
            if( _toolbarContent == null )
            {
                break missingId;
            }
            // toolbarContent is an included layout; only its root is checked here, and its own
            // views are resolved by CarouselPlayerBinding.bind.
            final CarouselPlayerBinding toolbarContent = CarouselPlayerBinding.bind( _toolbarContent );

            id = IdRes.composeView;
            final ComposeView composeView = ViewBindings.findChildViewById( rootView, id );
            if( composeView == null )
            {
                break missingId;
            }

            // The field is named image but the ID is homeImage, so a missing-view error names
            // homeImage.
            id = IdRes.homeImage;
            final Img image = ViewBindings.findChildViewById( rootView, id );
            if( image == null )
            {
                break missingId;
            }

            id = IdRes.banner;
            final Img banner = ViewBindings.findChildViewById( rootView, id );
            if( banner == null )
            {
                break missingId;
            }

            id = IdRes.scrollView;
            final NestedScrollView scrollView = ViewBindings.findChildViewById( rootView, id );
            if( scrollView == null )
            {
                break missingId;
            }

            id = IdRes.titleText;
            final Txt titleText = ViewBindings.findChildViewById( rootView, id );
            if( titleText == null )
            {
                break missingId;
            }

            id = IdRes.subtitleText;
            final Txt subtitleText = ViewBindings.findChildViewById( rootView, id );
            if( subtitleText == null )
            {
                break missingId;
            }

            id = IdRes.footerText;
            final Txt footerText = ViewBindings.findChildViewById( rootView, id );
            if( footerText == null )
            {
                break missingId;
            }

            // rootView must itself be a CoordinatorLayout; any other root type fails with a
            // ClassCastException.
            return new HomeBinding(
                (CoordinatorLayout) rootView,
                appBar,
                toolbarContent,
                composeView,
                image,
                banner,
                scrollView,
                titleText,
                subtitleText,
                footerText
            );
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        final String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
