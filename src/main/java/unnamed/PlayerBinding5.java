/*
 * Holds typed references to every required view of the player layout, so callers avoid repeated id
 * lookups. inflate inflates LayoutIds.player, optionally attaches it, and hands the root to bind;
 * bind can also be called directly on an already inflated view. bind finds each required child by
 * its ViewIds constant, wraps the included child in a SongListBinding3 and casts the root itself
 * to SlidingUpPanelLayout. It calls the constructor only after all of these succeed, so every
 * field of a returned instance is non-null. If a lookup fails, bind throws instead of returning a
 * partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class PlayerBinding5 implements ViewBinding {

    /**
     * This is the inflated root: getRoot returns it, and bind passes the same object again as
     * slidingPanel.
     */
    public final SlidingUpPanelLayout rootPanel;

    /**
     * Each ConstraintLayout here is a required child of the root, found under the ViewIds constant
     * of the same name; bind never builds an instance with any of them null.
     */
    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout controlsLayout;

    public final ConstraintLayout progressLayout;

    public final ConstraintLayout infoLayout;

    /**
     * A view under this id that is not a CardView makes bind fail with ClassCastException at the
     * assignment, not with the missing-view message.
     */
    public final CardView artworkCard;

    /**
     * Every Img field holds only the reference bind found; this class attaches no listener or
     * state to it.
     */
    public final Img prevButton;

    public final Img nextButton;

    public final Img playButton;

    public final Img shuffleButton;

    public final Img repeatButton;

    public final Img favoriteButton;

    public final Img downloadButton;

    public final Img shareButton;

    public final Img volumeIcon;

    public final Img queueButton;

    public final Img equalizerButton;

    public final Img sleepButton;

    public final Img menuButton;

    public final Img closeButton;

    public final Img searchButton;

    public final Img castButton;

    public final Img lyricsButton;

    public final Img likeButton;

    public final Img dislikeButton;

    public final Img addButton;

    public final Img removeButton;

    public final Img moreButton;

    public final Img backButton;

    public final Img homeButton;

    public final Img settingsButton;

    public final Img helpButton;

    public final Img infoButton;

    public final Img refreshButton;

    /**
     * A nested binding over the included layout rather than a raw view, so that layout's children
     * are reached through it instead of through this class.
     */
    public final SongListBinding3 includedControls;

    public final RelativeLayout seekContainer;

    /**
     * Both seek bars are plain references; this class sets neither their range nor their
     * listeners.
     */
    public final AppCompatSeekBar progressSeekBar;

    public final AppCompatSeekBar volumeSeekBar;

    /**
     * Not a separate child: bind fills it with the root view cast to the panel type, so it is the
     * same object as rootPanel.
     */
    public final SlidingUpPanelLayout slidingPanel;

    /**
     * The Txt children are required like the Img fields, so a layout lacking any one of them
     * cannot be bound.
     */
    public final Txt titleText;

    public final Txt artistText;

    public final Txt albumText;

    public final Txt durationText;

    public final Txt elapsedText;

    public final Txt lyricsText;

    public final Txt genreText;

    public final Txt yearText;

    public final Txt trackNumberText;

    public final Txt bitrateText;

    public final Txt sizeText;

    public final Txt pathText;

    /**
     * Stores references only, with no null checks; the non-null guarantee comes from bind, so
     * calling this directly with nulls would leave those fields null.
     */
    public PlayerBinding5(
            SlidingUpPanelLayout rootPanel,
            
            ConstraintLayout headerLayout,
            
            ConstraintLayout contentLayout,
            
            ConstraintLayout footerLayout,
            
            ConstraintLayout controlsLayout,
            
            ConstraintLayout progressLayout,
            
            ConstraintLayout infoLayout,
            
            CardView artworkCard,
            
            Img prevButton,
            
            Img nextButton,
            
            Img playButton,
            
            Img shuffleButton,
            
            Img repeatButton,
            
            Img favoriteButton,
            
            Img downloadButton,
            
            Img shareButton,
            
            Img volumeIcon,
            
            Img queueButton,
            
            Img equalizerButton,
            
            Img sleepButton,
            
            Img menuButton,
            
            Img closeButton,
            
            Img searchButton,
            
            Img castButton,
            
            Img lyricsButton,
            
            Img likeButton,
            
            Img dislikeButton,
            
            Img addButton,
            
            Img removeButton,
            
            Img moreButton,
            
            Img backButton,
            
            Img homeButton,
            
            Img settingsButton,
            
            Img helpButton,
            
            Img infoButton,
            
            Img refreshButton,
            
            SongListBinding3 includedControls,
            
            RelativeLayout seekContainer,
            
            AppCompatSeekBar progressSeekBar,
            
            AppCompatSeekBar volumeSeekBar,
            
            SlidingUpPanelLayout slidingPanel,
            
            Txt titleText,
            
            Txt artistText,
            
            Txt albumText,
            
            Txt durationText,
            
            Txt elapsedText,
            
            Txt lyricsText,
            
            Txt genreText,
            
            Txt yearText,
            
            Txt trackNumberText,
            
            Txt bitrateText,
            
            Txt sizeText,
            
            Txt pathText            ) {
        this.rootPanel = rootPanel;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.controlsLayout = controlsLayout;
        this.progressLayout = progressLayout;
        this.infoLayout = infoLayout;
        this.artworkCard = artworkCard;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.volumeIcon = volumeIcon;
        this.queueButton = queueButton;
        this.equalizerButton = equalizerButton;
        this.sleepButton = sleepButton;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.searchButton = searchButton;
        this.castButton = castButton;
        this.lyricsButton = lyricsButton;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.moreButton = moreButton;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.settingsButton = settingsButton;
        this.helpButton = helpButton;
        this.infoButton = infoButton;
        this.refreshButton = refreshButton;
        this.includedControls = includedControls;
        this.seekContainer = seekContainer;
        this.progressSeekBar = progressSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.slidingPanel = slidingPanel;
        this.titleText = titleText;
        this.artistText = artistText;
        this.albumText = albumText;
        this.durationText = durationText;
        this.elapsedText = elapsedText;
        this.lyricsText = lyricsText;
        this.genreText = genreText;
        this.yearText = yearText;
        this.trackNumberText = trackNumberText;
        this.bitrateText = bitrateText;
        this.sizeText = sizeText;
        this.pathText = pathText;
    }

    /**
     * Satisfies ViewBinding with the narrower SlidingUpPanelLayout type, so callers can use panel
     * methods without a cast.
     */
    @Override
    public SlidingUpPanelLayout getRoot() {
        return rootPanel;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; when
     * it is false, parent may be null and serves only the inflation.
     */
    public static PlayerBinding5 inflate(
            LayoutInflater inflater,
            
            ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false and attaches manually afterwards, so the inflated root
        // itself comes back. Passing true would make LayoutInflater return the parent, and bind
        // would then run on the wrong view.
        View root = inflater.inflate(LayoutIds.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id; a root that is not a
     * SlidingUpPanelLayout gives ClassCastException instead.
     */
    public static PlayerBinding5 bind(View rootView) {
        // Declared outside the labelled block so that the id of the failed lookup is still
        // readable after a break.
        int id;
// Each break leaves this block with id set to the lookup that failed; the block otherwise ends in
// a return, so the code after it runs only on failure.
missingId: {
            // Setting id before each lookup is what lets the error name the right view.
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself.
            id = ViewIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break missingId;

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            id = ViewIds.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) break missingId;

            id = ViewIds.controlsLayout;
            ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) break missingId;

            id = ViewIds.progressLayout;
            ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) break missingId;

            id = ViewIds.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) break missingId;

            id = ViewIds.artworkCard;
            CardView artworkCard = ViewBindings.findChildViewById(rootView, id);
            if (artworkCard == null) break missingId;

            // Lookups run in a fixed order, so when several views are missing only the first in
            // this order is reported; e.g. if both prevButton and titleText are absent, the
            // message names prevButton.
            id = ViewIds.prevButton;
            Img prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) break missingId;

            id = ViewIds.nextButton;
            Img nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) break missingId;

            id = ViewIds.playButton;
            Img playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) break missingId;

            id = ViewIds.shuffleButton;
            Img shuffleButton = ViewBindings.findChildViewById(rootView, id);
            if (shuffleButton == null) break missingId;

            id = ViewIds.repeatButton;
            Img repeatButton = ViewBindings.findChildViewById(rootView, id);
            if (repeatButton == null) break missingId;

            id = ViewIds.favoriteButton;
            Img favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) break missingId;

            id = ViewIds.downloadButton;
            Img downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) break missingId;

            id = ViewIds.shareButton;
            Img shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) break missingId;

            id = ViewIds.volumeIcon;
            Img volumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon == null) break missingId;

            id = ViewIds.queueButton;
            Img queueButton = ViewBindings.findChildViewById(rootView, id);
            if (queueButton == null) break missingId;

            id = ViewIds.equalizerButton;
            Img equalizerButton = ViewBindings.findChildViewById(rootView, id);
            if (equalizerButton == null) break missingId;

            id = ViewIds.sleepButton;
            Img sleepButton = ViewBindings.findChildViewById(rootView, id);
            if (sleepButton == null) break missingId;

            id = ViewIds.menuButton;
            Img menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) break missingId;

            id = ViewIds.closeButton;
            Img closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;

            id = ViewIds.searchButton;
            Img searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) break missingId;

            id = ViewIds.castButton;
            Img castButton = ViewBindings.findChildViewById(rootView, id);
            if (castButton == null) break missingId;

            id = ViewIds.lyricsButton;
            Img lyricsButton = ViewBindings.findChildViewById(rootView, id);
            if (lyricsButton == null) break missingId;

            id = ViewIds.likeButton;
            Img likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) break missingId;

            id = ViewIds.dislikeButton;
            Img dislikeButton = ViewBindings.findChildViewById(rootView, id);
            if (dislikeButton == null) break missingId;

            id = ViewIds.addButton;
            Img addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) break missingId;

            id = ViewIds.removeButton;
            Img removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) break missingId;

            id = ViewIds.moreButton;
            Img moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) break missingId;

            id = ViewIds.backButton;
            Img backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = ViewIds.homeButton;
            Img homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) break missingId;

            id = ViewIds.settingsButton;
            Img settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) break missingId;

            id = ViewIds.helpButton;
            Img helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) break missingId;

            id = ViewIds.infoButton;
            Img infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) break missingId;

            id = ViewIds.refreshButton;
            Img refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) break missingId;

            id = ViewIds.includedControls;
            // Fetched as a plain View because the type of the included layout's root is set by
            // that layout; this null check covers only the include itself.
            View includedControls = ViewBindings.findChildViewById(rootView, id);
            if (includedControls == null) break missingId;
            // Binding the include here means its own children are resolved during this call,
            // before the lookups that follow.
            SongListBinding3 binding_includedControls = SongListBinding3.bind(includedControls);

            id = ViewIds.seekContainer;
            RelativeLayout seekContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekContainer == null) break missingId;

            id = ViewIds.progressSeekBar;
            AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (progressSeekBar == null) break missingId;

            id = ViewIds.volumeSeekBar;
            AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar == null) break missingId;

            // No lookup and no null check here: the root itself is the panel, and the cast throws
            // ClassCastException if the layout's root is of another type.
            SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

            id = ViewIds.titleText;
            Txt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = ViewIds.artistText;
            Txt artistText = ViewBindings.findChildViewById(rootView, id);
            if (artistText == null) break missingId;

            id = ViewIds.albumText;
            Txt albumText = ViewBindings.findChildViewById(rootView, id);
            if (albumText == null) break missingId;

            id = ViewIds.durationText;
            Txt durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) break missingId;

            id = ViewIds.elapsedText;
            Txt elapsedText = ViewBindings.findChildViewById(rootView, id);
            if (elapsedText == null) break missingId;

            id = ViewIds.lyricsText;
            Txt lyricsText = ViewBindings.findChildViewById(rootView, id);
            if (lyricsText == null) break missingId;

            id = ViewIds.genreText;
            Txt genreText = ViewBindings.findChildViewById(rootView, id);
            if (genreText == null) break missingId;

            id = ViewIds.yearText;
            Txt yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) break missingId;

            id = ViewIds.trackNumberText;
            Txt trackNumberText = ViewBindings.findChildViewById(rootView, id);
            if (trackNumberText == null) break missingId;

            id = ViewIds.bitrateText;
            Txt bitrateText = ViewBindings.findChildViewById(rootView, id);
            if (bitrateText == null) break missingId;

            id = ViewIds.sizeText;
            Txt sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) break missingId;

            id = ViewIds.pathText;
            Txt pathText = ViewBindings.findChildViewById(rootView, id);
            if (pathText == null) break missingId;

            // The argument order must match the constructor's parameters exactly; many neighbours
            // share a type, so a swap still compiles but binds the wrong view.
            return new PlayerBinding5(slidingPanel, headerLayout, contentLayout, footerLayout, controlsLayout, progressLayout, infoLayout, artworkCard, prevButton, nextButton, playButton, shuffleButton, repeatButton, favoriteButton, downloadButton, shareButton, volumeIcon, queueButton, equalizerButton, sleepButton, menuButton, closeButton, searchButton, castButton, lyricsButton, likeButton, dislikeButton, addButton, removeButton, moreButton, backButton, homeButton, settingsButton, helpButton, infoButton, refreshButton, binding_includedControls, seekContainer, progressSeekBar, volumeSeekBar, slidingPanel, titleText, artistText, albumText, durationText, elapsedText, lyricsText, genreText, yearText, trackNumberText, bitrateText, sizeText, pathText);
        }
        // getResourceName gives the full package:type/entry name of the failing id, which is more
        // readable in the message than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces the return, so callers get either all views or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
