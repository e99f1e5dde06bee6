/*
 * Draws a floating player card in Compose, with a header, playback controls and an expandable
 * track list. ScreenBubble reads theme colours and the current song from flows and stacks the
 * header, the controls and the list section inside one Card. A saveable Boolean links the list
 * button in the controls to the AnimatedVisibility in the list section. Track lists move through a
 * MutableState<MusicState>: a loader sets LoadingState, fetches songs in a coroutine, and
 * publishTracks ends in EmptyState or ContentState. renderMusicContent turns those states into a
 * spinner, a message or a LazyColumn.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ComposeListViews.ListText
import unnamed.ComposeListViews.ListTitle

object BubbleScreenComposables {

/**
 * Sets LoadingState before any work so the spinner shows during the fetch. A missing favorites
 * repository ends in EmptyState at once. Otherwise the songs come from AppContainer.getFavorites
 * and go through publishTracks.
 */
fun refreshTracks(scope: CoroutineScope, state: MutableState<MusicState>) {
    scope.launch {
        state.value = MusicState.LoadingState

        val favorites = AppContainer.favoritesRepository
        if (favorites == null) {
            state.value = MusicState.EmptyState
            return@launch
        }
        val songs = AppContainer.getFavorites().toMutableList()

        publishTracks(songs, state)
    }
}

/**
 * Unlike refreshTracks, this makes no repository check. The playing-songs list goes straight to
 * publishTracks, so an empty result becomes EmptyState.
 */
fun refreshDefaultTracks(scope: CoroutineScope, state: MutableState<MusicState>) {
    scope.launch {
        state.value = MusicState.LoadingState
        val songs = AppContainer.getPlayingSongs()
        publishTracks(songs, state)
    }
}

/**
 * Songs arrive through the repository callback rather than a return value. The state stays
 * LoadingState until that callback calls publishTracks.
 */
fun launchPlaylistLoad(
    scope: CoroutineScope,
    state: MutableState<MusicState>,
    type: LibraryType,
) {
    scope.launch {
        state.value = MusicState.LoadingState

        if (AppContainer.songRepository == null) {
            state.value = MusicState.EmptyState
        } else {
            AppContainer.songRepository?.load(
                type = type,
                callback = { songs -> publishTracks(songs, state) },
            )
        }
    }
}

/**
 * The single place that leaves LoadingState after a successful fetch. An empty list maps to
 * EmptyState so the user sees the message instead of a blank column.
 */
fun publishTracks(
    list: List<MusicTrack>,
    state: MutableState<MusicState>,
) {
    if (list.isEmpty()) {
        state.value = MusicState.EmptyState
    } else {
        state.value = MusicState.ContentState(list)
    }
}

/**
 * isFavorite starts false on each new composition and changes only through the toggle callback or
 * the observe callback below. isShuffleEnabled survives recreation but starts false, and it syncs
 * with settings only after the shuffle button is pressed.
 */
