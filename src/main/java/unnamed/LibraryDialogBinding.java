/*
 * Binding for the library_dialog layout: twenty views held as public final fields, namely a
 * background image, a close button and nine pairs of category icon and label. bind looks up each
 * view in turn through required, which throws NullPointerException naming the missing id, then
 * casts the root to ConstraintLayout and passes everything to the constructor. inflate builds the
 * layout, attaches it to the parent when asked, and calls bind. A binding that exists therefore
 * holds every view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/** The library dialog of the player: a background image, a close button and an icon and a label for each library category. */
public final class LibraryDialogBinding implements ViewBinding {

    /**
     * This field is public and is also returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public final Img backgroundImage;

    public final Img closeButton;

    /**
     * The icons follow the same category order as the labels below, one icon per label.
     */
    public final Img ivAllSongs;

    public final Img ivAlbums;

    public final Img ivArtists;

    /**
     * The icon is spelled ivFavourites while its label is tvFavorites, and each field must match
     * its own id in the layout.
     */
    public final Img ivFavourites;

    public final Img ivPlaylists;

    public final Img ivNewSongs;

    public final Img ivGenres;

    public final Img ivRecent;

    public final Img ivFolders;

    public final Txt tvAllSongs;

    public final Txt tvAlbums;

    public final Txt tvArtists;

    public final Txt tvFavorites;

    public final Txt tvPlaylists;

    public final Txt tvNewSongs;

    public final Txt tvGenres;

    public final Txt tvRecent;

    public final Txt tvFolders;

    /**
     * The arguments are positional and many share a type, so the order of this parameter list must
     * match the order of the arguments in bind's call exactly.
     */
    private LibraryDialogBinding(ConstraintLayout rootView, Img backgroundImage, Img closeButton, Img ivAllSongs, Img ivAlbums, Img ivArtists, Img ivFavourites, Img ivPlaylists, Img ivNewSongs, Img ivGenres, Img ivRecent, Img ivFolders, Txt tvAllSongs, Txt tvAlbums, Txt tvArtists, Txt tvFavorites, Txt tvPlaylists, Txt tvNewSongs, Txt tvGenres, Txt tvRecent, Txt tvFolders) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeButton = closeButton;
        this.ivAllSongs = ivAllSongs;
        this.ivAlbums = ivAlbums;
        this.ivArtists = ivArtists;
        this.ivFavourites = ivFavourites;
        this.ivPlaylists = ivPlaylists;
        this.ivNewSongs = ivNewSongs;
        this.ivGenres = ivGenres;
        this.ivRecent = ivRecent;
        this.ivFolders = ivFolders;
        this.tvAllSongs = tvAllSongs;
        this.tvAlbums = tvAlbums;
        this.tvArtists = tvArtists;
        this.tvFavorites = tvFavorites;
        this.tvPlaylists = tvPlaylists;
        this.tvNewSongs = tvNewSongs;
        this.tvGenres = tvGenres;
        this.tvRecent = tvRecent;
        this.tvFolders = tvFolders;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LibraryDialogBinding bind(View rootView) {
        // The lookups run top to bottom, and the first missing view throws before the later ones
        // are searched.
        Img backgroundImage = required(rootView, R.id.backgroundImage);
        Img closeButton = required(rootView, R.id.closeButton);
        Img ivAllSongs = required(rootView, R.id.ivAllSongs);
        Img ivAlbums = required(rootView, R.id.ivAlbums);
        Img ivArtists = required(rootView, R.id.ivArtists);
        Img ivFavourites = required(rootView, R.id.ivFavourites);
        Img ivPlaylists = required(rootView, R.id.ivPlaylists);
        Img ivNewSongs = required(rootView, R.id.ivNewSongs);
        Img ivGenres = required(rootView, R.id.ivGenres);
        Img ivRecent = required(rootView, R.id.ivRecent);
        Img ivFolders = required(rootView, R.id.ivFolders);
        // The labels must be Txt views and the icons Img views. A view of another type under one
        // of these ids fails with ClassCastException at its assignment here.
        Txt tvAllSongs = required(rootView, R.id.tvAllSongs);
        Txt tvAlbums = required(rootView, R.id.tvAlbums);
        Txt tvArtists = required(rootView, R.id.tvArtists);
        Txt tvFavorites = required(rootView, R.id.tvFavorites);
        Txt tvPlaylists = required(rootView, R.id.tvPlaylists);
        Txt tvNewSongs = required(rootView, R.id.tvNewSongs);
        Txt tvGenres = required(rootView, R.id.tvGenres);
        Txt tvRecent = required(rootView, R.id.tvRecent);
        Txt tvFolders = required(rootView, R.id.tvFolders);
        // The root must be a ConstraintLayout for this cast to pass.
        return new LibraryDialogBinding((ConstraintLayout) rootView, backgroundImage, closeButton, ivAllSongs, ivAlbums, ivArtists, ivFavourites, ivPlaylists, ivNewSongs, ivGenres, ivRecent, ivFolders, tvAllSongs, tvAlbums, tvArtists, tvFavorites, tvPlaylists, tvNewSongs, tvGenres, tvRecent, tvFolders);
    }

    public static LibraryDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is built without any parent's layout params.
        return inflate(inflater, null, false);
    }

    public static LibraryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and adding the view to it depends on
        // attachToParent on the next line.
        View view = inflater.inflate(R.layout.library_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * T is inferred from the variable in bind that receives the result, so one helper serves both
     * the Img and the Txt lookups.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name, so the message says
            // which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
