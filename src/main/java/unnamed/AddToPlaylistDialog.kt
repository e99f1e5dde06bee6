/*
 * Holds two unrelated flows that each run right away in a constructor and keep no state
 * afterwards. The first shows every library song in a selection sheet, with current favorites
 * already ticked, and then brings the favorites repository in line with the choice. The second
 * opens a full-screen viewer for one track's album art, unless the viewer is turned off in the
 * settings.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

class AddToPlaylistDialog {

    /**
     * Picks the favorite songs from the library: newly ticked songs are added at the end of the
     * favorites, unticked ones are removed, then [function] runs.
     */
    constructor(
        context: Context,
        fragmentManager: FragmentManager,
        function: () -> Unit
    ) {
        // When there is no favorites repository, no sheet is shown and the callback never runs.
        SongsManager.favoritesRepository?.let { favorites ->
            val current = favorites.favoritesFlow.value
            // Songs are matched to favorites by trackId, so a song starts ticked exactly when it
            // is already a favorite.
            val songs = SongsManager.getAllSongs().map { SelectableMusic(it.trackId, favorites.isFavorite(it.trackId), it) }
            SelectionSheet(context.getString(StringRes.favorites), context, fragmentManager, songs) { selected ->
                val ids = selected.map { it.trackId }.toSet()
                // The favorites list is read when the sheet opens, not when the choice is
                // confirmed, so removals are computed against that earlier snapshot.
                current.filter { it.trackId !in ids }.forEach { favorites.remove(it) }
                // New favorites are numbered from one past the highest position in the snapshot:
                // positions 0 and 3 give 4, and an empty list gives 0.
                var next = (current.maxOfOrNull { it.position } ?: -1) + 1
                // Songs that were already favorites keep their positions; only newly ticked ones
                // are appended, in selection order.
                selected.filter { !favorites.isFavorite(it.trackId) }
                    .forEach { favorites.add(Favorite(trackId = it.trackId, position = next++)) }
                // Runs only after all removals and additions have been issued.
                function()
            }.show()
        }
    }

    constructor(
        context: Context,
        fragmentManager: FragmentManager,
        music: MusicTrack
    ) {
        // With the viewer disabled, this constructor does nothing.
        if (!AppSettings.instance().isViewerDisabled()) {
            FullScreenDialog.Companion.newInstance(
                object : FullScreenDialog.Builder {
                    override fun createView(): ConstraintLayout {
                        val inflater = LayoutInflater.from(context)
                        // Inflated without a parent and left unattached, because the dialog
                        // fragment places the returned root itself.
                        val layout = ViewerBinding.inflate(
                            inflater,
                            null as ViewGroup?,
                            false
                        )
                        return layout.root
                    }

                    override fun bindView(
                        view: View,
                        dialogFragFullScreen: FullScreenDialog
                    ) {
                        // Binds again to the view that createView produced, to wire up its
                        // controls.
                        ViewerBinding.bind(view).run {
                            closeButton.setOnClickListener(
                                {
                                    dialogFragFullScreen.dismissAllowingStateLoss()
                                }
                            )

                            val preview = zoomageView
                            // Embedded album art is preferred, and the album's art URI is the
                            // fallback when extraction returns null.
                            val imageData = AppUtils.extractAlbumArt(music)
                                ?: MediaUtils.albumArtUri(music.albumId)
                            val imageLoader = ImageLoaders.imageLoader(preview.context)
                            imageLoader.enqueue(
                                ImageRequest.Builder(preview.context).apply {
                                    data(imageData)
                                    target(preview)
                                    error(ThemeColors2.errorImage)
                                    listener(
                                        object : ImageRequest.Listener {
                                            override fun onStart(request: ImageRequest) {
                                            }

                                            override fun onCancel(request: ImageRequest) {
                                            }

                                            override fun onError(
                                                request: ImageRequest,
                                                error: ImageError
                                            ) {
                                                // When loading fails the viewer closes and a
                                                // load-error toast is shown, so the error image is
                                                // only briefly visible.
                                                dialogFragFullScreen.dismissAllowingStateLoss()
                                                Toaster.show(context, StringRes.loadError)
                                            }

                                            override fun onSuccess(
                                                request: ImageRequest,
                                                result: ImageSuccess
                                            ) {
                                            }
                                        }
                                    )
                                }.build()
                            )
                        }
                    }
                },
                false,
                false
            ).show(fragmentManager, NowPlayingFragment3.Companion.fragmentTag)
        }
    }
}
