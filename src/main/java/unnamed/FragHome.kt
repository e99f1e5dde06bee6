/*
 * Home screen of the music player: a view-bound header with greeting, user name and quote, a mini
 * player layout, and a Compose area below them. The getter overrides hand the base fragment the
 * views of the included player layout. initViews wires taps to dialogs, the full player or the
 * playback sheet. onReady refreshes HomeViewModel and composes a card of play buttons plus song
 * sections, each fed by one of the view model's StateFlows. onPlaybackSetup and the sheet
 * callbacks refresh the view model again, and Factory.show builds the fragment, gives it the
 * UiController and swaps it into a container.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.StateFlow
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt
import unnamed.ComposeListViews.LabeledText
import unnamed.Dimens.bottomSpacing
import unnamed.Dimens.cardTopPadding
import unnamed.Dimens.contentPadding
import unnamed.Dimens.itemSpacing
import unnamed.Dimens.titlePadding
import unnamed.ComposeListViews.fontSizeForTextSize
import unnamed.ComposeListViews.cardButton as C_CardButton
import unnamed.ComposeListViews.cardContainer as C_CardContainer

class FragHome : BaseBindingFragment<HomeBinding>() {
    /** A library screen, not the player, though it shows player controls. */
    override fun getPlayerController(): PlaybackListener? = null

    /**
     * Scoped to this fragment by viewModels(), so its flows outlive configuration changes but not
     * the fragment's removal.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * attachToRoot is false, so the inflated layout is not added to container here.
     */
    override fun createBinding(container: ViewGroup?): HomeBinding =
        HomeBinding.inflate(inflater, container, false)

    /**
     * Each getter below returns a view from the included player layout, binding.layoutPlayer.
     */
    override fun getArtView(): ImageViewRoundedCorners =
        binding.layoutPlayer.ivAlbumArt
    override fun getTimeView(): Txt = binding.layoutPlayer.tvCurrentDuration
    override fun getTitleView(): Txt = binding.layoutPlayer.tvTitle
    override fun getDurationView(): Txt = binding.layoutPlayer.tvTotalDuration
    override fun getProgressBar(): AppCompatSeekBar = binding.layoutPlayer.sbProgress
    override fun getQueueCarousel(): CarouselRecyclerview = binding.layoutPlayer.carouselLibrary
    /**
     * Play/pause, slide menu and search are wired through playerControls; the rest use local
     * handlers. Both the title and the whole player root open the full player, and a long press on
     * the title or the art opens the playback sheet.
     */
    override fun initViews() {
        playerControls.bindSlideMenu(binding.ivSM)
        playerControls.bindSearch(binding.ivSearch)
        playerControls.bindPlayButton(binding.layoutPlayer.ivPlayPause)
        binding.layoutPlayer.ivAlbumArt.setOnClickListener { onAlbumArtClick(it) }
        binding.layoutPlayer.root.setOnClickListener { onPlayPauseClick(it) }
        binding.tvUser.setOnClickListener { onUserClick(it) }
        binding.tvGreeting.setOnClickListener { onGreetingClick(it) }
        binding.layoutPlayer.tvTitle.setOnClickListener { onTitleClick(it) }
        binding.layoutPlayer.tvTitle.setOnLongClickListener { onTitleLongClick(it) }
        binding.layoutPlayer.ivAlbumArt.setOnLongClickListener { onAlbumLongClick(it) }
    }

    override val drawables: List<Drawable> get() = emptyList()

    fun getLoadingViews(): List<View> {
        return emptyList<View>()
    }

    /**
     * Built anew on every read, so it always holds views of the current binding.
     */
    override val primaryViews: List<View> get() {
        return arrayListOf<View>(
            binding.ivSM, binding.ivSearch,
            binding.layoutPlayer.ivPlayPause, binding.tvGreeting, binding.layoutPlayer.tvTitle, binding.layoutPlayer.ivPlayPause,
            binding.tvUser,
            binding.tvQuote,
            binding.layoutPlayer.tvCurrentDuration,
            binding.layoutPlayer.tvTotalDuration
        )
    }

    /**
     * The header is updated only when isReady() returns true.
     */
    override fun onMusicLoaded() {
        super.onMusicLoaded()
        if (isReady()) updateHeader()
    }

    /**
     * Greeting and quote come from MusicUtils. The user row is hidden when the stored name is
     * empty, and the quote row follows the quote setting.
     */
    fun updateHeader() {
        binding.tvGreeting.text = MusicUtils.getGreeting()
        binding.tvUser.text = AppSettings.getInstance().getUserName()
        binding.tvUser.visibility =
            if (AppSettings.getInstance().getUserName().isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvQuote.visibility =
            if (AppSettings.getInstance().isQuoteEnabled()) View.VISIBLE else View.GONE

        // Checking the visibility just set leaves the quote text untouched while quotes are
        // disabled.
        if (binding.tvQuote.visibility == View.VISIBLE) binding.tvQuote.text = MusicUtils.QUOTE

    }

    /**
     * Redraws the queue carousel with whatever list its adapter now holds, then reloads the home
     * sections.
     */
    override fun onPlaybackSetup() {
        binding.layoutPlayer.carouselLibrary.adapter?.notifyDataSetChanged()
        viewModel.refresh()

        // Gradient background
        val gradientArray = IntArray(5)
        // Five stops fade from transparent to the accent colour: the accent's RGB at alpha 200,
        // then at 230, then the accent itself twice. For an accent of 0xFF3366CC the stops are
        // 0x00000000, 0xC83366CC, 0xE63366CC, 0xFF3366CC and 0xFF3366CC.
        gradientArray[0] = Color.TRANSPARENT
        var theme = ThemeManager.getInstance().getAccentColor()
        gradientArray[1] = Color.argb(200, Color.red(theme), Color.green(theme), Color.blue(theme))
        gradientArray[2] = Color.argb(230, Color.red(theme), Color.green(theme), Color.blue(theme))
        gradientArray[3] = theme;
        gradientArray[4] = theme
        // The player root's background is replaced on each setup, so a new accent colour shows the
        // next time playback is set up.
        binding.layoutPlayer.getRoot().setBackground(
            AppUtils.createGradientDrawable(
                colors = gradientArray
            )
        )

    }

    fun getLoadingIconRes(): Int? {
        return ThemeColors2.loadingIcon;
    }

    fun getErrorIconRes(): Int? {
        return ThemeColors2.errorIcon;
    }

    fun getPlayPauseButton(): Img {
        return binding.layoutPlayer.ivPlayPause
    }

    /**
     * Does nothing when no song is current; otherwise it opens the add-to-playlist dialog for that
     * song.
     */
    private fun onAlbumArtClick(view: View?) {
        val currentSong = SongsManager.getCurrentSong() ?: return
        AddToPlaylistDialog(ctx, childFragmentManager, currentSong)
    }

    /**
     * Bound to a click on the whole player root, not the play/pause icon. It opens the full player
     * and does nothing without a uiController.
     */
    private fun onPlayPauseClick(view: View?) {
        uiController?.uiOpenPlayer(true)
    }

    /**
     * The user name and the greeting both open the same name dialog.
     */
    private fun onUserClick(view: View?) {
        showUserNameDialog()
    }

    private fun onGreetingClick(view: View?) {
        showUserNameDialog()
    }

    private fun onTitleClick(view: View?) {
        // Open Player on Title click
        uiController?.uiOpenPlayer(true)
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private fun onTitleLongClick(view: View?): Boolean {
        // Open PlaybackSheet on Title long click
        this.showPlaybackSheet()
        return true
    }

    private fun onAlbumLongClick(view: View?): Boolean {
        // Open PlaybackSheet on Album Art long click
        this.showPlaybackSheet()
        return true
    }

    /**
     * weight(1f) inside a RowScope splits each row evenly between its buttons. The label is
     * centred, and it is bold only when the bold-text setting is on.
     */
    @Composable
    fun RowScope.C_PlayCardButton(
        titleRes: Int,
        v: ComposeColor,
        onClick: () -> Unit
    ) = C_CardButton(
        Modifier.weight(1f),
        {
            LabeledText(
                Modifier.fillMaxWidth()
                    .padding(vertical = itemSpacing),
                stringResource(titleRes),
                v,
                fontSize = fontSizeForTextSize(TextSize.Normal),
                textAlign = TextAlign.Center,

                fontWeight = if (AppSettings.getInstance().isBoldText()) FontWeight.Bold else FontWeight.Normal
            )
        },
        padding = PaddingValues(top = itemSpacing),
        onClick = onClick
    )

    /**
     * A title, then a card with two rows of two buttons: all songs, favorites, the recommended
     * playlist and shuffle. Three buttons use the shared action objects, while the playlist button
     * reads the view model.
     */
    @Composable
    private fun C_PlayCategory(v: ComposeColor) {
        LabeledText(
            Modifier.fillMaxWidth()
                .padding(horizontal = titlePadding),
            stringResource(StringRes.playTitle),
            v,
            fontSize = fontSizeForTextSize(TextSize.Normal),
            textAlign = TextAlign.Center,
            fontWeight = if (AppSettings.getInstance().isBoldText()) FontWeight.Bold else FontWeight.Normal
        )
        C_CardContainer(
            Modifier.padding(
                start = contentPadding,
                top = cardTopPadding,
                end = contentPadding
            )
        ) {
            Row(
                Modifier.padding(horizontal = itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(
                    contentPadding,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                C_PlayCardButton(StringRes.allSongs, v, PlayFirstSongAction)
                C_PlayCardButton(StringRes.favorites, v, PlayLibraryAction)
            }
            Row(
                Modifier.padding(start = itemSpacing, end = itemSpacing, bottom = itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(
                    contentPadding,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // recommendedSongsFlow.value is read at click time, not at composition, so the
                // button plays whatever the view model holds then. An empty list does nothing;
                // otherwise the first song starts with the whole list as the queue.
                C_PlayCardButton(StringRes.playlist, v) {
                    CoroutineRunner.run {
                        val songs = viewModel.recommendedSongsFlow.value
                        songs.firstOrNull()?.let {
                            PlayerManager.play(
                                it, songs
                            )
                        }
                    }
                }
                C_PlayCardButton(StringRes.shuffle, v, ShufflePlayAction)
            }
        }
    }

    /**
     * Renders one titled song section from a StateFlow. collectAsState recomposes the section
     * whenever the flow emits.
     */
    @Composable
    private fun C_Songs(
        v: ComposeColor,
        titleRes: Int, songsFlow: StateFlow<List<MusicTrack>>,
        spanCount: ((Int) -> Int)? = null,
    ) {
        val songs = songsFlow.collectAsState().value
        // An empty list hides the whole section, title included.
        if (songs.isEmpty()) return
        LabeledText(
            Modifier.fillMaxWidth().padding(
                start = contentPadding,
                top = itemSpacing,
                end = contentPadding,
                bottom = contentPadding
            ),
            text = stringResource(titleRes),
            v,
            textAlign = TextAlign.Center,
            fontWeight = if (AppSettings.getInstance().isBoldText()) FontWeight.Bold else FontWeight.Normal
        )
        // The factory creates the RecyclerView once. update runs after creation and again whenever
        // the songs it reads change, and each run builds a new SongListController over the same
        // list. One callback plays the song at a position and the other opens its sheet. When
        // spanCount is given, it maps the list size to the span count.
        AndroidView(
            factory = RecyclerViewFactory::createRecyclerView,
            modifier = Modifier.fillMaxWidth(),
            update = { rv ->
                val controller = SongListController(
                    rv,
                    songs,
                    { pos: Int -> playSong(songs, pos) },
                    { pos: Int -> showSongSheet(songs, pos) }
                )
                spanCount?.let { controller.setSpanCount(it(songs.size)) }
            }
        )
    }

    /**
     * Refreshes the view model first, then composes the whole Compose area.
     */
    override fun onReady() {
        viewModel.refresh()
        binding.composeView.setContent {
            // Reading refreshCountFlow here subscribes the content to it, so each change in the
            // count recomposes the column and logs the new value.
            Logger.log("=== Composing ===" + viewModel.refreshCountFlow.collectAsState().value.toString())
            // The text colour is read during composition, so a theme change shows on the next
            // recomposition.
            val v = ComposeColor(ThemeManager.getInstance().getTextColor())
            Column(Modifier.padding(horizontal = contentPadding)) {
                C_PlayCategory(v)
                HeightSpace(height = itemSpacing)
                // Recent songs use two spans only above five songs: 6 songs give 2 spans, and 5
                // give 1.
                C_Songs(
                    v,
                    StringRes.recent,
                    viewModel.topSongsFlow,
                    spanCount = { if (it > 5) 2 else 1 }
                )
                // Favorites: 3 or more songs give 3 spans, exactly 2 give 2, and fewer give 1.
                C_Songs(
                    v,
                    StringRes.favorites,
                    viewModel.hotSongsFlow,
                    spanCount = { if (it > 2) 3 else if (it == 2) 2 else 1 }
                )
                // These sections pass no spanCount, so setSpanCount is never called for them.
                C_Songs(v, StringRes.playlist, viewModel.recommendedSongsFlow)
                C_Songs(v, StringRes.library, viewModel.shuffledSongsFlow)
                C_Songs(v, StringRes.history, viewModel.matchedSongsFlow)
                C_Songs(v, StringRes.folders, viewModel.quickPicksFlow)
                HeightSpace(height = bottomSpacing)
            }
        }
    }

    /**
     * pos indexes the same list the section was built from. view model refresh is passed to the
     * sheet as its callback.
     */
    private fun showSongSheet(musicList: List<MusicTrack>, pos: Int) {
        PlaybackSheet(
            hostActivity,
            childFragmentManager,
            musicList[pos], uiController,
            { viewModel.refresh() }
        )
    }

    /**
     * The tapped song starts playing with its whole section as the queue.
     */
    private fun playSong(musicList: List<MusicTrack>, pos: Int) {
        PlayerManager.play(musicList[pos], musicList)
    }

    /**
     * Pre-fills the current name. On confirm the input is trimmed, then saved and shown, and an
     * all-blank entry hides the user row again. Cancel does nothing.
     */
    private fun showUserNameDialog() {
        DialogConfig(
            getString(StringRes.userNameTitle)!!, hint = ctx.getString(StringRes.userNameHint),
            text = AppSettings.getInstance().getUserName().takeIf(String::isNotEmpty) ?: "",
            maxLength = 100,
            lines = 1,
            onPositiveClick = { x: String ->
                val y = x.trim()
                AppSettings.getInstance().setUserName(y)
                binding.tvUser.text = y
                binding.tvUser.visibility = if (y.isEmpty()) View.GONE else View.VISIBLE
            },
            onNegativeClick = EmptyAction
        ).show { childFragmentManager }
    }

    /**
     * Returns without a sheet when uiController or its activity is missing. The song falls back to
     * the last played one and throws if that is null too. The fragment manager falls back to this
     * fragment's child manager.
     */
    private fun showPlaybackSheet() {
        PlaybackSheet(
            uiController?.getUiState()?.getActivity() ?: return,
            uiController?.getUiState()?.fragmentManager() ?: childFragmentManager,
            SongsManager.getCurrentSong() ?: AppSettings.getInstance().getLastPlayed()!!,
            uiController
        ) { viewModel.refresh() }
    }

    /**
     * fragmentTag is the class name, so every instance gets the same tag.
     */
    companion object Factory {
        val fragmentTag get() = FragHome::class.java.name

        fun fragmentTag(): String = fragmentTag

        /**
         * Builds a new fragment on each call and replaces whatever is in containerId.
         * commitAllowingStateLoss lets the call run after state is saved, though the change may
         * then be lost when the activity is restored.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            onClose: (() -> Unit)? = null
        ) {
            FragHome().apply {
                this.uiController = uiController
                setOnCloseListener(onClose)
                this.fragmentTag = Factory.fragmentTag
                // mediaTitle is null when there is no uiController or no callback.
                mediaTitle = (
                    uiController?.getCallback()?.name
                )
            }.let { fragment ->
                fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .commitAllowingStateLoss()
            }
        }
    }
}

/**
 * Both names refer to the same class.
 */
typealias HomeFragment = FragHome
