/*
 * View binding for a song list layout. bind looks up each required child of the root
 * ConstraintLayout by ID and keeps them in final fields, and getRoot returns the root. The lookups
 * run in a fixed order, and the first view that is missing ends the chain: its ID names the view
 * in the thrown NullPointerException. The root view is passed twice, so rootView and container
 * hold the same object.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.fastscroll.FastScroller;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

public final class SongListBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CarouselRecyclerview carousel;
    public final ConstraintLayout container;
    public final ConstraintLayout nowPlaying;
    public final FastScroller fastScroller;
    public final Img currentSongImg;
    public final Img playBtn;
    public final Img playPause;
    public final Img extraImg;
    public final RecyclerView songList;
    public final Txt songTitle;
    public final Txt songTitle2;
    public final Txt totalSongs;

    /**
     * Parameters map in order onto the fields; any caller other than bind must keep that
     * positional order, because several parameters share a type.
     */
    public SongListBinding2(ConstraintLayout constraintLayout, CarouselRecyclerview carouselRecyclerview, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, FastScroller fastScroller, Img img, Img img2, Img img3, Img img4, RecyclerView recyclerView, Txt txt, Txt txt2, Txt txt3) {
        this.rootView = constraintLayout;
        this.carousel = carouselRecyclerview;
        this.container = constraintLayout2;
        this.nowPlaying = constraintLayout3;
        this.fastScroller = fastScroller;
        this.currentSongImg = img;
        this.playBtn = img2;
        this.playPause = img3;
        this.extraImg = img4;
        this.songList = recyclerView;
        this.songTitle = txt;
        this.songTitle2 = txt2;
        this.totalSongs = txt3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SongListBinding2 bind(View view) {
        // i always holds the ID being looked up, so after a failed lookup it still names the
        // missing view for the exception message.
        int i = R.id.carousel;
        // findChildViewById returns null when no child has the ID; the cast assumes the layout
        // declares that view type, and a mismatch throws ClassCastException rather than the
        // missing-view error.
        CarouselRecyclerview carouselRecyclerview = (CarouselRecyclerview) ViewBindings.findChildViewById(view, i);
        if (carouselRecyclerview != null) {
            // The root is cast only after carousel is found, so a missing carousel reports a
            // missing view even if the root has another type.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.now_playing;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = R.id.fast_scroller;
                FastScroller fastScroller = (FastScroller) ViewBindings.findChildViewById(view, i);
                if (fastScroller != null) {
                    i = R.id.current_song_img;
                    Img img = (Img) ViewBindings.findChildViewById(view, i);
                    if (img != null) {
                        i = R.id.play_btn;
                        Img img2 = (Img) ViewBindings.findChildViewById(view, i);
                        if (img2 != null) {
                            i = R.id.play_pause;
                            Img img3 = (Img) ViewBindings.findChildViewById(view, i);
                            if (img3 != null) {
                                i = R.id.extra_img;
                                Img img4 = (Img) ViewBindings.findChildViewById(view, i);
                                if (img4 != null) {
                                    i = R.id.songList;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (recyclerView != null) {
                                        i = R.id.songTitle;
                                        Txt txt = (Txt) ViewBindings.findChildViewById(view, i);
                                        if (txt != null) {
                                            i = R.id.songTitle2;
                                            Txt txt2 = (Txt) ViewBindings.findChildViewById(view, i);
                                            if (txt2 != null) {
                                                i = R.id.totalSongs;
                                                Txt txt3 = (Txt) ViewBindings.findChildViewById(view, i);
                                                if (txt3 != null) {
                                                    // Argument order: root, carousel, root again as
                                                    // container, nowPlaying, fastScroller, the four Img
                                                    // views, songList, then the three Txt views.
                                                    return new SongListBinding2(constraintLayout, carouselRecyclerview, constraintLayout, constraintLayout2, fastScroller, img, img2, img3, img4, recyclerView, txt, txt2, txt3);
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
        // Reached when any lookup returned null. getResourceName turns the ID held in i into its
        // full resource name; for example, if now_playing is the first view missing, the message
        // names R.id.now_playing even when later views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