@Composable
private fun renderPlaybackControls(
    track: MusicTrack?,
    tint: Color,
    isPlaying: Boolean,
    listExpanded: MutableState<Boolean>,
    onFullScreenClick: () -> Unit,
) {
    DebugLog.log("=== Composing ===")

    Row(
        modifier = Modifier.padding(Dimens.smallPadding()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val playIcon = if (isPlaying) Drawables.pause else Drawables.play

        val isFavorite = remember { mutableStateOf(false) }
        var isShuffleEnabled by rememberSaveable { mutableStateOf(false) }

        // Artwork appears only when there is a track and albumArtUri gives a non-null value.
        // Without artwork, the control column starts at the row's left edge.
        val uri = track?.let { MediaUtils.albumArtUri(it.albumId) }
        if (uri != null) {
            ListImage(
                Modifier
                    .clip(RoundedCornerShape(Dimens.smallPadding()))
                    .size(Dimens.artworkSize()),
                uri = uri,
                contentScale = ContentScale.Crop,
            )
        }

        Column(
            modifier =
                Modifier
                    .height(Dimens.artworkSize())
                    .fillMaxWidth(),
        ) {
            // The weights 0.7 and 1 share the column's spare height. For example, 0.7 / 1.7 ≈ 41%
            // goes above the transport row and about 59% below it.
            EmptySpace(Modifier.weight(0.7f))

            Row {
                // Each gap has the same weight, so the four gaps split the free width equally
                // around the three transport buttons.
                SpaceGapRow(this)
                PainterButton(Modifier.size(Dimens.controlSize()), Drawables.previous, tint) { PlayerManager.skipSong(false) }
                SpaceGapRow(this)
                PainterButton(Modifier.size(Dimens.controlSize()), playIcon, tint) { PlayerManager.currentPlayer()?.playOrPause() }
                SpaceGapRow(this)
                PainterButton(Modifier.size(Dimens.controlSize()), Drawables.next, tint) { PlayerManager.skipSong(true) }
                SpaceGapRow(this)
            }

            EmptySpace(Modifier.weight(1f))

            Row {
                // Under the same condition as the fullscreen button at the end of this row, this
                // adds a transparent, no-op button of the same size. The other icons therefore sit
                // between two equal slots.
                if (!AppUtils.getEnabled()) {
                    VectorButton(
                        Modifier.size(Dimens.iconSize()),
                        Icons.Default.MoreVert,
                        Color.Transparent,
                    ) {}
                }
                SpaceGapRow(this)

                PainterButton(
                    Modifier.size(Dimens.iconSize()),
                    if (isShuffleEnabled) Drawables.shuffleOn else Drawables.shuffleOff,
                    tint,
                ) {
                    PlayerManager.currentPlayer()?.toggleShuffle()
                    // Read after the toggle so the icon follows the stored setting. For example,
                    // shuffleMode 1 shows shuffleOn, and any other value shows shuffleOff.
                    isShuffleEnabled = AppSettings.instance().shuffleMode == 1
                }
                SpaceGapRow(this)

                PainterButton(
                    Modifier.size(Dimens.iconSize()),
                    if (isFavorite.value) Drawables.favoriteOn else Drawables.favoriteOff,
                    tint,
                ) {
                    // With no current track, -1L is sent as the id. The callback's result replaces
                    // the icon state directly.
                    AppContainer.favoritesRepository?.toggleFavorite(track?.trackId ?: -1L) { result ->
                        isFavorite.value = result
                    }
                }
                SpaceGapRow(this)

                PainterButton(
                    Modifier.size(Dimens.iconSize()),
                    if (listExpanded.value) Drawables.listOpen else Drawables.listClosed,
                    tint,
                ) {
                    // This Boolean belongs to ScreenBubble, so flipping it shows or hides the list
                    // in renderMusicListCategory.
                    listExpanded.value = !listExpanded.value
                }
                SpaceGapRow(this)

                if (!AppUtils.getEnabled()) {
                    VectorButton(
                        Modifier.size(Dimens.iconSize()),
                        Icons.Default.Fullscreen,
                        tint,
                        onFullScreenClick,
                    )
                }
            }
        }

        // Runs on every composition of this row with the current track id, or -1L when there is
        // none. Its callback keeps the favorite icon matched to the repository value.
        val favorites = AppContainer.favoritesRepository
        if (favorites != null) {
            val trackId = track?.trackId ?: -1L
            favorites.observe(trackId) { favorite ->
                isFavorite.value = favorite
            }
        }
    }
}

/**
 * weight is a RowScope extension, so the caller's scope is passed in explicitly. With the default
 * weight of 1, every gap in a row gets the same share.
 */
@Composable
private fun SpaceGapRow(
    scope: RowScope,
    weight: Float = 1f,
) {
    with(scope) {
        EmptySpace(
            Modifier
                .weight(weight)
                .height(Dimens.gapHeight()),
        )
    }
}

@Composable
fun ScreenBubble(
    isPlaying: Boolean,
    onPlayClick: () -> Unit,
    onIconOrTitleClick: () -> Unit,
) {
    DebugLog.log("=== Composing ===")

    // Collected as state, so a new primary colour or a new current song recomposes the whole card.
    val primaryColor = ThemeManager.instance().primaryColorFlow.collectAsState().value.fromArgb()

    val containerColor = ThemeManager.instance().secondaryColor.fromArgb()

    val track = AppContainer.currentSongFlow.collectAsState().value

    // The card takes 90% of the parent's width. The disabled clickable has no indication, so taps
    // on the card background do nothing.
    val modifier =
        Modifier
            .padding(Dimens.smallPadding())
            .fillMaxWidth(0.9f)
            .wrapContentHeight()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                enabled = false,
                onClick = {},
            )

    val colors =
        CardDefaults.cardColors(
            containerColor = containerColor,
        )

    Card(modifier, colors = colors) {
        Row(
            modifier = Modifier.padding(Dimens.smallPadding()),
            verticalAlignment = Alignment.Top,
        ) {
            // onPlayClick is wired to the header's minimize button, not to a play control.
            renderHeader(this, track, primaryColor, onPlayClick)
        }

        renderBubbleItemDivider()

        // Saveable, so the expanded state survives recreation. It is shared between the list
        // button and the animated list section.
        val expandedState = rememberSaveable { mutableStateOf(false) }

        renderPlaybackControls(
            track = track,
            tint = primaryColor,
            isPlaying = isPlaying,
            listExpanded = expandedState,
            onFullScreenClick = onIconOrTitleClick,
        )

        // The Card's ColumnScope is passed so the ColumnScope overload of AnimatedVisibility can
        // be used.
        renderMusicListCategory(this, expandedState)
    }
}

