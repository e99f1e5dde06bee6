/*
 * Binds the included_panel layout's thirteen required children to typed fields: Img and Txt views,
 * a RecyclerView, a CarouselRecyclerview and a FastScroller. inflate builds the layout unattached
 * and passes it to bind, which looks each child up in a fixed order inside a labelled block. The
 * first one missing breaks out with id still set to it, and the NullPointerException names that
 * view, so only the first absence is reported.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedPanelBinding implements ViewBinding {
  /**
   * The root as bind casts it; getRoot returns it for the caller to place in a hierarchy.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img acibNext;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img acibPrevious;

  @NonNull
  public final siva.nimmala.carousel.CarouselRecyclerview carouselLibrary;

  @NonNull
  public final siva.nimmala.fastscroll.FastScroller fastscroll;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivToggle;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivTypeAlbum;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivTypeArtist;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Img ivTypeQueue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSongs;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvArtist;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTypeAlbum;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTypeArtist;

  @NonNull
  public final siva.nimmala.m7pro.ui.views.Txt tvTypeQueue;

  /**
   * Takes only views bind has found; being private, it leaves bind as the only way to get a
   * binding.
   */
  private IncludedPanelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull siva.nimmala.m7pro.ui.views.Img acibNext, @NonNull siva.nimmala.m7pro.ui.views.Img acibPrevious, @NonNull siva.nimmala.carousel.CarouselRecyclerview carouselLibrary, @NonNull siva.nimmala.fastscroll.FastScroller fastscroll, @NonNull siva.nimmala.m7pro.ui.views.Img ivToggle, @NonNull siva.nimmala.m7pro.ui.views.Img ivTypeAlbum, @NonNull siva.nimmala.m7pro.ui.views.Img ivTypeArtist, @NonNull siva.nimmala.m7pro.ui.views.Img ivTypeQueue, @NonNull androidx.recyclerview.widget.RecyclerView rvSongs, @NonNull siva.nimmala.m7pro.ui.views.Txt tvArtist, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTypeAlbum, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTypeArtist, @NonNull siva.nimmala.m7pro.ui.views.Txt tvTypeQueue) {
    this.rootView = rootView;
    this.acibNext = acibNext;
    this.acibPrevious = acibPrevious;
    this.carouselLibrary = carouselLibrary;
    this.fastscroll = fastscroll;
    this.ivToggle = ivToggle;
    this.ivTypeAlbum = ivTypeAlbum;
    this.ivTypeArtist = ivTypeArtist;
    this.ivTypeQueue = ivTypeQueue;
    this.rvSongs = rvSongs;
    this.tvArtist = tvArtist;
    this.tvTypeAlbum = tvTypeAlbum;
    this.tvTypeArtist = tvTypeArtist;
    this.tvTypeQueue = tvTypeQueue;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflating so the returned view is the panel's root rather than the
    // parent; attaching therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.included_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedPanelBinding bind(@NonNull View rootView) {
    // Not reset, so after the block it holds the id that failed.
    int id;
    missingId: {
      // Lookups follow the field names' alphabetical order, so with both fastscroll and tvArtist
      // absent the message names fastscroll.
      id = R.id.acibNext;
      // findChildViewById returns whatever view has the id and the assignment casts it, so a child
      // of another class throws ClassCastException rather than the missing-view error.
      siva.nimmala.m7pro.ui.views.Img acibNext = ViewBindings.findChildViewById(rootView, id);
      if (acibNext == null) {
        break missingId;
      }

      id = R.id.acibPrevious;
      siva.nimmala.m7pro.ui.views.Img acibPrevious = ViewBindings.findChildViewById(rootView, id);
      if (acibPrevious == null) {
        break missingId;
      }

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

      id = R.id.ivToggle;
      siva.nimmala.m7pro.ui.views.Img ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ivTypeAlbum;
      siva.nimmala.m7pro.ui.views.Img ivTypeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeAlbum == null) {
        break missingId;
      }

      id = R.id.ivTypeArtist;
      siva.nimmala.m7pro.ui.views.Img ivTypeArtist = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeArtist == null) {
        break missingId;
      }

      id = R.id.ivTypeQueue;
      siva.nimmala.m7pro.ui.views.Img ivTypeQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeQueue == null) {
        break missingId;
      }

      id = R.id.rvSongs;
      androidx.recyclerview.widget.RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvSongs == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      siva.nimmala.m7pro.ui.views.Txt tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvTypeAlbum;
      siva.nimmala.m7pro.ui.views.Txt tvTypeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAlbum == null) {
        break missingId;
      }

      id = R.id.tvTypeArtist;
      siva.nimmala.m7pro.ui.views.Txt tvTypeArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeArtist == null) {
        break missingId;
      }

      id = R.id.tvTypeQueue;
      siva.nimmala.m7pro.ui.views.Txt tvTypeQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeQueue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new IncludedPanelBinding((android.widget.LinearLayout) rootView, acibNext, acibPrevious, carouselLibrary, fastscroll, ivToggle, ivTypeAlbum, ivTypeArtist, ivTypeQueue, rvSongs, tvArtist, tvTypeAlbum, tvTypeArtist, tvTypeQueue);
    }
    // getResourceName gives the id as package:type/entry, e.g. ending in id/rvSongs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
