/*
 * Connects player screen views to playback, library, search and dialog actions, and fills text
 * views from the current song. Each bind method installs a click or long-click listener that reads
 * shared state when the view is tapped: the current song from SongsManager, the current player
 * from PlayerManager and the flags in AppSettings.instance. Where a bind method takes an optional
 * listener, it runs the built-in action first and then calls that listener. The update methods
 * read the current song once per call, so they must be called again when the song changes. Binding
 * the same view twice replaces its earlier listener, because a view keeps only one click listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import siva.app.music7pro.app.activities.PermissionManager
import siva.nimmala.m7pro.ui.views.Img

/**
 * appContext is used only to resolve message strings; callbacks may be null, and then every step
 * routed through it is skipped while the direct player and settings calls still run.
 */
class PlayerControls(
    val appContext: Context,
    private val callbacks: UiController?
) {
    fun bindMenuClick(menuButton: View, listener: View.OnClickListener? = null) {
        menuButton.setOnClickListener { callbacks?.uiRefresh()
        listener?.onClick(it) }
    }

    fun bindFavoriteButton(ivFavorite: Img) {
        ivFavorite.setOnClickListener {
            // Without a favorites repository the tap does nothing; with no current song the id -1
            // is sent to the repository, and the icon is redrawn from the state its callback
            // reports.
            val repo = SongsManager.favoritesRepository
            if (repo != null) {
                val song = SongsManager.getCurrentSong()
                repo.toggleFavorite(song?.trackId ?: -1L) { isFavorite ->
                    updateFavoriteIcon(ivFavorite, isFavorite)
                }
            }
        }
    }

    fun bindSongClick(songButton: View, listener: View.OnClickListener? = null) {
        songButton.setOnClickListener {
            val song = SongsManager.getCurrentSong()
            if (song != null) {
                // With no current song the callback is skipped, but the caller's listener still
                // runs.
                callbacks?.uiAddListener(song)
            }
            listener?.onClick(it)
        }
    }

    fun bindCategoryClick(
        categoryButton: View,
        category: LibraryType,
        listener: View.OnClickListener? = null
    ) {
        categoryButton.setOnClickListener {
            // The second argument is always null here; bindCategory at the end forwards to this
            // method with no listener.
            callbacks?.uiOpenLibrary(category, null)
            listener?.onClick(it)
        }
    }

    fun bindOptionsToggle(
        optionsButton: View,
        optionsLayout: View,
        listener: View.OnClickListener? = null
    ) {
        optionsButton.setOnClickListener {
            // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE, so one tap on a
            // hidden layout shows it.
            optionsLayout.visibility =
                if (optionsLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            listener?.onClick(it)
        }
    }

    fun bindShuffleEnable(shuffleButton: View, listener: View.OnClickListener? = null) {
        shuffleButton.setOnClickListener {
            PlayerManager.setShuffleMode(true)
            listener?.onClick(it)
        }
    }

    fun bindShuffleDisable(shuffleButton: View, listener: View.OnClickListener? = null) {
        shuffleButton.setOnClickListener {
            PlayerManager.setShuffleMode(false)
            listener?.onClick(it)
        }
    }

    fun bindRepeatEnable(repeatButton: View, listener: View.OnClickListener? = null) {
        repeatButton.setOnClickListener {
            PlayerManager.setShuffleMode(false)
            listener?.onClick(it)
        }
    }

    fun bindStopClick(stopButton: View, listener: View.OnClickListener? = null) {
        stopButton.setOnClickListener {
            val player = PlayerManager.currentPlayer()
            player?.toggleRepeat()
            listener?.onClick(it)
        }
    }

    fun bindSearch(ivSearch: View) {
        ivSearch.setOnClickListener { callbacks?.uiOpenSearch(true) }
        // Long press starts a voice search and plays the first matching song
        ivSearch.setOnLongClickListener {
            // Without an activity nothing happens, but the long press is still consumed below.
            val activity = callbacks?.uiState?.getActivity()
            if (activity != null) {
                // When the permission is missing, the message is shown and the request is
                // launched, and listening does not start on this press; another long press is
                // needed after the permission is granted.
                if (!PermissionManager.hasRecordAudio()) {
                    MessageUtils.showMessage(
                        activity,
                        appContext.getString(StringRes.voicePermissionRequired)
                    )
                    PermissionManager.launch(activity)
                } else {
                    VoiceInputManager.listen(activity) { text ->
                        if (text.isEmpty()) return@listen

                        // An empty transcript ends the chain early. Otherwise the text is searched
                        // across all songs and only the first result is played; an empty result
                        // shows a toast, while a null repository skips the search with no message
                        // at all.
                        SongsManager.songRepository?.search(
                            text,
                            LibraryType.ALL_SONGS
                        ) { results ->
                            val first = results.firstOrNull()
                            if (first == null)
                                MessageUtils.showToast(
                                    activity,
                                    appContext.getString(StringRes.noSongFound)
                                )
                            else
                                PlayerManager.play(first, null)
                        }
                    }
                }
            }
            // Returning true consumes the long press, so the click listener does not also run
            // after voice search starts.
            true
        }
    }

    fun bindSkipClick(skipButton: View, listener: View.OnClickListener? = null) {
        skipButton.setOnClickListener {
            val player = PlayerManager.currentPlayer()
            player?.toggleShuffle()
            listener?.onClick(it)
        }
    }

    fun bindSlideMenu(ivSlideMenu: ImageView) {
        ivSlideMenu.setOnClickListener { callbacks?.uiOpenSettings() }
    }

    fun bindRepeatClick(repeatButton: View, listener: View.OnClickListener? = null) {
        repeatButton.setOnClickListener {
            callbacks?.uiRefreshPlaylist()
            listener?.onClick(it)
        }
    }

    fun updateTitleText(tvTitle: TextView) {
        // Theming is applied before the text is set, and only when it is not disabled; with no
        // current song the text is set to null, which leaves the view empty.
        if (!AppSettings.instance.isThemeDisabled()) {
            ThemeManager.instance.applyTextTheme(tvTitle)
        }
        val song = SongsManager.getCurrentSong()
        tvTitle.text = song?.title
    }

    fun bindLikeButton(button: View, listener: View.OnClickListener? = null) {
        button.setOnClickListener {
            // The stored flag is flipped first, and both the background and the loading callback
            // read the new value: for example, stored false becomes true, so the selected drawable
            // is shown and true is passed; resource 0 clears the background.
            AppSettings.instance.setLiked(!AppSettings.instance.isLiked())
            button.setBackgroundResource(
                if (AppSettings.instance.isLiked())
                    DrawableRes.selectedBackground
                else
                    0
            )
            callbacks?.uiSetLoading(AppSettings.instance.isLiked())
            listener?.onClick(it)
        }
        // Returning true consumes the long press, so no click follows it.
        button.setOnLongClickListener {
            callbacks?.uiReset()
            true
        }
        // Sets the starting background from the stored flag so the view matches before the first
        // tap; the background theme below is applied only here, not after later taps.
        button.setBackgroundResource(
            if (AppSettings.instance.isLiked())
                DrawableRes.selectedBackground
            else
                0
        )
        ThemeManager.instance.applyBackgroundTheme(button.background)
    }

    fun bindVolumeToggle(volumeButton: View, volumeLayout: View, listener: View.OnClickListener? = null) {
        volumeButton.setOnClickListener {
            volumeLayout.visibility =
                if (volumeLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            listener?.onClick(it)
        }
    }

    fun bindPlayButton(playButton: View, listener: View.OnClickListener? = null) {
        playButton.setOnClickListener {
            PlayerManager.currentPlayer()?.playOrPause()
            listener?.onClick(it)
        }
    }

    fun updateArtistText(tvArtist: TextView) {
        if (!AppSettings.instance.isThemeDisabled()) {
            ThemeManager.instance.applyTextTheme(tvArtist)
        }
        val song = SongsManager.getCurrentSong()
        tvArtist.text = song?.artist
    }

    fun updateAlbumText(tvAlbum: TextView) {
        if (!AppSettings.instance.isThemeDisabled()) {
            ThemeManager.instance.applyTextTheme(tvAlbum)
        }
        val song = SongsManager.getCurrentSong()
        tvAlbum.text = song?.album
    }

    fun updatePlaybackTimes(tvTime: TextView?, tvTotalTime: TextView?) {
        Logger.setup()

        // The first block computes a position and hands it to the second lambda, which formats it
        // in a further launch. With float positions enabled and no media player, the stored float
        // position is used; otherwise a missing player gives 0, and any exception is logged and
        // also gives 0.
        CoroutineRunner.launch({
            try {
                // Falls back to the stored position when no media player is available
                if (AppSettings.instance.usesFloatPosition()) {
                    val remote = PlayerManager.currentPlayer()
                    return@launch remote?.mediaPlayer
                        ?.currentPosition
                        ?: AppSettings.instance.floatPosition()
                }

                val remote = PlayerManager.currentPlayer()
                return@launch remote?.mediaPlayer?.currentPosition ?: 0
            } catch (e: Exception) {
                Logger.logError()
            }
            0
        }) { playbackPosition ->
            Logger.logDebug("Playback Position: $playbackPosition")

            CoroutineRunner.launch({
                // The flags passed here are false and true, while the total-time call below passes
                // false and false.
                MediaUtils.formatDuration(playbackPosition.toLong(), false, true)
            }) { formatted ->
                tvTime?.text = formatted
            }
        }

        CoroutineRunner.launch({
            // With no current song this block yields null, and the total-time view is given null.
            SongsManager.getCurrentSong()?.let { MediaUtils.formatDuration(it.duration, false, false) }
        }) { formatted ->
            tvTotalTime?.text = formatted
        }
    }

    fun updateFavoriteIcon(ivFavorite: Img, isFavorite: Boolean) {
        // The chosen drawable is set only as the request's placeholder, and the request is built
        // with no other image source.
        val icon: Int = if (isFavorite) DrawableRes.favoriteOn else DrawableRes.favoriteOff
        ImageLoaders.forContext(ivFavorite.context).enqueue(
            ImageRequestBuilder(ivFavorite.context)
                .placeholder(icon)
                .into(ivFavorite)
                .build()
        )
    }

    fun bindPlayPause(playPauseButton: View) {
        // Unlike bindPlayButton, this offers no caller listener.
        playPauseButton.setOnClickListener { PlayerManager.currentPlayer()?.playOrPause() }
    }

    fun bindNextButton(nextButton: View) {
        nextButton.setOnClickListener { PlayerManager.skipSong(true) }
    }

    fun bindPrevButton(prevButton: View) {
        prevButton.setOnClickListener { PlayerManager.skipSong(false) }
    }

    fun bindRepeatButton(repeatButton: View) {
        repeatButton.setOnClickListener { PlayerManager.currentPlayer()?.toggleRepeat() }
    }

    fun bindShuffleButton(shuffleButton: View) {
        shuffleButton.setOnClickListener { PlayerManager.currentPlayer()?.toggleShuffle() }
    }

    fun bindEqualizerButton(equalizerButton: View) {
        equalizerButton.setOnClickListener {
            // Only a callbacks object that also implements DialogCallback can open the equalizer;
            // otherwise, or when callbacks is null, the tap returns early. The host's binding must
            // be an ActivityM7PlayerBinding, because the cast throws on any other type, and its
            // content layout id is the first argument.
            val dialogCallback = callbacks as? DialogCallback ?: return@setOnClickListener
            val host = dialogCallback.getHost()
            EqualizerFragment.showEqualizer(
                (host.getBinding() as ActivityM7PlayerBinding).contentLayout.id,
                host.getFragManager(),
                dialogCallback
            )
        }
    }

    fun bindThemeButton(themeButton: View) {
        // Like the visualization and info buttons, this does nothing unless callbacks implements
        // DialogCallback.
        themeButton.setOnClickListener { (callbacks as? DialogCallback)?.openThemes() }
    }

    /** Opens the options of the current track; with none playing the tap is ignored. */
    fun bindOptionsButton(optionsButton: View) {
        optionsButton.setOnClickListener {
            SongsManager.getCurrentSong()?.let { callbacks?.uiAddListener(it) }
        }
    }

    fun bindVisualizationButton(visualizationButton: View) {
        visualizationButton.setOnClickListener { (callbacks as? DialogCallback)?.showVisualization() }
    }

    fun bindInfoButton(infoButton: View) {
        // The current song is passed as it is, so it is null when there is no current song.
        infoButton.setOnClickListener { (callbacks as? DialogCallback)?.showSongDetails(SongsManager.getCurrentSong()) }
    }

    /**
     * Shorthand for bindCategoryClick without a caller listener.
     */
    fun bindCategory(categoryButton: View, category: LibraryType) = bindCategoryClick(categoryButton, category)
}
