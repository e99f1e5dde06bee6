/*
 * Routes the main screen's actions: drawer picks, launch intents, update checks, the suggestion
 * list, launcher shortcuts and the exit dialog. It keeps a UiController and an ActivityHost and
 * reaches its context, activity and fragment manager through the host. Most screen changes are
 * handed back to callbacks that the caller passes in, not done here. Shortcuts built by
 * createDynamicShortcuts carry a Music7Pro.SHORTCUT extra, and handleIntent later reads it to pick
 * a library or fragment. checkAppVersion keeps the last announced version code and a startup mode
 * in AppSettings; these decide whether a prompt or an info dialog appears.
 */
package unnamed

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import java.io.File
import siva.app.music7pro.app.BubbleService
import siva.app.music7pro.app.activities.About
import siva.app.music7pro.app.activities.ActivityPlayAt
import siva.app.music7pro.app.activities.ActivitySleep
import siva.app.music7pro.app.activities.Donate
import siva.app.music7pro.app.activities.Feedback
import siva.app.music7pro.app.activities.Fluid
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.Rate
import siva.app.music7pro.app.activities.Themes
import siva.app.music7pro.app.activities.WebPlayer

/**
 * The host must stay valid while this object is used, since nearly every method calls it for a
 * context, activity or fragment manager.
 */
