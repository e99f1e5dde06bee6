/*
 * Holds typed references to the views of a sliding panel layout. inflate creates the layout
 * without attaching it, optionally adds it to the parent, and then hands it to bind. bind looks up
 * each required child in a fixed order, wraps the mini player view with MiniPlayerBinding.bind,
 * and casts the root to SlidingUpPanelLayout. It constructs the binding only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.circularseekbar.CircularSeekBar;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class SlidingPanelBinding2 implements ViewBinding {
    /**
     * This is the same object as slidingPanel, because bind passes the cast root view for both
     * parameters; getRoot returns this one.
     */
    public final SlidingUpPanelLayout rootPanel;

    /**
     * The first child that bind looks up; if it is absent, the error names left_arrow.
     */
    public final Img leftArrow;

    /**
     * Found under right_arrow, and searched only after leftArrow is confirmed present.
     */
    public final Img rightArrow;

    /**
     * Assigned from the carousel_top lookup. The generic find call casts without checking, so a
     * different view type under that id fails with ClassCastException inside bind.
     */
    public final CarouselRecyclerview carouselTop;

    /**
     * Resolved from carousel_bottom, directly after the top carousel.
     */
    public final CarouselRecyclerview carouselBottom;

    /**
     * CircularSeekBar found under progress_ring; this lookup runs only once both carousels exist.
     */
    public final CircularSeekBar progressRing;

    /**
     * Img under play_button, the first of seven consecutive Img lookups.
     */
    public final Img playButton;

    /**
     * Img under next_button; it must be present before prev_button is searched.
     */
    public final Img nextButton;

    /**
     * Img under prev_button, the third Img lookup.
     */
    public final Img prevButton;

    /**
     * Img under shuffle_button, checked after prev_button.
     */
    public final Img shuffleButton;

    /**
     * Img under repeat_button, checked after shuffle_button.
     */
    public final Img repeatButton;

    /**
     * Img under favorite_button, the second-last Img lookup.
     */
    public final Img favoriteButton;

    /**
     * Img under cover_image, the last Img looked up before the mini player.
     */
    public final Img coverImage;

    /**
     * A nested binding built from the mini_player view rather than a raw view; bind checks only
     * that this view exists before wrapping it.
     */
    public final MiniPlayerBinding miniPlayer;

    /**
     * RelativeLayout under controls_container, looked up after the mini player is bound.
     */
    public final RelativeLayout controlsContainer;

    /**
     * AppCompatSeekBar under volume_seek_bar; once it is found, bind casts the root before the
     * text lookups.
     */
    public final AppCompatSeekBar volumeSeekBar;

    /**
     * The root view itself cast to SlidingUpPanelLayout, not a child lookup. A root of another
     * type throws ClassCastException even after all earlier lookups succeed.
     */
    public final SlidingUpPanelLayout slidingPanel;

    /**
     * Txt under title_text, the first lookup after the root cast.
     */
    public final Txt titleText;

    /**
     * Txt under artist_text, required before time_text is searched.
     */
    public final Txt artistText;

    /**
     * Txt under time_text, the last required view; finding it lets bind build the binding.
     */
    public final Txt timeText;

    /**
     * Stores each argument as given; only bind guarantees that none of them is null.
     */
    public SlidingPanelBinding2(SlidingUpPanelLayout rootPanel,
                                Img leftArrow,
                                Img rightArrow,
                                CarouselRecyclerview carouselTop,
                                CarouselRecyclerview carouselBottom,
                                CircularSeekBar progressRing,
                                Img playButton,
                                Img nextButton,
                                Img prevButton,
                                Img shuffleButton,
                                Img repeatButton,
                                Img favoriteButton,
                                Img coverImage,
                                MiniPlayerBinding miniPlayer,
                                RelativeLayout controlsContainer,
                                AppCompatSeekBar volumeSeekBar,
                                SlidingUpPanelLayout slidingPanel,
                                Txt titleText,
                                Txt artistText,
                                Txt timeText) {
        this.rootPanel = rootPanel;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.carouselTop = carouselTop;
        this.carouselBottom = carouselBottom;
        this.progressRing = progressRing;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.coverImage = coverImage;
        this.miniPlayer = miniPlayer;
        this.controlsContainer = controlsContainer;
        this.volumeSeekBar = volumeSeekBar;
        this.slidingPanel = slidingPanel;
        this.titleText = titleText;
        this.artistText = artistText;
        this.timeText = timeText;
    }

    @Override
    public SlidingUpPanelLayout getRoot() {
        return rootPanel;
    }

    public static SlidingPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
       // Inflates with attachToRoot false, so the parent only supplies layout parameters.
       // Attaching is a separate addView call, so parent must be non-null when attachToParent is
       // true.
       View view = inflater.inflate(ItemLayouts.sliding_panel, parent, false);
       if (attachToParent) parent.addView(view);
       return bind(view);
    }

    public static SlidingPanelBinding2 bind(View view) {
        // id always holds the most recent lookup, so the exception at the end names the view that
        // was missing.
        int id = IdRes.left_arrow;
        // findChildViewById searches the root's descendants through its children and returns null
        // when nothing matches.
        Img leftArrow = ViewBindings.findChildViewById(view, id);
        if (leftArrow != null) {
            id = IdRes.right_arrow;
            Img rightArrow = ViewBindings.findChildViewById(view, id);
            if (rightArrow != null) {
                // Top carousel
                id = IdRes.carousel_top;
                CarouselRecyclerview carouselTop = ViewBindings.findChildViewById(view, id);
                if (carouselTop != null) {
                    // Bottom carousel
                    id = IdRes.carousel_bottom;
                    CarouselRecyclerview carouselBottom = ViewBindings.findChildViewById(view, id);
                    if (carouselBottom != null) {
                        // Progress ring
                        id = IdRes.progress_ring;
                        CircularSeekBar progressRing = ViewBindings.findChildViewById(view, id);
                        if (progressRing != null) {
                            // Buttons and images
                            id = IdRes.play_button;
                            Img playButton = ViewBindings.findChildViewById(view, id);
                            if (playButton != null) {
                                id = IdRes.next_button;
                                Img nextButton = ViewBindings.findChildViewById(view, id);
                                if (nextButton != null) {
                                    id = IdRes.prev_button;
                                    Img prevButton = ViewBindings.findChildViewById(view, id);
                                    if (prevButton != null) {
                                        id = IdRes.shuffle_button;
                                        Img shuffleButton = ViewBindings.findChildViewById(view, id);
                                        if (shuffleButton != null) {
                                            id = IdRes.repeat_button;
                                            Img repeatButton = ViewBindings.findChildViewById(view, id);
                                            if (repeatButton != null) {
                                                id = IdRes.favorite_button;
                                                Img favoriteButton = ViewBindings.findChildViewById(view, id);
                                                if (favoriteButton != null) {
                                                    id = IdRes.cover_image;
                                                    Img coverImage = ViewBindings.findChildViewById(view, id);
                                                    if (coverImage != null) {
                                                        // Mini player
                                                        id = IdRes.mini_player;
                                                        View miniPlayerView = ViewBindings.findChildViewById(view, id);
                                                        if (miniPlayerView != null) {
                                                            // The found view is wrapped by
                                                            // MiniPlayerBinding.bind before any later lookup
                                                            // runs, and anything that call throws propagates
                                                            // unchanged.
                                                            MiniPlayerBinding miniPlayer = MiniPlayerBinding.bind(miniPlayerView);

                                                            // Controls container
                                                            id = IdRes.controls_container;
                                                            RelativeLayout controlsContainer = ViewBindings.findChildViewById(view, id);
                                                            if (controlsContainer != null) {
                                                                // Volume
                                                                id = IdRes.volume_seek_bar;
                                                                AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(view, id);
                                                                if (volumeSeekBar != null) {

                                                                    // No null check is needed here because view is the
                                                                    // root itself; only its type can fail.
                                                                    SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) view;

                                                                    // Text views
                                                                    id = IdRes.title_text;
                                                                    Txt titleText = ViewBindings.findChildViewById(view, id);
                                                                    if (titleText != null) {
                                                                        id = IdRes.artist_text;
                                                                        Txt artistText = ViewBindings.findChildViewById(view, id);
                                                                        if (artistText != null) {
                                                                            id = IdRes.time_text;
                                                                            Txt timeText = ViewBindings.findChildViewById(view, id);
                                                                            if (timeText != null) {
                                                                                // The arguments follow the constructor's order,
                                                                                // which places the root first rather than following
                                                                                // the lookup order.
                                                                                return new SlidingPanelBinding2(
                                                                                        slidingPanel,
                                                                                        leftArrow,
                                                                                        rightArrow,
                                                                                        carouselTop,
                                                                                        carouselBottom,
                                                                                        progressRing,
                                                                                        playButton,
                                                                                        nextButton,
                                                                                        prevButton,
                                                                                        shuffleButton,
                                                                                        repeatButton,
                                                                                        favoriteButton,
                                                                                        coverImage,
                                                                                        miniPlayer,
                                                                                        controlsContainer,
                                                                                        volumeSeekBar,
                                                                                        slidingPanel,
                                                                                        titleText,
                                                                                        artistText,
                                                                                        timeText
                                                                                );
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns the id into its resource name
        // for the message, and an id with no resource would make that call throw instead.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