@Composable
private fun renderBubbleItemDivider() {
    // Inset by the icon size at each end and drawn in translucent grey, so it separates sections
    // without reaching the card edges.
    Divider(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.iconSize(),
                    end = Dimens.iconSize(),
                    bottom = Dimens.thinLine(),
                ),
        thickness = Dimens.thinLine(),
        color = Color.LightGray.copy(alpha = 0.3f),
    )
}

@Composable
private fun PainterButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    tint: Color,
    onClick: () -> Unit,
) {
    // contentDescription is null, so accessibility services get no label for these buttons.
    ClickableIconButton(onClick, modifier = modifier) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = tint,
        )
    }
}

@Composable
private fun VectorButton(
    modifier: Modifier = Modifier,
    vector: ImageVector,
    tint: Color,
    onClick: () -> Unit,
) {
    ClickableIconButton(onClick, modifier = modifier) {
        Icon(
            imageVector = vector,
            contentDescription = null,
            tint = tint,
        )
    }
}

@Composable
private fun renderMusicListCategory(
    scope: ColumnScope,
    state: MutableState<Boolean>,
) {
    DebugLog.log(state)
    // This scope is tied to this composable, so a running load is cancelled when the section
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered once per composition, so switching categories reuses the same state object that
    // renderMusicContent reads.
    val musicState = remember { mutableStateOf<MusicState>(MusicState.LoadingState) }

    val isExpanded = state.value

    scope.AnimatedVisibility(
        visible = isExpanded,
    ) {
        // Limited to half the available height so the list cannot push the controls off the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderBubbleItemDivider()
            LazyRow(
                modifier = Modifier.padding(vertical = Dimens.categoryPadding())
            ) {
                item {
                    renderMusicCategory(R.string.favorites) {
                        refreshTracks(coroutineScope, musicState)
                    }
                }
                item {
                    renderMusicCategory(R.string.all_songs) {
                        refreshDefaultTracks(coroutineScope, musicState)
                    }
                }
            }

            renderBubbleItemDivider()

            renderMusicContent(musicState)
        }
    }

    // The key is the same remembered object, so this runs once when the section enters
    // composition. It sits outside AnimatedVisibility, so the default songs load even while the
    // list is collapsed.
    LaunchedEffect(musicState) {
        refreshDefaultTracks(coroutineScope, musicState)
    }
}

@Composable
private fun renderMusicContent(state: MutableState<MusicState>) {
    DebugLog.log("=== Composing ===, ${state.value}")
    val value = state.value

    // Reading state.value here makes this block recompose on every loader transition.
    when (value) {
        MusicState.LoadingState -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        MusicState.EmptyState -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                ListText(
                    text = stringResource(R.string.emptyMessage),
                    fontSize = Dimens.messageTextSize(),
                    textAlign = TextAlign.Center,
                )
            }
        }

        is MusicState.ContentState -> {
            // The whole state is passed on, and renderMusicList reads it again.
            renderMusicList(state)
        }

        else -> {}
    }
}

@Composable
private fun renderMusicList(state: MutableState<MusicState>) {
    val value = state.value

    // Falls back to an empty list if the state is no longer ContentState when this runs.
    val list = (value as? MusicState.ContentState)?.list ?: emptyList()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Each track is drawn by MusicRow with no key, so rows are matched by position.
        items(list) { track ->
            MusicRow(track)
        }
    }
}

@Composable
fun renderMusicCategory(
    @StringRes categoryName: Int,
    onClick: () -> Unit,
) {
    // Modifier order matters here. Outer padding spaces the chips apart, the background draws the
    // rounded pill, and the inner padding pads the text within it. The clickable comes after that
    // padding, so only the area inside the inner padding takes taps.
    ListText(
        modifier =
            Modifier
                .padding(horizontal = Dimens.categoryPadding(), vertical = Dimens.categoryPadding())
                .wrapContentWidth()
                .background(
                    color = Color.LightGray.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(Dimens.smallPadding()),
                ).padding(horizontal = Dimens.smallPadding())
                .clickable { onClick() },
        text = stringResource(categoryName),
        fontSize = Dimens.categoryTextSize(),
    )
}

/**
 * The title takes the leftover width through weight 1, which pushes the minimize button to the
 * row's end. The title wraps to at most two lines and is empty when there is no track.
 */
@Composable
private fun renderHeader(
    scope: RowScope,
    track: MusicTrack?,
    tint: Color,
    onBack: () -> Unit,
) {
    with(scope) {
        ListTitle(
            text = track?.title.orEmpty(),
            color = tint,
            modifier =
                Modifier
                    .weight(1f),
            fontSize = Dimens.titleTextSize(),
            maxLines = 2,
        )
    }

    IconButton(
        onClick = { onBack() },
        modifier = Modifier.size(Dimens.iconSize()),
    ) {
        // Drawn at half the tint's alpha so it looks secondary to the title.
        Icon(
            painter = painterResource(Drawables.minimize),
            contentDescription = null,
            tint = tint.copy(alpha = 0.5f),
        )
    }
}
}
