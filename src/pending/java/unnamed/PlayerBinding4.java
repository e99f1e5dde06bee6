package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.m7pro.ui.views.CircleImageView;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/**
 * Holds every view of the player layout, resolved once so callers avoid repeated lookups. All
 * fields are non-null after bind succeeds.
 */
public final class PlayerBinding4 implements ViewBinding {
    @NonNull
    public final SlidingUpPanelLayout rootView;

    @NonNull
    public final Img imgBack;

    @NonNull
    public final Img imgMenu;

    @NonNull
    public final CarouselRecyclerview carousel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final Img imgPlay;

    @NonNull
    public final Img imgNext;

    @NonNull
    public final Img imgShuffle;

    @NonNull
    public final Img imgRepeat;

    @NonNull
    public final Img imgLike;

    @NonNull
    public final Img imgDownload;

    @NonNull
    public final Img imgShare;

    @NonNull
    public final Img imgQueue;

    @NonNull
    public final Img imgAdd;

    @NonNull
    public final Img imgMore;

    @NonNull
    public final Img imgVolume;

    @NonNull
    public final Img imgCast;

    @NonNull
    public final Img imgTimer;

    @NonNull
    public final Img imgLyrics;

    @NonNull
    public final Img imgEqualizer;

    @NonNull
    public final Img imgClose;

    /**
     * Nested binding for the included mini player, bound from the view found under its id.
     */
    @NonNull
    public final MiniPlayerBinding miniPlayer;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final RelativeLayout panelLayout;

    @NonNull
    public final AppCompatSeekBar seekBarProgress;

    @NonNull
    public final AppCompatSeekBar seekBarVolume;

    /**
     * This is the same object as rootView, because bind casts the root itself rather than looking
     * up a child.
     */
    @NonNull
    public final SlidingUpPanelLayout expandedPanel;

    @NonNull
    public final Txt titleText;

    @NonNull
    public final Txt artistText;

    @NonNull
    public final Txt albumText;