class MainNavigator(
    internal val ops: UiController,
    internal val activity: ActivityHost
) : ActivityResultHandler {

    companion object {

        /**
         * Maps the dialog results "" and "CANCEL" to null before they reach the callback; any
         * other string, null included, is passed on unchanged. The navigator argument is not read.
         */
        @JvmStatic
        fun notifyResult(callback: (String?) -> Unit, navigator: MainNavigator, result: String?) {
            if (result == "" || result == "CANCEL")
                callback(null)
            else
                callback(result)
        }
    }

    /**
     * Starts the bubble service whenever the host reports a result, whatever the request code or
     * data.
     */
    override fun onActivityResult(requestCode: Int, data: Intent?) {
        BubbleService.start(activity.getActivity())
    }

    /**
     * Rebuilds the shared Suggestions list from scratch, in a fixed order of ten cards, then
     * refreshes it once.
     */
    fun populateMenu(mode: Int) {
        Logger.entry()
        val cookBook = Suggestions
        // Clearing first stops repeated calls from stacking duplicate cards in the shared list.
        cookBook.items.clear()
        cookBook.items.add(MusicUtils.createRateDialogSuggestion(Suggestions.SuggestionType.Thank_You, activity.getActivity(), activity.fragmentManager()))
        // This welcome card carries a ModeDialogAction, so tapping it opens the home dialog for
        // the mode given here.
        val item2 = MusicUtils.createWelcomeSuggestion(activity.asContext(), activity.fragmentManager(), ModeDialogAction(mode, this))
        cookBook.items.add(item2)
        val item3 = MusicUtils.createPremiumSuggestion(activity.asContext(), Suggestions.SuggestionType.New_Features,
            activity.fragmentManager()) {
            Toaster.show(activity.getContext(),"Effects screen will display.")
        }
        cookBook.items.add(item3)
        val item4 = MusicUtils.createThemeZeroSuggestion(activity.asContext(), Suggestions.SuggestionType.Player, activity.getActivity(), activity.fragmentManager())
        cookBook.items.add(item4)
        val item5 = MusicUtils.createThemeOneSuggestion(activity.asContext(), Suggestions.SuggestionType.Anim_BG, activity.getActivity(), activity.fragmentManager())
        cookBook.items.add(item5)
        val item6 = MusicUtils.createDonateSuggestion(activity.asContext(), Suggestions.SuggestionType.Donate, activity.getActivity(), activity.fragmentManager())
        cookBook.items.add(item6)
        val item7 = MusicUtils.createFeedbackSuggestion(activity.asContext(), Suggestions.SuggestionType.Fluid, activity.fragmentManager()) {
            Toaster.show(activity.getContext(),"Effects screen will display.")
        }
        cookBook.items.add(item7)
        val item8 = MusicUtils.createRateSuggestion(activity.asContext(), Suggestions.SuggestionType.Rate, activity.getActivity(), activity.fragmentManager())
        cookBook.items.add(item8)
        val item9 = MusicUtils.createShareSuggestion(activity.asContext(), Suggestions.SuggestionType.Promote, activity.getActivity(), activity.fragmentManager())
        cookBook.items.add(item9)
        val item10 = MusicUtils.createThemeThreeSuggestion(activity.asContext(), Suggestions.SuggestionType.List_Types, activity.getActivity(), activity.fragmentManager())
        cookBook.items.add(item10)
        // The refresh runs only after all ten cards are added, so the list redraws a single time
        // with the full set.
        cookBook.refresh()
    }

    /**
     * Replaces the app's launcher shortcuts with four that open M7Player; any failure, including a
     * missing ShortcutManager, is caught and printed, and then no shortcuts are set.
     */
    fun createDynamicShortcuts() {
        Logger.entry()

        try {
            val manager: ShortcutManager =
                activity.getActivity().getSystemService(ShortcutManager::class.java)!!
            // All old shortcuts are removed first, so none from an earlier run remain if building
            // the new list fails.
            manager.removeAllDynamicShortcuts()
            val shortcuts: MutableList<ShortcutInfo> = ArrayList()

            // One intent is reused for all four shortcuts; each builder receives a copy made by
            // Intent(intent), so it keeps the extra set just before it.
            var intent: Intent = Intent(activity.getActivity(), M7Player::class.java)
            intent.action = "android.intent.action.VIEW"
            // handleIntent reads these same id strings back from the launch intent.
            intent.putExtra("Music7Pro.SHORTCUT", "SHORTCUT_NEW_SONGS")
            val shortcutNewSongs = ShortcutInfo.Builder(activity.asContext(), "SHORTCUT_NEW_SONGS")
                .setIntent(Intent(intent))
                .setShortLabel(resolveString(StringRes.new_songs))
                .setLongLabel(resolveString(StringRes.new_songs))
                .setIcon(Icon.createWithResource(activity.asContext(), R.drawable.ic_new_songs))
                .build()
            shortcuts.add(shortcutNewSongs)

            // Overwrites the extra on the shared intent; the shortcut built above keeps its own
            // copy with SHORTCUT_NEW_SONGS.
            intent.putExtra("Music7Pro.SHORTCUT", "SHORTCUT_ALBUMS")
            val shortcutAlbums = ShortcutInfo.Builder(activity.asContext(), "SHORTCUT_ALBUMS")
                .setIntent(Intent(intent))
                .setShortLabel(resolveString(StringRes.albums))
                .setLongLabel(resolveString(StringRes.albums))
                .setIcon(Icon.createWithResource(activity.asContext(), R.drawable.ic_albums))
                .build()
            shortcuts.add(shortcutAlbums)

            intent.putExtra("Music7Pro.SHORTCUT", "SHORTCUT_FAVORITES")
            val shortcutFavs = ShortcutInfo.Builder(activity.asContext(), "SHORTCUT_FAVORITES")
                .setIntent(Intent(intent))
                .setShortLabel(resolveString(StringRes.favorites))
                .setLongLabel(resolveString(StringRes.favorites))
                .setIcon(Icon.createWithResource(activity.asContext(), R.drawable.ic_favorites))
                .build()
            shortcuts.add(shortcutFavs)

            intent.putExtra("Music7Pro.SHORTCUT", "SHORTCUT_SEARCH")
            val shortcutSearch = ShortcutInfo.Builder(activity.asContext(), "SHORTCUT_SEARCH")
                .setIntent(Intent(intent))
                .setShortLabel(resolveString(StringRes.search))
                .setLongLabel(resolveString(StringRes.search))
                .setIcon(Icon.createWithResource(activity.asContext(), R.drawable.ic_search))
                .build()
            shortcuts.add(shortcutSearch)


            // Publishes all four at once, in the order they were added.
            manager.dynamicShortcuts = shortcuts
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decides between an update prompt, an info dialog for a newly announced version, or noAction.
     * Example: with a stored code of 250 and an announced code of 252, the code 252 is stored and
     * the dialog shows; the next call compares 252 with 252 and runs noAction.
     */
    fun checkAppVersion(appInfo: AppInfo, noAction: () -> Unit, onNavigate: (String?) -> Unit) {
        Logger.entry()
        // A missing update section counts as version code 0.
        val code = appInfo.getUpdate()?.getVersionCode() ?: 0
        // Startup mode 3 skips the update prompt on every later call.
        if (AppSettings.getInstance().getStartupMode() != 3) {
            // Ask for an update when the required minimum version is above 241
            if ((appInfo.getLimits()?.getMinVersion() ?: 0) > 241) {
                // The positive action sets startup mode 0 and opens the store; the other two set
                // mode 3 or mode 2, and only mode 3 stops this prompt from appearing again.
                val dialog =
                    ConfirmationDialog(
                        resolveString(StringRes.update_dialog_title),
                        resolveString(StringRes.update_dialog_message),
                        resolveString(StringRes.update_dialog_positive),
                        resolveString(StringRes.update_dialog_negative),
                        resolveString(StringRes.update_dialog_neutral),
                        {
                            AppSettings.getInstance().setStartupMode(0)
                            AppUtils.openAppInStore(activity.getActivity())
                        },
                        SetStartupModeThree,
                        SetStartupModeTwo
                    )
                dialog.show { activity.fragmentManager() }
                // Returning here means the stored version code is not changed and neither noAction
                // nor the info dialog runs on this call.
                return
            }
        }

        if (code > AppSettings.getInstance().getVersionCode()) {
            // The code is stored before the dialog opens, so each version is announced once even
            // if the dialog is closed without a choice.
            AppSettings.getInstance().setVersionCode(code)
            val info = appInfo.getUpdate()
            if (info != null) {
                showInfoDialog(info, onNavigate)
            }
        } else {
            // Runs only when the announced code is not above the stored one; a new code with no
            // update section runs neither this nor the dialog.
            noAction()
        }
    }

    /**
     * Checks a voice action first, then a launcher shortcut, which is a VIEW intent with no data,
     * and then a data URI naming a file to play. The voice and shortcut branches return early; the
     * voice branch and the file branch end by showing the player.
     */
    fun handleIntent(intent: Intent, onDisplayLibrary: (LibraryType) -> Unit, onDisplayFrag: (BaseFragment<*>) -> Unit, onDisplayPlayer: () -> Unit) {
        Logger.info("Action: " + intent.action)
        if (intent.action == "Voice Input") {
            val data = intent.getStringExtra("VoiceData")
            if (!data.isNullOrBlank()) {
                Logger.info("Voice Data: " + intent.getStringExtra("VoiceData"))
                // The search runs asynchronously, so onDisplayPlayer below can run before a song
                // is picked; nothing happens if there is no playlist.
                SongsManager.getPlaylist()?.search(intent.getStringExtra("VoiceData"), LibraryType.ALL_SONGS) { results ->
                    val firstTrack = results.firstOrNull()
                    if (firstTrack == null) {
                        Toaster.showRes(activity.getContext(), StringRes.no_song_found)
                    } else {
                        val queueVM = SongsManager.queueViewModel
                        // With no queue view model, or an empty queue, the whole playlist is
                        // passed along with the found song; otherwise only the song is played and
                        // the existing queue is kept.
                        if (queueVM == null || queueVM.getQueue()?.isEmpty() == true) {
                            PlayerManager.play(firstTrack, SongsManager.getPlaylist()?.songs())
                        } else {
                            PlayerManager.play(firstTrack, null)
                        }
                    }
                }
            }

            intent.removeExtra("Voice Input")
            onDisplayPlayer()
            return
        } else if (intent.action == "android.intent.action.VIEW" && intent.data == null) {
            Logger.info("Shortcut: " + intent.getStringExtra("Music7Pro.SHORTCUT"))
            // Unknown or missing shortcut ids are ignored, but the extra is still removed so the
            // same intent does not trigger again.
            when (intent.getStringExtra("Music7Pro.SHORTCUT")) {
                "SHORTCUT_FAVORITES" -> onDisplayLibrary(LibraryType.FAVORITES)

                "SHORTCUT_ALBUMS" -> onDisplayLibrary(LibraryType.ALBUMS)

                "SHORTCUT_SEARCH" -> onDisplayFrag(SearchFragment.create())

                "SHORTCUT_NEW_SONGS" -> onDisplayLibrary(LibraryType.NEW_SONGS)

                else -> {
                }
            }
            intent.removeExtra("Music7Pro.SHORTCUT")
            return
        }

        val data: Uri? = intent.getData()
        if (data != null) {
            var file: File
            // Tries the document path first; if that throws, it falls back to the general URI path
            // lookup.
            file = try {
                File(MusicUtils.getImagePathFromDocument(activity.asContext(), data))
            } catch (e: Exception) {
                File(MusicUtils.getPathFromUri(activity.asContext(), data))
            }
            if (!file.exists()) {
                val path = data.path
                if (path != null) {
                    // Falls back to the URI's raw path, removing its first "/root": for example
                    // "/root/storage/a.mp3" becomes "/storage/a.mp3".
                    file = if (path.startsWith("/root")) File(path.replaceFirst("/root", "")) else File(path)
                }
            }

            // If no candidate file exists, nothing plays, but the player is still shown.
            if (file.exists()) {
                Logger.info("Play from file: " + file.absolutePath)
                ThemeProvider.playFile(file)
            }
        }
        onDisplayPlayer()
    }

    /**
     * Runs the action for one drawer entry; fragments and the player go through the callbacks, and
     * other screens start directly from the host activity. Entries without a case do nothing.
     */
    fun handleAction(drawerItem: DrawerItem, onDisplayFrag: (BaseFragment<*>) -> Unit, onDisplayPlayer: () -> Unit, onOpenVisualization: () -> Unit, onOpenEqualizer: () -> Unit, onInitTheme: () -> Unit) {
        Logger.info(drawerItem)
        when (drawerItem) {
            DrawerItem.VISUALIZATIONS -> {
                onOpenVisualization()
            }

            DrawerItem.EQUALIZER -> {
                onOpenEqualizer()
            }

            DrawerItem.SETTINGS ->
                onDisplayFrag(FolderSelectorFragment.create())

            DrawerItem.EFFECTS ->
                onDisplayFrag(FragmentRoutes.create())

            DrawerItem.THEMES ->
                Themes.start(activity.getActivity())

            DrawerItem.ABOUT ->
                About.start(activity.getActivity())

            DrawerItem.DONATE ->
                Donate.start(activity.getActivity())

            DrawerItem.INVITE_A_FRIEND ->
                MusicUtils.shareApp(activity.getActivity())

            DrawerItem.REPORT ->
                Feedback.start(activity.getActivity())

            DrawerItem.RATE ->
                Rate.start(activity.getActivity())

            DrawerItem.QUIT ->
                quitApp()

            DrawerItem.FIND_DUPLICATES ->
                onDisplayFrag(MusicListFragment.create())

            // Passes the current song's track id as text, or an empty string when no song is
            // loaded.
            DrawerItem.PLAY_AT ->
                ActivityPlayAt.start(activity.getActivity(), SongsManager.getCurrentSong()?.trackId?.toString() ?: "")

            DrawerItem.WEB_PLAYER ->
                WebPlayer.start(activity.getActivity())

            DrawerItem.FLUID ->
                Fluid.start(activity.getActivity())

            DrawerItem.SLEEP ->
                ActivitySleep.start(activity.getActivity())

            DrawerItem.QUEUE ->
                ops.uiShowQueue()

            // Saves the start-on-player choice before showing the player and applying the theme.
            DrawerItem.HOME ->{
                AppSettings.getInstance().setStartOnPlayer(true)
                onDisplayPlayer()
                activity.applyTheme(true)
            }

            // Turns dark mode off and then sets the theme id to its current value before
            // onInitTheme rebuilds the theme.
            DrawerItem.CHANGE_MODE -> {
                ThemeManager.getInstance().setDarkMode(false);
                ThemeManager.getInstance().setThemeId(ThemeManager.getInstance().getThemeId());
                onInitTheme();
            }

            DrawerItem.FOLLOW -> {
                // Opens a fixed web link with a VIEW intent; if no app can handle it,
                // startActivity throws.
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://whatsapp.com/channel/EXAMPLE_CHANNEL"));
                    activity.getActivity().startActivity(intent);
            }

            DrawerItem.BUBBLE -> {
                // Without overlay permission, the host asks for it; onActivityResult then starts
                // the bubble service.
                if (Settings.canDrawOverlays(activity.asContext())) {
                    BubbleService.start(activity.getActivity())
                } else {
                    activity.requestOverlayPermission()
                }
            }

            else -> {
            }
        }
    }

    /** Opens the photo picker for a wallpaper; the activity asks for the media permission first. */
    fun navigate() {
        (activity as? ActivityHolder)?.requestWallpaperAccess()
    }

    /**
     * Playback is stopped before the activities finish, so the service does not keep playing after
     * the screens close.
     */
    fun quitApp() {
        Logger.entry()
        PlayerManager.currentPlayer()?.stopPlaybackService(true)
        activity.finishAllActivities()
    }

    /**
     * Shows a full-screen choice between donate, minimize, exit and cancel; the back key does not
     * close it, because dismissOnBack is false.
     */
    fun showExitDialog() {
        Logger.entry()

        FullScreenDialog.create(object : FullScreenDialog.Builder {

            override fun createView() =
                DialogBackPressBinding.inflate(LayoutInflater.from(activity.asContext())).root

            // Each handler closes the dialog first and allows state loss, so the tap works even
            // after the activity has saved its state.
            override fun bindView(view: View, dialog: FullScreenDialog) {
                val binding = DialogBackPressBinding.bind(view)
                binding.btnDonate.setOnClickListener { onDonate(dialog, this@MainNavigator, it) }
                binding.btnMinimize.setOnClickListener { onMinimize(dialog, binding, this@MainNavigator, it) }
                binding.btnExit.setOnClickListener { onExit(dialog, binding, this@MainNavigator, it) }
                binding.btnCancel.setOnClickListener { onCancel(dialog, it) }
            }

            private fun onDonate(dialog: FullScreenDialog, navigator: MainNavigator, tmp: View) {
                dialog.dismissAllowingStateLoss()
                Donate.start(navigator.activity.getActivity())
            }

            // Ticking remember stores back behavior 1 for minimize; the task moves to the
            // background and the app keeps running.
            private fun onMinimize(dialog: FullScreenDialog, binding: DialogBackPressBinding, navigator: MainNavigator, tmp: View) {
                dialog.dismissAllowingStateLoss()
                if (binding.chkRemember.isChecked) {
                    AppSettings.getInstance().setBackBehavior(1)
                }
                navigator.activity.getActivity().moveTaskToBack(true)
            }

            // Ticking remember stores back behavior 2 for exit, then quitApp stops playback and
            // closes every activity.
            private fun onExit(dialog: FullScreenDialog, binding: DialogBackPressBinding, navigator: MainNavigator, tmp: View) {
                dialog.dismissAllowingStateLoss()
                if (binding.chkRemember.isChecked) {
                    AppSettings.getInstance().setBackBehavior(2)
                }
                navigator.quitApp()
            }

            private fun onCancel(dialog: FullScreenDialog, tmp: View) {
                dialog.dismissAllowingStateLoss()
            }
        }, dismissOnBack = false).show(activity.fragmentManager(), "")
    }

    /**
     * Builds an info dialog from the update's title, message, button and banner. Both the button
     * and the banner report their link through notifyResult to the caller's callback.
     */
    private fun showInfoDialog(update: AppInfo.Update, function: (String?) -> Unit) {
        Logger.entry()
        val imgUrl = update.getBanner()?.getImageUrl()
        val btnLabel = update.getButton()?.getLabel()
        val posterURL = update.getBanner()?.getLink()
        val skipURL = update.getButton()?.getLink()
        val title = update.getTitle()
        val body = update.getMessage()
        val action0 = DisplayFragmentOnSelect(skipURL, function, this)
        val action1 = DisplayFragmentOnSelectAlt(posterURL, function, this)
        // Sets the dialog's size ratio: SMALL 0.6, LARGE 0.90, XLARGE 0.94, and 0.85 for any other
        // size, null included.
        val ratio =
            when (update.getSize()) {
                AppInfo.Size.SMALL -> 0.6f
                AppInfo.Size.LARGE -> 0.90f
                AppInfo.Size.XLARGE -> 0.94f
                else -> 0.85f
            }
        val dialog =
            InfoDialog(
                title,
                body,
                btnLabel,
                imgUrl,
                action0,
                action1,
                ratio
            )
        dialog.show { activity.fragmentManager() }
    }

    /**
     * Resolves string resources through the host's context, so it needs the host to be attached.
     */
    private fun resolveString(id: Int): String {
        return activity.asContext().getString(id)
    }
}
