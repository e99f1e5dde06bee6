/*
 * Wraps the inflated song-details layout. inflate builds the view tree, and bind looks up each
 * required child by id in a fixed order, failing on the first one that is absent. The private
 * constructor stores the results in final fields, and callers then fill the texts and image and
 * wire the two buttons through those fields. Every reference is resolved once, so later access
 * needs no lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import siva.nimmala.m7pro.ui.views.Img;

/** The song details dialog (layout music_info): album art, tags, file facts, share and close. */
public final class MusicInfoBinding implements ViewBinding {
  /**
   * Holds the root exactly as it was handed to bind, cast to LinearLayout. getRoot returns it, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as the app's Img class, so the generic lookup in bind is cast to Img on
   * assignment. A view of another class under this id fails with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final Img ivSongInfo;

  /**
   * Nothing here sets any text. These views keep whatever the XML gives them until the code
   * holding the binding fills them.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvSampleRate;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvPath;

  /**
   * Only the views are held; any click behaviour for the share and close buttons is attached by
   * whoever uses the binding.
   */
  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button closeButton;

  /**
   * Only bind calls this, and only after every view was found, so each field is non-null for the
   * binding's whole life.
   */
  private MusicInfoBinding(@NonNull LinearLayout rootView, @NonNull Img ivSongInfo, @NonNull TextView tvTitle, @NonNull TextView tvArtist, @NonNull TextView tvAlbum, @NonNull TextView tvYear, @NonNull TextView tvDuration, @NonNull TextView tvFormat, @NonNull TextView tvBitrate, @NonNull TextView tvSampleRate, @NonNull TextView tvSize, @NonNull TextView tvPath, @NonNull Button shareButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.ivSongInfo = ivSongInfo;
    this.tvTitle = tvTitle;
    this.tvArtist = tvArtist;
    this.tvAlbum = tvAlbum;
    this.tvYear = tvYear;
    this.tvDuration = tvDuration;
    this.tvFormat = tvFormat;
    this.tvBitrate = tvBitrate;
    this.tvSampleRate = tvSampleRate;
    this.tvSize = tvSize;
    this.tvPath = tvPath;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
  }

  /**
   * ViewBinding requires this method, and the narrower return type lets callers use LinearLayout
   * members without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout
    // params have no container to be generated against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the inflated root
    // rather than the parent. The parent still generates the layout params, and the view is added
    // by hand below when asked.
    View root = inflater.inflate(R.layout.music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicInfoBinding bind(@NonNull View rootView) {
    // id holds the resource currently being sought, so the error text can name it.
    int id;
    id = R.id.ivSongInfo;
    // findChildViewById searches the root's descendants; the root itself is never matched.
    Img ivSongInfo = ViewBindings.findChildViewById(rootView, id);
    if (ivSongInfo == null) {
      // A layout missing this id fails here with the resource's full name from getResourceName,
      // and the later ids are never checked.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvArtist;
    TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
    if (tvArtist == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvAlbum;
    TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
    if (tvAlbum == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvYear;
    TextView tvYear = ViewBindings.findChildViewById(rootView, id);
    if (tvYear == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvDuration;
    TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
    if (tvDuration == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvFormat;
    TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
    if (tvFormat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvBitrate;
    TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
    if (tvBitrate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvSampleRate;
    TextView tvSampleRate = ViewBindings.findChildViewById(rootView, id);
    if (tvSampleRate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvSize;
    TextView tvSize = ViewBindings.findChildViewById(rootView, id);
    if (tvSize == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvPath;
    TextView tvPath = ViewBindings.findChildViewById(rootView, id);
    if (tvPath == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shareButton;
    Button shareButton = ViewBindings.findChildViewById(rootView, id);
    if (shareButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.closeButton;
    Button closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Most parameters share the TextView type, so a misordered argument list still compiles and
    // silently swaps views. The root cast throws ClassCastException if the root is not a
    // LinearLayout.
    return new MusicInfoBinding((LinearLayout) rootView, ivSongInfo, tvTitle, tvArtist, tvAlbum, tvYear, tvDuration, tvFormat, tvBitrate, tvSampleRate, tvSize, tvPath, shareButton, closeButton);
  }
}