    public PlayerBinding4(
        @NonNull SlidingUpPanelLayout rootView,
        @NonNull Img imgBack,
        @NonNull Img imgMenu,
        @NonNull CarouselRecyclerview carousel,
        @NonNull ConstraintLayout contentLayout,
        @NonNull CircleImageView avatar,
        @NonNull Img imgPlay,
        @NonNull Img imgNext,
        @NonNull Img imgShuffle,
        @NonNull Img imgRepeat,
        @NonNull Img imgLike,
        @NonNull Img imgDownload,
        @NonNull Img imgShare,
        @NonNull Img imgQueue,
        @NonNull Img imgAdd,
        @NonNull Img imgMore,
        @NonNull Img imgVolume,
        @NonNull Img imgCast,
        @NonNull Img imgTimer,
        @NonNull Img imgLyrics,
        @NonNull Img imgEqualizer,
        @NonNull Img imgClose,
        @NonNull MiniPlayerBinding miniPlayer,
        @NonNull ConstraintLayout controlsLayout,
        @NonNull RelativeLayout panelLayout,
        @NonNull AppCompatSeekBar seekBarProgress,
        @NonNull AppCompatSeekBar seekBarVolume,
        @NonNull SlidingUpPanelLayout expandedPanel,
        @NonNull Txt titleText,
        @NonNull Txt artistText,
        @NonNull Txt albumText
    ) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgMenu = imgMenu;
        this.carousel = carousel;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.imgPlay = imgPlay;
        this.imgNext = imgNext;
        this.imgShuffle = imgShuffle;
        this.imgRepeat = imgRepeat;
        this.imgLike = imgLike;
        this.imgDownload = imgDownload;
        this.imgShare = imgShare;
        this.imgQueue = imgQueue;
        this.imgAdd = imgAdd;
        this.imgMore = imgMore;
        this.imgVolume = imgVolume;
        this.imgCast = imgCast;
        this.imgTimer = imgTimer;
        this.imgLyrics = imgLyrics;
        this.imgEqualizer = imgEqualizer;
        this.imgClose = imgClose;
        this.miniPlayer = miniPlayer;
        this.controlsLayout = controlsLayout;
        this.panelLayout = panelLayout;
        this.seekBarProgress = seekBarProgress;
        this.seekBarVolume = seekBarVolume;
        this.expandedPanel = expandedPanel;
        this.titleText = titleText;
        this.artistText = artistText;
        this.albumText = albumText;
    }

    @Override
    @NonNull
    public SlidingUpPanelLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the player layout and binds it. When attachToParent is true, parent must be
     * non-null or addView throws.
     */
    @NonNull
    public static PlayerBinding4 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attach false so the root returned is the layout itself, not the parent;
        // attaching is then done by hand below.
        View root = inflater.inflate(LayoutIds.player4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by id in a fixed order and fails on the first one missing. Any
     * layout change that drops or renames one of these ids makes this throw at runtime.
     */
    @NonNull
    public static PlayerBinding4 bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a failed lookup it names the
        // missing view for the error message.
        int id = ViewIds.imgBack;
        Img imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack != null) {
            id = ViewIds.imgMenu;
            Img imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu != null) {
                id = ViewIds.carousel;
                CarouselRecyclerview carousel = ViewBindings.findChildViewById(rootView, id);
                if (carousel != null) {
                    id = ViewIds.contentLayout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = ViewIds.avatar;
                        CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
                        if (avatar != null) {
                            id = ViewIds.imgPlay;
                            Img imgPlay = ViewBindings.findChildViewById(rootView, id);
                            if (imgPlay != null) {
                                id = ViewIds.imgNext;
                                Img imgNext = ViewBindings.findChildViewById(rootView, id);
                                if (imgNext != null) {
                                    id = ViewIds.imgShuffle;
                                    Img imgShuffle = ViewBindings.findChildViewById(rootView, id);
                                    if (imgShuffle != null) {
                                        id = ViewIds.imgRepeat;
                                        Img imgRepeat = ViewBindings.findChildViewById(rootView, id);
                                        if (imgRepeat != null) {
                                            id = ViewIds.imgLike;
                                            Img imgLike = ViewBindings.findChildViewById(rootView, id);
                                            if (imgLike != null) {
                                                id = ViewIds.imgDownload;
                                                Img imgDownload = ViewBindings.findChildViewById(rootView, id);
                                                if (imgDownload != null) {
                                                    id = ViewIds.imgShare;
                                                    Img imgShare = ViewBindings.findChildViewById(rootView, id);
                                                    if (imgShare != null) {
                                                        id = ViewIds.imgQueue;
                                                        Img imgQueue = ViewBindings.findChildViewById(rootView, id);
                                                        if (imgQueue != null) {
                                                            id = ViewIds.imgAdd;
                                                            Img imgAdd = ViewBindings.findChildViewById(rootView, id);
                                                            if (imgAdd != null) {
                                                                id = ViewIds.imgMore;
                                                                Img imgMore = ViewBindings.findChildViewById(rootView, id);
                                                                if (imgMore != null) {
                                                                    id = ViewIds.imgVolume;
                                                                    Img imgVolume = ViewBindings.findChildViewById(rootView, id);
                                                                    if (imgVolume != null) {
                                                                        id = ViewIds.imgCast;
                                                                        Img imgCast = ViewBindings.findChildViewById(rootView, id);
                                                                        if (imgCast != null) {
                                                                            id = ViewIds.imgTimer;
                                                                            Img imgTimer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (imgTimer != null) {
                                                                                id = ViewIds.imgLyrics;
                                                                                Img imgLyrics = ViewBindings.findChildViewById(rootView, id);
                                                                                if (imgLyrics != null) {
                                                                                    id = ViewIds.imgEqualizer;
                                                                                    Img imgEqualizer = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imgEqualizer != null) {
                                                                                        id = ViewIds.imgClose;
                                                                                        Img imgClose = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (imgClose != null) {
                                                                                            id = ViewIds.miniPlayer;
                                                                                            View miniPlayer = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (miniPlayer != null) {
                                                                                                // The mini player's own children are checked inside
                                                                                                // its bind, so a missing child there fails before
                                                                                                // the remaining lookups here.
                                                                                                MiniPlayerBinding miniPlayerBinding = MiniPlayerBinding.bind(miniPlayer);
                                                                                                id = ViewIds.controlsLayout;
                                                                                                ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (controlsLayout != null) {
                                                                                                    id = ViewIds.panelLayout;
                                                                                                    RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (panelLayout != null) {
                                                                                                        id = ViewIds.seekBarProgress;
                                                                                                        AppCompatSeekBar seekBarProgress = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (seekBarProgress != null) {
                                                                                                            id = ViewIds.seekBarVolume;
                                                                                                            AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (seekBarVolume != null) {
                                                                                                                // The cast requires the layout root to be a
                                                                                                                // SlidingUpPanelLayout; any other root type throws
                                                                                                                // ClassCastException instead of the missing-view
                                                                                                                // error.
                                                                                                                SlidingUpPanelLayout expandedPanel = (SlidingUpPanelLayout) rootView;
                                                                                                                id = ViewIds.titleText;
                                                                                                                Txt titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (titleText != null) {
                                                                                                                    id = ViewIds.artistText;
                                                                                                                    Txt artistText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (artistText != null) {
                                                                                                                        id = ViewIds.albumText;
                                                                                                                        Txt albumText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (albumText != null) {
                                                                                                                            // The root is passed both as rootView and as
                                                                                                                            // expandedPanel, so both fields refer to one view.
                                                                                                                            return new PlayerBinding4(
                                                                                                                                expandedPanel,
                                                                                                                                imgBack,
                                                                                                                                imgMenu,
                                                                                                                                carousel,
                                                                                                                                contentLayout,
                                                                                                                                avatar,
                                                                                                                                imgPlay,
                                                                                                                                imgNext,
                                                                                                                                imgShuffle,
                                                                                                                                imgRepeat,
                                                                                                                                imgLike,
                                                                                                                                imgDownload,
                                                                                                                                imgShare,
                                                                                                                                imgQueue,
                                                                                                                                imgAdd,
                                                                                                                                imgMore,
                                                                                                                                imgVolume,
                                                                                                                                imgCast,
                                                                                                                                imgTimer,
                                                                                                                                imgLyrics,
                                                                                                                                imgEqualizer,
                                                                                                                                imgClose,
                                                                                                                                miniPlayerBinding,
                                                                                                                                controlsLayout,
                                                                                                                                panelLayout,
                                                                                                                                seekBarProgress,
                                                                                                                                seekBarVolume,
                                                                                                                                expandedPanel,
                                                                                                                                titleText,
                                                                                                                                artistText,
                                                                                                                                albumText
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
        // Reached only when some lookup returned null; getResourceName turns the stored id into a
        // readable name and throws if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
