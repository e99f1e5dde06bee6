/*
 * Holds view IDs in static int fields, so code can name them through ViewIds instead of R.id. Two
 * fields are integer literals. Every other field copies the R.id entry of the same name, and all
 * are assigned in declaration order on first access to the class. The fields are public and not
 * final, so any code can reassign them; such a change affects only the copy here, never R.id. The
 * class is abstract and has only fields, so it cannot itself be instantiated.
 */
package unnamed;

public abstract class ViewIds {

    /**
     * Unlike the fields below, this is a fixed literal, not a reference to R.id, so it keeps this
     * value whatever the generated R class holds.
     */
    public static int mainViewId = 2131362137;

    /**
     * Also a literal, like mainViewId; no R.id name is tied to it here.
     */
    public static int secondaryViewId = 2131362316;

    /**
     * From here on, each field copies the R.id entry of its own name. It matches R.id unless
     * someone has reassigned the field.
     */
    public static int addButton = R.id.addButton;

    public static int albumText = R.id.albumText;

    public static int appBar = R.id.appBar;

    public static int artistText = R.id.artistText;

    public static int artwork = R.id.artwork;

    public static int artworkCard = R.id.artworkCard;

    public static int avatar = R.id.avatar;

    public static int backButton = R.id.backButton;

    public static int bitrateText = R.id.bitrateText;

    public static int buttonSubtitle = R.id.buttonSubtitle;

    public static int buttonTitle = R.id.buttonTitle;

    public static int cardSubtitle = R.id.cardSubtitle;

    public static int cardTitle = R.id.cardTitle;

    public static int carousel = R.id.carousel;

    public static int castButton = R.id.castButton;

    public static int circularSeekBar = R.id.circularSeekBar;

    public static int closeButton = R.id.closeButton;

    public static int composeView = R.id.composeView;

    public static int constraintLayout = R.id.constraintLayout;

    public static int container = R.id.container;

    /**
     * containerId copies R.id.containerId, a different name from container above, so the two are
     * not interchangeable.
     */
    public static int containerId = R.id.containerId;

    public static int contentLayout = R.id.contentLayout;

    public static int controlsLayout = R.id.controlsLayout;

    public static int coordinatorLayout = R.id.coordinatorLayout;

    public static int cover = R.id.cover;

    public static int dislikeButton = R.id.dislikeButton;

    public static int divider = R.id.divider;

    public static int downloadButton = R.id.downloadButton;

    public static int durationText = R.id.durationText;

    public static int editText = R.id.editText;

    public static int elapsedText = R.id.elapsedText;

    public static int equalizerButton = R.id.equalizerButton;

    public static int fastScroller = R.id.fastScroller;

    public static int favoriteButton = R.id.favoriteButton;

    /**
     * firstIconId, secondIconId and thirdIconId are separate fields with no array or index linking
     * them, so code that picks one by position needs its own mapping.
     */
    public static int firstIconId = R.id.firstIconId;

    public static int footerLayout = R.id.footerLayout;

    public static int footerTextId = R.id.footerTextId;

    public static int fourthButton = R.id.fourthButton;

    public static int genreText = R.id.genreText;

    public static int glSurfaceView = R.id.glSurfaceView;

    public static int headerLayout = R.id.headerLayout;

    public static int helpButton = R.id.helpButton;

    public static int homeButton = R.id.homeButton;

    /**
     * The image fields use three naming schemes, Greek letters, number words and single letters,
     * and each field is a separate R.id name. Nothing here orders them, so selecting by position
     * needs an explicit table.
     */
    public static int imageAlpha = R.id.imageAlpha;

    public static int imageBeta = R.id.imageBeta;

    public static int imageFive = R.id.imageFive;

    public static int imageFour = R.id.imageFour;

    public static int imageGamma = R.id.imageGamma;

    /**
     * The single-letter names run from imageI to imageZ. No field named imageA to imageH is
     * declared in this class.
     */
    public static int imageI = R.id.imageI;

    public static int imageJ = R.id.imageJ;

    public static int imageK = R.id.imageK;

    public static int imageL = R.id.imageL;

    public static int imageM = R.id.imageM;

    public static int imageN = R.id.imageN;

    public static int imageO = R.id.imageO;

    public static int imageOne = R.id.imageOne;

    public static int imageP = R.id.imageP;

    public static int imageQ = R.id.imageQ;

    public static int imageR = R.id.imageR;

    public static int imageS = R.id.imageS;

    public static int imageSix = R.id.imageSix;

    public static int imageT = R.id.imageT;

    public static int imageThree = R.id.imageThree;

    public static int imageTwo = R.id.imageTwo;

    public static int imageU = R.id.imageU;

    public static int imageV = R.id.imageV;

    public static int imageView = R.id.imageView;

    public static int imageW = R.id.imageW;

    public static int imageX = R.id.imageX;

    public static int imageY = R.id.imageY;

    public static int imageZ = R.id.imageZ;

    /**
     * The img fields copy different R.id names from the similarly named button fields, such as
     * imgBack and backButton, so one set cannot stand in for the other.
     */
    public static int imgAdd = R.id.imgAdd;

    public static int imgBack = R.id.imgBack;

    public static int imgCast = R.id.imgCast;

    public static int imgClose = R.id.imgClose;

    public static int imgDownload = R.id.imgDownload;

    public static int imgEqualizer = R.id.imgEqualizer;

