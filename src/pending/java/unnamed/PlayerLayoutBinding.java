package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.nimmala.carousel.CarouselRecyclerview;
import siva.nimmala.circularseekbar.CircularSeekBar;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;
import siva.nimmala.m7pro.ui.views.VerticalSeekbar;

/**
 * View binding for the player layout. The root is a SlidingUpPanelLayout, and every listed child
 * is required.
 */
public final class PlayerLayoutBinding implements ViewBinding {
    /**
     * Holds the same instance as bottomSheet, because bind passes the root view for both.
     */
    public final SlidingUpPanelLayout slidingPanel;
    public final Img primaryImage, secondaryImage;
    public final CarouselRecyclerview carousel;
    public final CircularSeekBar circularSeekBar;
    public final ConstraintLayout controlsLayout, infoLayout, queueLayout;
    public final Img imageI, imageJ, imageK, imageL, imageM, imageN, imageO, imageP, imageQ, imageR;
    public final Img imageS, imageT, imageU, imageV, imageW, imageX, imageY, imageZ, imageAlpha, imageBeta;
    public final Img imageGamma;
    /**
     * Nested binding for an included layout. Its own bind checks the views inside it.
     */
    public final PlayerControlsBinding playerControls;
    public final RelativeLayout rootRelative;
    public final VerticalSeekbar volumeSeekBar;

    /**
     * Holds the same object as slidingPanel. Both refer to the root view.
     */
    public final SlidingUpPanelLayout bottomSheet;

