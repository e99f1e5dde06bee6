/*
 * Wraps one Android MediaPlayer for a playback service. It builds a new player for each song,
 * handles the player's prepared, completion and error callbacks, and pushes the resulting state to
 * the media session, the notification, the widgets and the service repository. Control usually
 * runs from preparePlayback, which releases the old player and prepares a new one, to onPrepared,
 * which restores position, applies volume and effects, and starts playback through executeOnPlayer
 * when autoPlay is set. The queue lives in AppContainer and is only read or replaced here. The
 * focusState and resumeOnFocusGain flags decide whether audio focus changes pause or resume
 * playback, and a one-second coroutine ticker reports the position while playing.
 */
package unnamed

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.media.VolumeShaper
import android.os.PowerManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import kotlin.math.ln

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import siva.nimmala.service.PlayerService

/**
 * preparePlayback registers this holder as the prepared, completion and error listener on every
 * player it creates, so all player callbacks come back to the overrides below.
 */
class MediaPlayerHolder(private val playerService: PlayerService) : MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Null until preparePlayback first runs, and replaced on every later preparation. Most callers
     * use safe calls, so they do nothing while it is null.
     */
    var mediaPlayer: MediaPlayer? = null

    // 0: no focus, 1: focus lost but may duck, 2: focus held
    private var focusState = 0
    /**
     * Set only on a transient focus loss and only if playback was running at that moment.
     * resumeAfterFocus clears it once it has resumed.
     */
    private var resumeOnFocusGain = false
    /**
     * Non-null while the position ticker runs. startPositionUpdates checks it so that only one
     * ticker exists, and stopPositionUpdates cancels it and sets it back to null.
     */
    private var positionJob: Job? = null

    var currentSong: Song? = null
    private var queue: MutableList<Song> = mutableListOf()
    /**
     * This bitmask is attached to every PlaybackStateCompat built in updatePlaybackState, so media
     * controllers are offered exactly these transport actions.
     */
    private val playbackActions =
        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_STOP

    /**
     * Rebuilt by buildFocusRequest before each focus request and in onPrepared. abandonAudioFocus
     * releases whichever request was built last.
     */
    private var focusRequest: AudioFocusRequestCompat? = null
    /**
     * May be null if the system service is unavailable. In that case requestAudioFocus and
     * abandonAudioFocus do nothing.
     */
    private var audioManager = ContextCompat.getSystemService(playerService, AudioManager::class.java)

    /**
     * Maps each focus change to focusState and then always calls resumeAfterFocus. Other codes,
     * such as a transient gain, leave focusState unchanged but still reach resumeAfterFocus.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener {
        Logger.log("Audio Focus Changed: $it")
        when (it) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                focusState = 0
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                focusState = 1
            AudioManager.AUDIOFOCUS_LOSS ->
                focusState = 0
            AudioManager.AUDIOFOCUS_GAIN ->
                focusState = 2
        }

        // This runs after focusState is set but before resumeAfterFocus pauses the player. The
        // order matters because pause sets playerState to PAUSED, so reading it later would always
        // give false. A permanent loss leaves the flag as it was.
        when (it) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                resumeOnFocusGain = playerState == PlaybackStateCompat.STATE_PLAYING
        }

        resumeAfterFocus()
    }

    /**
     * Volume is kept as a percentage, normally 0 to 100. percentToVolume converts it to a linear
     * gain when it is applied in setVolume or in onPrepared.
     */
    private var volume = Preferences2.getSettings().getVolume()
    /**
     * Set to true inside the notification callback in updateForeground and back to false in
     * stopPlaybackService. It chooses between calling startForeground and only refreshing the
     * notification.
     */
    var isForegroundStarted = false
        private set
    /**
     * onPrepared reads this to decide whether a freshly prepared song starts. updateMetadata also
     * reads it to decide whether to record a play.
     */
    private var autoPlay = false
    @PlaybackStateCompat.State
    private var playerState= PlaybackStateCompat.STATE_PAUSED
    /**
     * Starts as STOPPED. After that, only updatePlaybackState writes it, and only with PLAYING or
     * PAUSED.
     */
    private val playbackState = kotlinx.coroutines.flow.MutableStateFlow(PlaybackStateCompat.STATE_STOPPED)

    /**
     * Requests full AUDIOFOCUS_GAIN for music. With setWillPauseWhenDucked(true), a can-duck loss
     * is delivered to audioFocusListener (which sets focusState to 1) instead of the system
     * lowering the volume.
     */
    fun buildFocusRequest() {
        Logger.trace()

        val audioAttributes = AudioAttributesCompat.Builder()
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
            .build()

        focusRequest = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes)
            .setWillPauseWhenDucked(true)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .build()
    }

    /**
     * Returns without skipping when no player exists yet. Otherwise it moves to the previous queue
     * entry through findNextSong, wrapping from the first entry to the last.
     */
    fun playPrevious() {
        Logger.trace()

        mediaPlayer?.apply {
            currentPosition
        }
            ?: return

        skipSong(false)

    }

    /**
     * Any exception from the player, for example when querying a released player, is reported as
     * not playing.
     */
    fun isPlaying(): Boolean {
        return try {
            mediaPlayer?.isPlaying ?: false
        } catch (e: Exception) {
            false
        }

    }

    fun getPlaybackState() = playbackState

    /**
     * Effects are attached only while the player is not playing and has a non-negative session id.
     * For example, it runs right after preparePlayback creates a new, idle player.
     */
    private fun updateEqualizerSession() {
        Logger.log(mediaPlayer?.audioSessionId)
        if (isPlaying() || (mediaPlayer?.audioSessionId ?: -1) <= -1) return

        if (EqualizerManager.isEnabled) {
            EqualizerManager.initEffects(mediaPlayer?.audioSessionId!!)
        }
    }

    fun stopTicker() {
        Logger.trace()
        stopPositionUpdates()
    }

    fun startTicker() {
        Logger.trace()
        startPositionUpdates()
    }

    /**
     * updatePlaybackState recomputes playerState from isPlaying, and the notification refresh
     * follows so its play/pause button matches the new state.
     */
    fun pause() {
        Logger.trace()
        mediaPlayer?.pause()
        playerState = PlaybackStateCompat.STATE_PAUSED
        updatePlaybackState()
        updateNotification()
    }

    /**
     * Does nothing while already playing. The focus request's result is only stored in focusState;
     * playback starts whatever the result.
     */
    fun playWithFocus() {
        Logger.trace()

        if (!isPlaying()) {
            if (isFocusEnabled()) requestAudioFocus()

            executeOnPlayer {
                setPlayerState(PlaybackStateCompat.STATE_PLAYING)
                updatePlaybackState()
                setAutoPlay(true)
                updateForeground()
                notifyPlaybackCallback()
            }

        }
    }

    /**
     * forceRestart skips the pause branch, but playWithFocus still ignores a player that is
     * already playing. On a running song, forceRestart therefore only refreshes metadata. Passing
     * true to updateMetadata keeps it from setting the current song or recording a play.
     */
    fun playOrPause(forceRestart: Boolean = false) {
        Logger.trace()
        if (isPlaying() && !forceRestart) {
            pause()
        } else {
            updateMetadata(true)
            playWithFocus()
        }
        WidgetHolder.updateWidgets(playerService)
    }

    /**
     * With force false, only the repository is told that the service stopped. With force true, the
     * player is paused, the ticker stopped and the notification cancelled; failures there are
     * printed so the service stop still goes ahead.
     */
    fun stopPlaybackService(force: Boolean) {
        Logger.log(force)

        if (force) {
            try {
                pause()
                stopPositionUpdates()

                playerService.mediaNotifier?.cancelNotification()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        Logger.log("playerService.isRunning : ${playerService.isRunning()}")

        if (playerService.isRunning() && force) {

            playerService.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            isForegroundStarted = false
            playerService.stopSelf()
        }

        playerService.repository?.onServiceStopped()
    }

    private fun notifyPlaybackCallback() {
        Logger.trace()
        playerService.repository?.onPlaybackChanged()
    }

    /**
     * With a null or empty list, the song is inserted right after the current song unless it is
     * already queued. With toEnd, the list is appended to the existing queue; otherwise it
     * replaces the queue. Nothing is prepared here.
     */
    fun enqueueSongs(song: Song, queue: List<Song>?, toEnd: Boolean = false) {
        Logger.log("Queue size: ${queue?.size}, addToBottom: $toEnd")

        if (queue == null || queue.isEmpty()) {
            if (!AppContainer.queueList.contains(song))
                addSongsToQueue(mutableListOf(song), false)
        } else {
            if (toEnd) {
                getQueue().toMutableList().apply {
                    addAll(queue)
                    AppContainer.setQueue(this)
                }
            } else {
                AppContainer.setQueue(queue)
            }
        }

        // Setting autoPlay makes the next onPrepared start playback.
        if (!autoPlay) {
            autoPlay = true
        }

        setCurrentSongAndNotify(song)

    }

    /**
     * Loads the current song, or the last one played, and starts it only when asked; the saved
     * position is applied once it is prepared.
     */
    fun restorePlayback(play: Boolean = false) {
        Logger.trace()
        if (mediaPlayer != null) {
            if (play) playWithFocus()
            return
        }
        // A song already held takes priority, then AppContainer's current song, then the last song
        // saved in settings.
        if (currentSong == null) currentSong = AppContainer.getCurrentSong() ?: Preferences2.getSettings().getLastSong()
        playCurrentSong(play)
    }

    /** Plays the current song again from its start. */
    fun restart() = seekTo(0)

    /**
     * The mode is stored before shuffleQueue runs, because shuffleQueue reads the stored setting.
     * Its argument only reaches the repository callback.
     */
    fun setShuffleMode(shuffleMode: Int) {
        Preferences2.getSettings().setShuffleMode(shuffleMode)
        playerService.mediaSession?.setShuffleMode(shuffleMode)
        shuffleQueue(shuffleMode)
    }

    /**
     * When a song is already playing and forcePlay is false, nothing happens. autoPlay takes the
     * value of forcePlay, so a non-forced preparation stays paused once prepared.
     */
    fun playCurrentSong(forcePlay: Boolean = false) {
        Logger.log(forcePlay)

        if (!isPlaying() || forcePlay) {
            autoPlay = forcePlay
            try {
                preparePlayback(currentSong)
            } catch (ex: Exception) {
                Logger.log("Handle this MediaPlayerHolder.preparePlayback()")
                Logger.logStackTrace()
            }
        }
    }

    /**
     * The field keeps pointing at the released player until preparePlayback replaces it.
     * isPlaying's exception handling then reports false for it.
     */
    fun release() {
        Logger.trace()
        mediaPlayer?.release()
        if (isFocusEnabled()) {
            abandonAudioFocus()
        }
        stopPositionUpdates()
    }

    /**
     * Cycles only between ONE and NONE. A stored ALL, which onCompletion handles, becomes ONE.
     */
    fun toggleRepeat() {
        Logger.trace()

        val newMode = when (Preferences2.getSettings().getRepeatMode()) {
            PlaybackStateCompat.REPEAT_MODE_ONE -> PlaybackStateCompat.REPEAT_MODE_NONE
            else -> PlaybackStateCompat.REPEAT_MODE_ONE
        }
        playerService.mediaSession?.setRepeatMode(newMode)
        Preferences2.getSettings().setRepeatMode(newMode)

        playerService.repository?.onRepeatModeChanged(newMode)
    }

    /**
     * The one-shot listener removes itself and then starts playback. As a result, restart and the
     * repeat-one path in onCompletion also resume a paused song.
     */
    fun seekTo(position: Int) {
        Logger.trace()
        mediaPlayer?.apply {
            setOnSeekCompleteListener {
                it.setOnSeekCompleteListener(null)
                startPlayback()
            }
        }
        mediaPlayer?.seekTo(position)
    }

    /**
     * Unlike playWithFocus, this requests no focus, leaves autoPlay alone and sends no
     * playback-changed callback.
     */
    fun startPlayback() {
        Logger.trace()

        executeOnPlayer {
            setPlayerState(PlaybackStateCompat.STATE_PLAYING)
            updatePlaybackState()
            updateForeground()
        }
    }

    /**
     * After the seek lands, the listener saves the reached position (when position saving is
     * enabled), starts the ticker if asked, and refreshes state and notification. Unlike seekTo,
     * it never starts playback.
     */
    fun seekToPosition(position: Int, start: Boolean) {
        Logger.trace(position, start)
        mediaPlayer?.apply {
            setOnSeekCompleteListener {
                it.setOnSeekCompleteListener(null)

                if (Preferences2.getSettings().getRememberPosition()) {
                    Preferences2.getSettings().setSavedPosition(it.currentPosition)
                }

                if (start) {
                    startPositionUpdates()
                }

                updatePlaybackState()
                updateNotification()
            }
        }
        updateEqualizerSession()
        mediaPlayer?.seekTo(position)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * The default speed comes from settings. The speed is applied only while playing, and a new
     * PlaybackParams is used when the player returns none. Failures are printed and otherwise
     * ignored.
     */
    fun setSpeed(speed: Float = Preferences2.getSettings().getSpeed()) {
        Logger.trace()
        if (isPlaying()) {
            updatePlaybackState()
            try {
                mediaPlayer?.apply {

                    val myPlaybackParams = playbackParams ?: run {
                        PlaybackParams()
                    }

                    myPlaybackParams.speed = speed
                    playbackParams = myPlaybackParams
                }

                Logger.log("Media Speed: ${mediaPlayer?.playbackParams?.speed}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The percentage is stored so that onPrepared reapplies it to the next player. For example, 50
     * becomes a gain of about 0.148 on both channels.
     */
    fun setVolume(volume: Int) {
        Logger.trace()
        this.volume = volume
        val volumeScale = percentToVolume(volume)
        mediaPlayer?.setVolume(volumeScale, volumeScale)
    }

    fun setPlayerState(state: Int) {
        playerState = state
    }

    /**
     * Toggles between ALL and NONE, stores the new mode, and then reorders the queue to match.
     */
    fun toggleShuffle() {
        Logger.trace()

        val newMode = when (Preferences2.getSettings().getShuffleMode()) {
            PlaybackStateCompat.SHUFFLE_MODE_ALL -> PlaybackStateCompat.SHUFFLE_MODE_NONE
            else -> PlaybackStateCompat.SHUFFLE_MODE_ALL
        }
        playerService.mediaSession?.setShuffleMode(newMode)
        Preferences2.getSettings().setShuffleMode(newMode)
        shuffleQueue(newMode)

    }

    /**
     * In ALL mode it shuffles the current queue, or the playing songs when the queue is empty. In
     * other modes it restores getPlayingSongs(false). The index is recomputed and the repository
     * notified even when reordering threw.
     */
    fun shuffleQueue(shuffleMode: Int) {
        try {
            if (Preferences2.getSettings().getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
                val queue = AppContainer.queueList
                AppContainer.setQueue((if (queue.isEmpty()) AppContainer.getPlayingSongs() else queue).shuffled())
            } else {
                AppContainer.setQueue(AppContainer.getPlayingSongs(false))
            }
        } catch (ex: Exception) {
            Logger.logError(ex)
            Logger.log("Handle this MediaPlayerHolder.shuffleQueue()")
            Logger.logStackTrace()
        }

        AppContainer.updateCurrentIndex()
        playerService.repository?.onShuffleModeChanged(shuffleMode)
    }

    /**
     * When findNextSong returns null (an empty or one-song queue), currentSong becomes null and
     * preparePlayback returns at once.
     */
    fun skipSong(isNext: Boolean) {
        Logger.log(isNext)

        currentSong = findNextSong(isNext)
        autoPlay = true
        preparePlayback(currentSong)
    }

    /**
     * On the first call, the service enters the foreground from the notification callback. The
     * flag is set even if startForeground threw, so later calls only refresh the notification.
     */
    fun updateForeground() {
        Logger.trace()

        if (!isForegroundStarted) {
            getNotificationController()?.createNotification { notification ->
                try {
                    playerService.startForeground(MediaNotificationManager.NOTIFY_ID_, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isForegroundStarted = true
            }
        } else {
            updateNotification()
        }
    }

    /**
     * Before each start, the stored speed is applied again. If that throws IllegalStateException,
     * the current song is prepared again. start and then action still follow, and action runs only
     * if start did not throw; any exception is logged.
     */
    fun executeOnPlayer(action: () -> Unit) {
        Logger.trace()

        runSuspendingWork {
            try {
                try {
                    mediaPlayer?.apply {

                        val myPlaybackParams = playbackParams ?: run {
                            PlaybackParams()
                        }

                        myPlaybackParams.speed = Preferences2.getSettings().getSpeed()
                        playbackParams = myPlaybackParams
                    }
                } catch (ex: IllegalStateException) {
                    Logger.logError(ex)
                    preparePlayback(currentSong)
                }

                mediaPlayer?.start()
                action()
            } catch (ex: Exception) {
                Logger.logError(ex)
            }
        }

    }

    /**
     * Without addToBottom, songs go right after the current song. For example, with [A, B, C] and
     * B current, adding [X] gives [A, B, X, C]. If the current song is absent, indexOf returns -1,
     * so the songs go to the front.
     */
    fun addSongsToQueue(songsToQueue: MutableList<Song>, addToBottom: Boolean) {
        Logger.log(songsToQueue.size)

        getQueue().toMutableList().apply {
            if (addToBottom) {
                addAll(songsToQueue)
            } else {
                val index = getQueue().indexOf(currentSong) + 1
                try {
                    addAll(index, songsToQueue)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            AppContainer.setQueue(this)
        }
    }

    /**
     * The ticker runs on the main dispatcher. The first report comes after one second and then one
     * follows every second, though notifyPosition stays silent while paused. Only
     * stopPositionUpdates ends it.
     */
    fun startPositionUpdates() {
        Logger.trace()
        if (positionJob == null) {
            positionJob = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    delay(1_000)
                    notifyPosition()
                }
            }
        }
    }

    /**
     * focusState 0 pauses. A state of 1 or 2 resumes only if a transient loss armed
     * resumeOnFocusGain. The fade-in setting is in seconds, so 3 becomes a 3000 ms shaper, which
     * starts before playWithFocus.
     */
    fun resumeAfterFocus() {
        Logger.trace()
        if (focusState == 0) {
            pause()
        } else if (resumeOnFocusGain) {
            if (Preferences2.getSettings().getFadeInEnabled()) mediaPlayer?.let {
                applyVolumeShaper(it, Preferences2.getSettings().getFadeInDuration() * 1_000L, isFadeOut = false)
            }
            playWithFocus()
            resumeOnFocusGain = false
        }
    }

    /**
     * Exceptions, for example from stopping a player in the wrong state, are only logged. After
     * stop, the player must be prepared again before it can start.
     */
    fun stopPlayer() {
        try {
            mediaPlayer?.stop()
        } catch (ex: Exception) {
            Logger.logError(ex)
        }

    }

    /**
     * Curve times are normalised from 0 to 1. The volume rises from 0 to full along a cubic curve
     * over durationMs.
     */
    fun createFadeInConfig(durationMs: Long): VolumeShaper.Configuration {
        return VolumeShaper.Configuration.Builder()
            .setDuration(durationMs)
            .setCurve(
                floatArrayOf(0f, 1f),
                floatArrayOf(0f, 1f)
            )
            .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_CUBIC)
            .build()
    }


    /**
     * A new shaper is created on each call and not kept. Any failure is only logged.
     */
    private fun applyVolumeShaper(player: MediaPlayer, duration: Long, isFadeOut: Boolean) {
        try {
            val config = if (isFadeOut) {
                createFadeOutConfig(duration)
            } else {
                createFadeInConfig(duration)
            }

            val shaper = player.createVolumeShaper(config)
            shaper.apply(VolumeShaper.Operation.PLAY)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun stopPositionUpdates() {
        Logger.trace()
        positionJob?.cancel()
        positionJob = null
    }

    fun createFadeOutConfig(durationMs: Long): VolumeShaper.Configuration {
        return VolumeShaper.Configuration.Builder()
            .setDuration(durationMs)
            .setCurve(
                floatArrayOf(0f, 1f),
                floatArrayOf(1f, 0f)
            )
            .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_CUBIC)
            .build()
    }

    /**
     * A new request is built each time. focusState becomes 2 only when focus is granted; any other
     * result gives 0.
     */
    fun requestAudioFocus() {
        Logger.trace()
        buildFocusRequest()
        audioManager?.let { audioManager ->
            focusRequest?.let {
                focusState =
                    if (AudioManagerCompat.requestAudioFocus(audioManager, it) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        2
                    } else
                        0
            }
        }
    }

    /**
     * The wake lock taken here is released in onPrepared. Under repeat-one, the song loops through
     * seekTo(0). Without a repeat mode, it skips when the queue has more than one song and
     * otherwise stops.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        Logger.trace()
        playerService.acquireWakeLock()

        playerService.repository?.onSongCompleted()

        when (Preferences2.getSettings().getRepeatMode()) {
            PlaybackStateCompat.REPEAT_MODE_ONE -> seekTo(0)

            PlaybackStateCompat.REPEAT_MODE_ALL -> when {
                // This branch applies when the current song is last, for example at index 4 in a
                // five-song queue. End-of-queue action "0" wraps to the first song; any other
                // value pauses and cancels the notification.
                getQueue().indexOf(currentSong) == getQueue().size - 1 -> {
                    if (Preferences2.getSettings().getEndOfQueueAction() == "0") {
                        skipSong(true)
                    } else {
                        pause()
                        synchronized(Unit) {
                            getNotificationController()?.cancelNotification()
                        }
                    }
                }
                else -> skipSong(true)
            }

            else -> when {
                getQueue().size > 1 -> skipSong(true)

                else -> {
                    stopPlayer()
                    updatePlaybackState()
                }
            }
        }
    }

    /**
     * Resets the held player rather than the parameter. Returning true tells MediaPlayer that the
     * error was handled, so onCompletion is not called.
     */
    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logger.trace()
        val error = "MediaPlayer error: $what"
        Logger.log(error)
        this.mediaPlayer?.reset()

        playerService.repository?.onError(error)

        return true
    }

    /**
     * Several seeks can be issued here: the saved position when the song matches the last song, a
     * non-zero startFrom, and the one-time remembered position further down.
     */
    override fun onPrepared(mp: MediaPlayer) {
        Logger.log(currentSong?.title.toString())

        val lastSong = Preferences2.getSettings().getLastSong()
        val sessionId = mediaPlayer?.audioSessionId ?: -1

        // The session id is written to DebugFlags only when it changed.
        if (sessionId != DebugFlags.getSessionId()) DebugFlags.setSessionId(sessionId)

        // This single-branch when compares track ids. If both the last song and the current song
        // are missing, both sides are null and the saved position is still applied.
        when (lastSong?.trackId) {
            currentSong?.trackId -> {
                // Resume position - when song is same
                mp.seekTo(Preferences2.getSettings().getSavedPosition().toInt())
            }
        }

        Preferences2.getSettings().setLastSong(currentSong)
        AppContainer.setCurrentSong(currentSong)

        // A null currentSong also passes this check, but the let then skips the seek.
        if (currentSong?.startFrom != 0) {
            currentSong?.startFrom?.let { start ->
                mediaPlayer?.seekTo(start)
            }
        }

        if (Preferences2.getSettings().getVolumeEnabled()) setVolume(volume)

        mediaPlayer?.let {
            EqualizerManager.initEffects(it.audioSessionId)
        }
        currentSong?.let { AppContainer.getRecentHistory()?.add(it) }

        updateMetadata(false)
        startPositionUpdates()
        buildFocusRequest()

        // Focus is requested only when it is enabled and not already held. startPlayback then runs
        // in either case.
        if (autoPlay) {
            if (isFocusEnabled() && focusState != 2) {
                requestAudioFocus()
            }
            startPlayback()
        }

        // setSpeed runs after startPlayback has been queued, and it has no effect unless the
        // player is already playing.
        setSpeed()
        playerService.releaseWakeLock()

        // The LanguageConfig verbose flag acts as a one-time gate. Once it is set, later
        // preparations skip this remembered-position restore.
        if (!LanguageConfig.instance.isVerbose() && Preferences2.getSettings().getRememberPosition()) {
            LanguageConfig.instance.setVerbose(true)
            val savedPosition = Preferences2.getSettings().getSavedPosition()
            Logger.log("Playback Position: $savedPosition")
            val position = savedPosition.toInt()
            seekToPosition(position, true)
            playerService.repository?.onPositionChanged(position)
        }

        playerService.repository?.onPrepared()
        WidgetHolder.updateWidgets(playerService)
    }

    /**
     * The step setting is in seconds. For example, at 30000 ms with a step of 10, forward seeks to
     * 40000. The new position is passed on unclamped.
     */
    fun seekByStep(isForward: Boolean) {
        Logger.trace()
        val step = Preferences2.getSettings().getSeekStep() * 1_000
        mediaPlayer?.apply {
            seekToPosition(if (isForward) currentPosition + step else currentPosition - step, false)
        }
    }

    /**
     * Uses AppContainer's current index, not currentSong. For example, at index 3 of four songs,
     * next equals the size and wraps to the first song. At index 0, or at -1 when no index is set,
     * previous wraps to the last song.
     */
    fun findNextSong(isNext: Boolean): Song? {
        Logger.trace()
        if (getQueue().isEmpty() || getQueue().size == 1) return null

        return when {
            isNext -> {
                val next = AppContainer.getCurrentIndex() + 1
                when {
                    next == getQueue().size -> getQueue().firstOrNull()
                    next < getQueue().size -> getQueue()[next]
                    else -> null
                }
            }

            else -> {
                val prev = AppContainer.getCurrentIndex() - 1
                when {
                    prev < 0 -> getQueue().last()
                    else -> getQueue()[prev]
                }
            }
        }
    }

    /**
     * Only records the song and notifies the repository. Playback is left unchanged.
     */
    fun setCurrentSongAndNotify(song: Song) {
        Logger.trace()

        currentSong = song
        AppContainer.setCurrentSong(currentSong)

        playerService.repository?.onSongChanged(song)
    }

    /**
     * With isShuffleInit true, the song is not made current and no play is recorded. When
     * currentSong is null, empty metadata is published.
     */
    fun updateMetadata(isShuffleInit: Boolean = false) {
        Logger.trace()
        val metaData = MediaMetadataCompat.Builder()
        currentSong?.apply {

            metaData.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            metaData.putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, artist)
            metaData.putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, artist)
            metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            metaData.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            metaData.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, album)
            metaData.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, album)
            metaData.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
            metaData.putBitmap(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                ContextCompat.getDrawable(playerService, R.drawable.display_icon)?.toBitmap()
            )
            metaData.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, queue.size.toLong())
            metaData.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, queue.indexOf(this).toLong())

            if (Preferences2.getSettings().getAlbumArtEnabled()) {
                // The art goes into the same builder, so it reaches the published metadata only if
                // this callback runs before setMetadata below.
                UriMapper.loadAlbumArt(albumId, playerService, placeholder = false) { bitmap ->
                    metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                }
            }

            if (!isShuffleInit) {
                AppContainer.setCurrentSong(this)
                if (autoPlay) {
                    AppContainer.genreRepository?.recordPlay(trackId)
                }
            }

        }

        playerService.mediaSession?.setMetadata(metaData.build())
        playerService.repository?.onMetadataUpdated()
    }

    /**
     * Bluetooth or SCO connections and a plugged headset (state 1) resume playback with focus.
     * Disconnects, becoming noisy and an unplugged headset (state 0) pause it. A toast shows every
     * received action.
     */
    fun createReceiver(): ActionReceiver {
        return object : ActionReceiver {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.log("IBroadcastReceiver: ${intent.action}")

                Toast.makeText(playerService, "Action: ${intent.action}", Toast.LENGTH_SHORT).show()

                when (intent.action) {
                    BluetoothDevice.ACTION_ACL_CONNECTED -> playWithFocus()
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> pause()
                    AudioManager.ACTION_AUDIO_BECOMING_NOISY -> pause()

                    AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {

                        when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                            AudioManager.SCO_AUDIO_STATE_CONNECTED -> playWithFocus()
                            AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> pause()
                            else -> {}
                        }
                    }
                    Intent.ACTION_HEADSET_PLUG -> {

                        when (intent.getIntExtra("state", -1)) {
                            1 -> playWithFocus()
                            0 -> pause()
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing when the service has no notifier.
     */
    fun updateNotification() {
        getNotificationController()?.apply {
            updatePlayPauseAction()
            showOngoing()
        }
    }

    fun getNotificationController(): MediaNotificationManager? {
        return playerService.mediaNotifier
    }

    /**
     * The reported position is the saved position from settings. Only when that is 0 is the live
     * player position used; for example, saved 0 with the player at 12000 reports 12000. The play
     * state comes from isPlaying and is written to both playerState and the flow.
     */
    private fun updatePlaybackState() {
        Logger.trace()

        var curPosition = Preferences2.getSettings().getSavedPosition()
        if (curPosition == 0f) {
            mediaPlayer?.run {
                curPosition = try {
                    currentPosition.toFloat()
                } catch (ex: Exception) {
                    Logger.logError(ex)
                    0f
                }
            }
        }

        Logger.log("Playback Position: $curPosition")

        val state = when {
            isPlaying() -> {
                playerState = PlaybackStateCompat.STATE_PLAYING
                PlaybackStateCompat.STATE_PLAYING
            }

            else -> {
                playerState = PlaybackStateCompat.STATE_PAUSED
                PlaybackStateCompat.STATE_PAUSED
            }
        }
        playbackState.value = state

        playerService.mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(playbackActions)
                .setState(getPlaybackState().value, curPosition.toLong(), Preferences2.getSettings().getSpeed())
                .build()
        )

        DebugFlags.setPlaying(isPlaying())
        playerService.repository?.onPlaybackStateUpdated(isPlaying())
    }

    /**
     * While paused, no position is sent.
     */
    private fun notifyPosition() {
        if (isPlaying()) {
            playerService.repository?.onPositionChanged(mediaPlayer?.currentPosition ?: 0)
        }
    }

    fun getQueue() = AppContainer.queueList

    fun isFocusEnabled(): Boolean = Preferences2.getSettings().getAudioFocusEnabled()

    /**
     * Runs only when a request has been built and an AudioManager exists, and then resets
     * focusState to 0.
     */
    fun abandonAudioFocus() {
        Logger.trace()
        focusRequest?.let {
            audioManager?.apply {
                AudioManagerCompat.abandonAudioFocusRequest(this, it)
                focusState = 0
            }
        }
    }

    /**
     * A null song returns at once. If creating the player or setting its source fails, the method
     * stops before preparing. A synchronous prepare is tried first, with prepareAsync as the
     * fallback, and onPrepared drives the rest. The partial wake mode keeps the CPU running during
     * playback.
     */
    private fun preparePlayback(song: Song?) {
        song ?: return
        Logger.log(song.title)

        runSuspendingWork {
            try {
                mediaPlayer?.run {
                    // The old player is released before a new instance replaces it.
                    release()
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }

            try {

                mediaPlayer = MediaPlayer().apply {
                    setOnPreparedListener(this@MediaPlayerHolder)
                    setOnCompletionListener(this@MediaPlayerHolder)
                    setOnErrorListener(this@MediaPlayerHolder)
                    setWakeMode(playerService, PowerManager.PARTIAL_WAKE_LOCK)
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                }

                updateEqualizerSession()

                val uri = UriMapper.audioUri(song.trackId)

                mediaPlayer?.setDataSource(playerService, uri)
            } catch (ex: Exception) {
                Logger.logError(ex)
                return@runSuspendingWork
            }

            try {
                mediaPlayer?.prepare()
            } catch (ex: Exception) {
                try {
                    mediaPlayer?.prepareAsync()
                } catch (e: Exception) {
                    try {
                        Logger.logError(e)
                    } catch (e: Exception) {
                        Logger.logError(e)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Maps 0..100 onto a logarithmic gain: 100 gives 1, 0 gives 1 - ln(101)/ln(101) = 0, and
         * 50 gives 1 - ln(51)/ln(101), about 0.148.
         */
        fun percentToVolume(percent: Int): Float {
            return if (percent == 100) 1f else 1f - (ln((101 - percent).toFloat()) / ln(101f))
        }
    }
}
