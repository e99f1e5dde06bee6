/*
 * View binding for fragment_player_settings, whose root is a sliding-up panel layout. bind finds
 * the carousel, fast scroller, player controls and queue list in turn. The first view that is
 * missing leaves the labelled block for the throw, which reports that view's resource name.
 * slidingLayout is the root itself rather than a child lookup, so it and rootView hold the same
 * object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBinding implements ViewBinding {
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  @NonNull
  public final siva.nimmala.carousel.CarouselRecyclerview carouselLibrary;

  @NonNull
  public final siva.nimmala.fastscroll.FastScroller fastscroll;

  @NonNull
  public final PlayerControlsBinding playerLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQueue;

  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout;

  private FragmentBinding(@NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull siva.nimmala.carousel.CarouselRecyclerview carouselLibrary, @NonNull siva.nimmala.fastscroll.FastScroller fastscroll, @NonNull PlayerControlsBinding playerLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvQueue, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.carouselLibrary = carouselLibrary;
    this.fastscroll = fastscroll;
    this.playerLayout = playerLayout;
    this.rvQueue = rvQueue;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_settings, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared error path. id always holds the id
    // of the latest lookup, which is the missing view whenever the block is left by break.
    missingId: {
      id = R.id.carouselLibrary;
      siva.nimmala.carousel.CarouselRecyclerview carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      siva.nimmala.fastscroll.FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      // The included player controls are found as a plain View and then wrapped by
      // PlayerControlsBinding.bind, which resolves their children.
      View playerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (playerLayoutView == null) {
        break missingId;
      }
      PlayerControlsBinding playerLayout = PlayerControlsBinding.bind(playerLayoutView);

      id = R.id.rvQueue;
      androidx.recyclerview.widget.RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvQueue == null) {
        break missingId;
      }

      // This return is reached only when all four views were found; the root is cast twice and
      // passed as both rootView and slidingLayout.
      return new FragmentBinding((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, carouselLibrary, fastscroll, playerLayout, rvQueue, (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView);
    }
    // Reached only through break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
