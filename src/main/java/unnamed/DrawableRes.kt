/*
 * Maps the names screens use to drawable resource ids. Many entries are aliases: several fields
 * name the same resource, so replacing that resource changes every one of them. The fields are
 * plain vals, set when the object is first used rather than compile-time constants.
 */
package unnamed

/**
 * The app's drawables by the names the screens use; several names share one resource.
 */
object DrawableRes {
    /**
     * Among the capitalised entries only DAY_MODE_RES and DAY_MODE_TITLE repeat a resource;
     * BACK_ICON and QUEUE_ICON are repeated by lowercase fields below.
     */
    val ABOUT_ICON = R.drawable.ic_about
    val ALBUMS_ICON = R.drawable.ic_albums
    val ALL_SONGS_ICON = R.drawable.ic_all_songs
    val ARTISTS_ICON = R.drawable.ic_artists
    /**
     * The four *_MODE_RES entries are the icons for the auto, day, night and wallpaper modes.
     */
    val AUTO_MODE_RES = R.drawable.ic_mode_auto
    val BACK_ICON = R.drawable.ic_back
    val DAY_MODE_RES = R.drawable.ic_mode_day
    val DAY_MODE_TITLE = R.drawable.ic_mode_day
    val DONATE_ICON = R.drawable.ic_donate
    val EFFECTS_ICON = R.drawable.ic_effects
    val EQUALIZER_ICON = R.drawable.ic_equalizer
    val FAVORITES_ICON = R.drawable.ic_favorites
    val FIND_DUPLICATES_ICON = R.drawable.ic_find_duplicates
    val FLUID_ICON = R.drawable.ic_fluid
    val FOLDERS_ICON = R.drawable.ic_folders
    val FOLDER_COVER = R.drawable.folder_cover
    val FOLLOW_ICON = R.drawable.ic_follow
    val GENRES_ICON = R.drawable.ic_genres
    val INVITE_A_FRIEND_ICON = R.drawable.ic_invite
    val LIBRARY_ICON = R.drawable.ic_library
    val NEW_SONGS_ICON = R.drawable.ic_new_songs
    val NIGHT_MODE_RES = R.drawable.ic_mode_night
    val PLAYLISTS_ICON = R.drawable.ic_playlists
    val PLAY_AT_ICON = R.drawable.ic_play_at
    val QUEUE_ICON = R.drawable.ic_queue
    val RATE_ICON = R.drawable.ic_rate
    val RECENT_ICON = R.drawable.ic_recent
    val REPORT_ICON = R.drawable.ic_report
    val SETTINGS_ICON = R.drawable.ic_settings
    val SLEEP_ICON = R.drawable.ic_sleep
    val THEMES_ICON = R.drawable.ic_themes
    val VISUALIZATIONS_ICON = R.drawable.ic_visualizations
    val WALLPAPER_MODE_RES = R.drawable.ic_mode_wallpaper
    val WEB_PLAYER_ICON = R.drawable.ic_web_player

    /**
     * Backgrounds for the button, selection and playback states, plus the divider and the launcher
     * background.
     */
    val activeButtonBackground = R.drawable.bg_active_button
    val selectedBackground = R.drawable.bg_selected
    val playingBackground = R.drawable.bg_playing
    val pausedBackground = R.drawable.bg_paused
    val divider = R.drawable.divider
    val launcher_background = R.drawable.launcher_background

    /**
     * Single app, window and control icons; only appIcon and titleIcon share a resource, and
     * backIcon repeats BACK_ICON.
     */
    val alarm_1 = R.drawable.alarm_1
    val appIcon = R.drawable.app_icon
    val titleIcon = R.drawable.app_icon
    val bubbleIcon = R.drawable.ic_bubble
    val notificationIcon = R.drawable.ic_notification
    val backIcon = R.drawable.ic_back
    val exitIcon = R.drawable.ic_exit
    val homeIcon = R.drawable.ic_home
    val homeAlternateIcon = R.drawable.ic_home_alternate
    val menuIcon = R.drawable.ic_slide_menu
    val micIcon = R.drawable.ic_mic
    val knob = R.drawable.knob
    val chooseColorIcon = R.drawable.ic_color
    val controlsIcon = R.drawable.ic_controls
    val playerIcon = R.drawable.ic_player
    val minimize = R.drawable.ic_minimize
    /**
     * x_mark uses ic_close.
     */
    val x_mark = R.drawable.ic_close