    /**
     * The argument order must match the field list. Many parameters share a type, so swapping two
     * of them still compiles but wires the wrong views.
     */
    public PlayerLayoutBinding(
            SlidingUpPanelLayout slidingPanel,
            Img primaryImage, Img secondaryImage,
            CarouselRecyclerview carousel,
            CircularSeekBar circularSeekBar,
            ConstraintLayout controlsLayout,
            ConstraintLayout infoLayout,
            ConstraintLayout queueLayout,
            Img imageI, Img imageJ, Img imageK, Img imageL, Img imageM, Img imageN, Img imageO, Img imageP, Img imageQ, Img imageR,
            Img imageS, Img imageT, Img imageU, Img imageV, Img imageW, Img imageX, Img imageY, Img imageZ,
            Img imageAlpha, Img imageBeta, Img imageGamma,
            PlayerControlsBinding playerControls,
            RelativeLayout rootRelative,
            VerticalSeekbar volumeSeekBar,
            SlidingUpPanelLayout bottomSheet,
            Txt titleText, Txt subtitleText, Txt timeText) {
        this.slidingPanel = slidingPanel;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.carousel = carousel;
        this.circularSeekBar = circularSeekBar;
        this.controlsLayout = controlsLayout;
        this.infoLayout = infoLayout;
        this.queueLayout = queueLayout;
        this.imageI = imageI;
        this.imageJ = imageJ;
        this.imageK = imageK;
        this.imageL = imageL;
        this.imageM = imageM;
        this.imageN = imageN;
        this.imageO = imageO;
        this.imageP = imageP;
        this.imageQ = imageQ;
        this.imageR = imageR;
        this.imageS = imageS;
        this.imageT = imageT;
        this.imageU = imageU;
        this.imageV = imageV;
        this.imageW = imageW;
        this.imageX = imageX;
        this.imageY = imageY;
        this.imageZ = imageZ;
        this.imageAlpha = imageAlpha;
        this.imageBeta = imageBeta;
        this.imageGamma = imageGamma;
        this.playerControls = playerControls;
        this.rootRelative = rootRelative;
        this.volumeSeekBar = volumeSeekBar;
        this.bottomSheet = bottomSheet;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    /**
     * Declared after the constructor, which is legal in Java. They are still final and must be
     * assigned there.
     */
    public final Txt titleText, subtitleText, timeText;

    /**
     * Returns slidingPanel. Any of the two root references would give the same view.
     */
    @Override
    public SlidingUpPanelLayout getRoot() { return slidingPanel; }

    /**
     * Looks up each child by id and casts it to its expected type. The first missing id throws a
     * NullPointerException that names the resource, and later ids are not checked. A view of the
     * wrong class throws ClassCastException at its cast instead.
     */
    public static PlayerLayoutBinding bind(View view) {
        int id = ViewIds.primaryImage;
        Img primaryImage = (Img) ViewBindings.findChildViewById(view, id);
        if (primaryImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.secondaryImage;
        Img secondaryImage = (Img) ViewBindings.findChildViewById(view, id);
        if (secondaryImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.carousel;
        CarouselRecyclerview carousel = (CarouselRecyclerview) ViewBindings.findChildViewById(view, id);
        if (carousel == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.circularSeekBar;
        CircularSeekBar circularSeekBar = (CircularSeekBar) ViewBindings.findChildViewById(view, id);
        if (circularSeekBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.controlsLayout;
        ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (controlsLayout == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.infoLayout;
        ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (infoLayout == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.queueLayout;
        ConstraintLayout queueLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (queueLayout == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.imageI;
        Img imageI = (Img) ViewBindings.findChildViewById(view, id);
        if (imageI == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageJ;
        Img imageJ = (Img) ViewBindings.findChildViewById(view, id);
        if (imageJ == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageK;
        Img imageK = (Img) ViewBindings.findChildViewById(view, id);
        if (imageK == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageL;
        Img imageL = (Img) ViewBindings.findChildViewById(view, id);
        if (imageL == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageM;
        Img imageM = (Img) ViewBindings.findChildViewById(view, id);
        if (imageM == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageN;
        Img imageN = (Img) ViewBindings.findChildViewById(view, id);
        if (imageN == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageO;
        Img imageO = (Img) ViewBindings.findChildViewById(view, id);
        if (imageO == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageP;
        Img imageP = (Img) ViewBindings.findChildViewById(view, id);
        if (imageP == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.imageQ;
        Img imageQ = (Img) ViewBindings.findChildViewById(view, id);
        if (imageQ == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageR;
        Img imageR = (Img) ViewBindings.findChildViewById(view, id);
        if (imageR == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageS;
        Img imageS = (Img) ViewBindings.findChildViewById(view, id);
        if (imageS == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageT;
        Img imageT = (Img) ViewBindings.findChildViewById(view, id);
        if (imageT == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageU;
        Img imageU = (Img) ViewBindings.findChildViewById(view, id);
        if (imageU == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageV;
        Img imageV = (Img) ViewBindings.findChildViewById(view, id);
        if (imageV == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageW;
        Img imageW = (Img) ViewBindings.findChildViewById(view, id);
        if (imageW == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageX;
        Img imageX = (Img) ViewBindings.findChildViewById(view, id);
        if (imageX == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageY;
        Img imageY = (Img) ViewBindings.findChildViewById(view, id);
        if (imageY == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageZ;
        Img imageZ = (Img) ViewBindings.findChildViewById(view, id);
        if (imageZ == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageAlpha;
        Img imageAlpha = (Img) ViewBindings.findChildViewById(view, id);
        if (imageAlpha == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageBeta;
        Img imageBeta = (Img) ViewBindings.findChildViewById(view, id);
        if (imageBeta == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.imageGamma;
        Img imageGamma = (Img) ViewBindings.findChildViewById(view, id);
        if (imageGamma == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.playerControls;
        // Kept as a plain View so that PlayerControlsBinding.bind can run its own checks on the
        // included subtree. A missing view inside it surfaces from that call.
        View playerControlsView = ViewBindings.findChildViewById(view, id);
        if (playerControlsView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        PlayerControlsBinding playerControls = PlayerControlsBinding.bind(playerControlsView);

        id = ViewIds.rootRelative;
        RelativeLayout rootRelative = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (rootRelative == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.volumeSeekBar;
        VerticalSeekbar volumeSeekBar = (VerticalSeekbar) ViewBindings.findChildViewById(view, id);
        if (volumeSeekBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // No lookup is needed because the root itself is the sheet. This cast fails if the
        // layout's root element is changed to another type.
        SlidingUpPanelLayout bottomSheet = (SlidingUpPanelLayout) view;

        id = ViewIds.titleText;
        Txt titleText = (Txt) ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.subtitleText;
        Txt subtitleText = (Txt) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = ViewIds.timeText;
        Txt timeText = (Txt) ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // bottomSheet fills both the slidingPanel and bottomSheet slots.
        return new PlayerLayoutBinding(
                bottomSheet,
                primaryImage, secondaryImage,
                carousel,
                circularSeekBar,
                controlsLayout,
                infoLayout,
                queueLayout,
                imageI, imageJ, imageK, imageL, imageM, imageN, imageO, imageP, imageQ, imageR,
                imageS, imageT, imageU, imageV, imageW, imageX, imageY, imageZ, imageAlpha, imageBeta, imageGamma,
                playerControls,
                rootRelative,
                volumeSeekBar,
                bottomSheet,
                titleText, subtitleText, timeText);
    }

    /**
     * Inflates without attaching and adds the view afterwards. With attach set to true,
     * LayoutInflater returns the parent, and bind would then search the wrong tree. When parent is
     * non-null, it still supplies layout params for the root.
     */
    public static PlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.playerLayout, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