    public static int imgLike = R.id.imgLike;

    public static int imgLyrics = R.id.imgLyrics;

    public static int imgMenu = R.id.imgMenu;

    public static int imgMore = R.id.imgMore;

    public static int imgNext = R.id.imgNext;

    public static int imgPlay = R.id.imgPlay;

    public static int imgQueue = R.id.imgQueue;

    public static int imgRepeat = R.id.imgRepeat;

    public static int imgShare = R.id.imgShare;

    public static int imgShuffle = R.id.imgShuffle;

    public static int imgTimer = R.id.imgTimer;

    public static int imgVolume = R.id.imgVolume;

    /**
     * Like the rest, these only store IDs; nothing here inflates or binds the views they name.
     */
    public static int includedControls = R.id.includedControls;

    public static int includedItem = R.id.includedItem;

    public static int infoBadge = R.id.infoBadge;

    public static int infoButton = R.id.infoButton;

    public static int infoDetail = R.id.infoDetail;

    public static int infoFooter = R.id.infoFooter;

    public static int infoIcon = R.id.infoIcon;

    public static int infoLayout = R.id.infoLayout;

    public static int infoSubtitle = R.id.infoSubtitle;

    public static int infoTitle = R.id.infoTitle;

    public static int infoValue = R.id.infoValue;

    /**
     * itemImageOne, itemImageTwo, itemRecyclerOne and itemRecyclerTwo are separate from imageOne,
     * imageTwo, recyclerOne and recyclerTwo; each copies its own R.id name.
     */
    public static int itemImageOne = R.id.itemImageOne;

    public static int itemImageTwo = R.id.itemImageTwo;

    public static int itemRecyclerOne = R.id.itemRecyclerOne;

    public static int itemRecyclerTwo = R.id.itemRecyclerTwo;

    public static int likeButton = R.id.likeButton;

    public static int listId = R.id.listId;

    public static int lyricsButton = R.id.lyricsButton;

    public static int lyricsText = R.id.lyricsText;

    public static int menuButton = R.id.menuButton;

    public static int miniPlayer = R.id.miniPlayer;

    public static int moreButton = R.id.moreButton;

    public static int nextButton = R.id.nextButton;

    /**
     * panelLayout, panelOne and panelTwo are three independent IDs; none is derived from another.
     */
    public static int panelLayout = R.id.panelLayout;

    public static int panelOne = R.id.panelOne;

    public static int panelTwo = R.id.panelTwo;

    public static int pathText = R.id.pathText;

    public static int playButton = R.id.playButton;

    /**
     * playerControls is separate from controlsLayout and includedControls, so a lookup must use
     * the ID the target layout actually declares.
     */
    public static int playerControls = R.id.playerControls;

    public static int playerDetail = R.id.playerDetail;

    public static int playerSubtitle = R.id.playerSubtitle;

    public static int playerTitle = R.id.playerTitle;

    public static int prevButton = R.id.prevButton;

    public static int primaryImage = R.id.primaryImage;

    public static int progressLayout = R.id.progressLayout;

    public static int progressSeekBar = R.id.progressSeekBar;

    public static int queueButton = R.id.queueButton;

    public static int queueLayout = R.id.queueLayout;

    public static int recyclerOne = R.id.recyclerOne;

    public static int recyclerTwo = R.id.recyclerTwo;

    public static int refreshButton = R.id.refreshButton;

    public static int removeButton = R.id.removeButton;

    public static int repeatButton = R.id.repeatButton;

    public static int rootRelative = R.id.rootRelative;

    public static int scrollerId = R.id.scrollerId;

    public static int searchButton = R.id.searchButton;

    public static int secondButton = R.id.secondButton;

    public static int secondIconId = R.id.secondIconId;

    public static int secondaryImage = R.id.secondaryImage;

    /**
     * seekBar, seekBarProgress, seekBarVolume, progressSeekBar and volumeSeekBar each copy a
     * different R.id name. Looking up the wrong one finds nothing, or a different view.
     */
    public static int seekBar = R.id.seekBar;

    public static int seekBarProgress = R.id.seekBarProgress;

    public static int seekBarVolume = R.id.seekBarVolume;

    public static int seekContainer = R.id.seekContainer;

    public static int settingsButton = R.id.settingsButton;

    public static int shareButton = R.id.shareButton;

    public static int shuffleButton = R.id.shuffleButton;

    public static int sizeText = R.id.sizeText;

    public static int sleepButton = R.id.sleepButton;

    /**
     * subtitleText and subtitleTextId copy two different R.id names despite the Id suffix. The
     * same holds for titleText and titleTextId.
     */
    public static int subtitleText = R.id.subtitleText;

    public static int subtitleTextId = R.id.subtitleTextId;

    public static int textView = R.id.textView;

    public static int thirdButton = R.id.thirdButton;

    public static int thirdIconId = R.id.thirdIconId;

    public static int thumbnail = R.id.thumbnail;

    public static int timeText = R.id.timeText;

    public static int titleButton = R.id.titleButton;

    public static int titleText = R.id.titleText;

    public static int titleTextId = R.id.titleTextId;

    public static int trackNumberText = R.id.trackNumberText;

    /**
     * volumeIcon and imgVolume are two separate fields with two separate R.id names.
     */
    public static int volumeIcon = R.id.volumeIcon;

    public static int volumeSeekBar = R.id.volumeSeekBar;

    public static int yearText = R.id.yearText;
}