    /**
     * Five names share ic_play; iconPaused is among them, so the paused state shows the play icon.
     */
    val play = R.drawable.ic_play
    val playIcon = R.drawable.ic_play
    val icPlay = R.drawable.ic_play
    val ic_play = R.drawable.ic_play
    val iconPaused = R.drawable.ic_play
    /**
     * Four names share ic_pause, iconPlaying among them.
     */
    val pause = R.drawable.ic_pause
    val pauseIcon = R.drawable.ic_pause
    val icPause = R.drawable.ic_pause
    val iconPlaying = R.drawable.ic_pause
    /**
     * Stop, next and previous each have two or three names for one resource.
     */
    val ic_stop = R.drawable.ic_stop
    val stopIcon = R.drawable.ic_stop
    val next = R.drawable.ic_next
    val nextIcon = R.drawable.ic_next
    val icNext = R.drawable.ic_next
    val previous = R.drawable.ic_previous
    val previousIcon = R.drawable.ic_previous
    val icPrevious = R.drawable.ic_previous

    /**
     * On and off pairs are separate resources, so a toggle swaps between its two fields.
     */
    val favoriteOn = R.drawable.ic_favorite_on
    val favoriteOff = R.drawable.ic_favorite_off
    val shuffleOn = R.drawable.ic_shuffle_on
    val shuffleOff = R.drawable.ic_shuffle_off
    val switchOn = R.drawable.switch_on
    val switchOff = R.drawable.switch_off
    val checkedIcon = R.drawable.ic_selected
    val uncheckedIcon = R.drawable.ic_unselected
    /**
     * ic_selected and ic_unselected repeat checkedIcon and uncheckedIcon.
     */
    val ic_selected = R.drawable.ic_selected
    val ic_unselected = R.drawable.ic_unselected
    val listOpen = R.drawable.ic_list_open
    val listClosed = R.drawable.ic_list_closed
    val panelExpandedIcon = R.drawable.ic_panel_expanded
    val panelCollapsedIcon = R.drawable.ic_panel_collapsed
    /**
     * queueExpandedIcon reuses the queue icon, the same resource as QUEUE_ICON.
     */
    val queueExpandedIcon = R.drawable.ic_queue

    /**
     * Same resource as DrawableIds.placeholder.
     */
    val placeholder = R.drawable.placeholder
    /**
     * Four names share cover_placeholder; defaultAlbumArt and default_album_art point at a
     * separate image, and defaultArtwork below is a third.
     */
    val coverPlaceholder = R.drawable.cover_placeholder
    val cover_placeholder = R.drawable.cover_placeholder
    val albumArtPlaceholder = R.drawable.cover_placeholder
    val albumPlaceholder = R.drawable.cover_placeholder
    val defaultAlbumArt = R.drawable.default_album_art
    val default_album_art = R.drawable.default_album_art
    val avatarPlaceholder = R.drawable.avatar_placeholder

    /** A PNG, for callers that decode it with BitmapFactory. */
    val defaultArtwork = R.drawable.default_artwork

    val maskCircle = R.drawable.mask_circle
    val albumArtMask = R.drawable.mask_album_art

    /**
     * Preview images, one per field; none of them is shared with another name.
     */
    val previewRetroMini = R.drawable.preview_retro_mini
    val previewCirclesZen = R.drawable.preview_circles_zen
    val previewDeluxe = R.drawable.preview_deluxe
    val previewFrantic = R.drawable.preview_frantic
    val previewSimple = R.drawable.preview_simple
    val previewMicrotie = R.drawable.preview_microtie
    val previewPremiumBox = R.drawable.preview_premium_box
    val previewMusicDrop = R.drawable.preview_music_drop
    val previewGlassio = R.drawable.preview_glassio
    val previewTriangles = R.drawable.preview_triangles
    val previewCircuitBoard = R.drawable.preview_circuit_board
    val previewCircle = R.drawable.preview_circle
    val previewPaperColor = R.drawable.preview_paper_color
    val previewColorGrid = R.drawable.preview_color_grid
    val previewEclipseWaves = R.drawable.preview_eclipse_waves
    val previewAuraRings = R.drawable.preview_aura_rings
    val previewGearWheel = R.drawable.preview_gear_wheel
    val previewPrettyEye = R.drawable.preview_pretty_eye
    val previewBootKick = R.drawable.preview_boot_kick
    val previewMusicalNotes = R.drawable.preview_musical_notes
    val previewBotEye = R.drawable.preview_bot_eye
    val previewFrozenIce = R.drawable.preview_frozen_ice
}
