/*
 * Binds the tag editor layout by looking up each required child of the inflated root and throwing
 * a NullPointerException that names the first missing id. inflate creates the view tree and passes
 * its root to bind. bind collects the views in order, binds the included toolbar through
 * TagEditorToolbarBinding, and hands everything to the private constructor, which only stores
 * them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import siva.nimmala.m7pro.ui.views.EdTxt;
import siva.nimmala.m7pro.ui.views.Img;

/** The tag editor screen (layout activity_tag_editor): album art, the tag fields and the save button. */
public final class ActivityTagEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; the constructor assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final EdTxt etTitle;

  @NonNull
  public final EdTxt etArtist;

  @NonNull
  public final EdTxt etAlbum;

  @NonNull
  public final EdTxt etGenre;

  @NonNull
  public final EdTxt etYear;

  @NonNull
  public final EdTxt etTrack;

  @NonNull
  public final EdTxt etDisc;

  @NonNull
  public final EdTxt etLyrics;

  @NonNull
  public final Button btnSave;

  /**
   * A binding for the included toolbar, not a view.
   */
  @NonNull
  public final TagEditorToolbarBinding toolbar;

  /**
   * Private; reached only through bind, once every view has been found.
   */
  private ActivityTagEditorBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivAlbumArt, @NonNull EdTxt etTitle, @NonNull EdTxt etArtist, @NonNull EdTxt etAlbum, @NonNull EdTxt etGenre, @NonNull EdTxt etYear, @NonNull EdTxt etTrack, @NonNull EdTxt etDisc, @NonNull EdTxt etLyrics, @NonNull Button btnSave, @NonNull TagEditorToolbarBinding toolbar) {
    this.rootView = rootView;
    this.clContent = rootView;
    this.ivAlbumArt = ivAlbumArt;
    this.etTitle = etTitle;
    this.etArtist = etArtist;
    this.etAlbum = etAlbum;
    this.etGenre = etGenre;
    this.etYear = etYear;
    this.etTrack = etTrack;
    this.etDisc = etDisc;
    this.etLyrics = etLyrics;
    this.btnSave = btnSave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but does not attach here.
    View root = inflater.inflate(R.layout.activity_tag_editor, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagEditorBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception message names the view that failed.
    int id;
    id = R.id.ivAlbumArt;
    // Searches rootView's children, not rootView itself; once a view is missing, none of the later
    // lookups run.
    Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
    if (ivAlbumArt == null) {
      // getResourceName gives the full package:type/name form, so the message shows exactly which
      // id is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.etTitle;
    EdTxt etTitle = ViewBindings.findChildViewById(rootView, id);
    if (etTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.etArtist;
    EdTxt etArtist = ViewBindings.findChildViewById(rootView, id);
    if (etArtist == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.etAlbum;
    EdTxt etAlbum = ViewBindings.findChildViewById(rootView, id);
    if (etAlbum == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.etGenre;
    EdTxt etGenre = ViewBindings.findChildViewById(rootView, id);
    if (etGenre == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.etYear;
    EdTxt etYear = ViewBindings.findChildViewById(rootView, id);
    if (etYear == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.etTrack;
    EdTxt etTrack = ViewBindings.findChildViewById(rootView, id);
    if (etTrack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.etDisc;
    EdTxt etDisc = ViewBindings.findChildViewById(rootView, id);
    if (etDisc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.etLyrics;
    EdTxt etLyrics = ViewBindings.findChildViewById(rootView, id);
    if (etLyrics == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btnSave;
    Button btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.toolbar;
    // Kept as a plain View because the included toolbar is bound by its own class.
    View toolbarView = ViewBindings.findChildViewById(rootView, id);
    if (toolbarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Runs only after every top-level view has been found.
    TagEditorToolbarBinding toolbar = TagEditorToolbarBinding.bind(toolbarView);
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ActivityTagEditorBinding((ConstraintLayout) rootView, ivAlbumArt, etTitle, etArtist, etAlbum, etGenre, etYear, etTrack, etDisc, etLyrics, btnSave, toolbar);
  }
}
