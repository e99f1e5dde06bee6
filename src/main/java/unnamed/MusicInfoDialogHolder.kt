/*
 * Builds and shows a full-screen dialog with one track's details: album art, tags, file path and
 * size, and audio format data read from the file. The constructor creates the dialog from a
 * builder. The builder's createView inflates the layout, and its bindView fills it and wires the
 * close, add-to-playlist and share buttons; show() then displays the dialog. The art request's
 * listener and the add-to-playlist click share the isReady flag. Failures while building or
 * binding are logged, not thrown.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import java.io.File
import java.io.IOException
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.AudioHeader
import org.jaudiotagger.audio.exceptions.CannotReadException
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException
import org.jaudiotagger.tag.TagException
import siva.nimmala.m7pro.ui.views.Img

class MusicInfoDialogHolder(context: Context, music: MusicTrack, fragmentManager: FragmentManager) {
    val fragmentManager: FragmentManager = fragmentManager
    private var dialog: FullScreenDialog? = null
    /**
     * Becomes true once the album art request succeeds or fails, and gates adding to a playlist.
     */
    private var isReady = false
    fun show() {
        try {
            // If building the dialog failed in init, dialog is null and this call does nothing;
            // the class name serves as the fragment tag.
            this.dialog?.show(this.fragmentManager, MusicInfoDialogHolder::class.java.name)
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    init {
        try {
            this.dialog = FullScreenDialog.newInstance(object : FullScreenDialog.Builder {
                override fun createView(): View {
                    return MusicInfoBinding.inflate(LayoutInflater.from(context), null, false).getRoot()
                }

                override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                    try {
                        val binding: MusicInfoBinding = MusicInfoBinding.bind(view)
                        val img: Img = binding.ivSongInfo
                        // Embedded art comes first; only when extractAlbumArt returns null does
                        // the loader fall back to the art URI for the track's albumId.
                        val albumArt: Any? = AppUtils.extractAlbumArt(music)
                        val imageUri: Any? = if (albumArt == null) MediaUtils.albumArtUri(
                            music.albumId
                        ) else albumArt
                        // Inside the anonymous objects, this would mean the builder or the
                        // listener, so the outer holder is captured to reach isReady and
                        // fragmentManager.
                        val holder = this@MusicInfoDialogHolder
                        val imageLoader = ImageLoaders.get(img.getContext())
                        val requestBuilder: ImageRequest.ImageRequestBuilder = ImageRequest.ImageRequestBuilder(img.getContext()).data(imageUri).target(img)
                        requestBuilder.listener(object : ImageRequest.ImageRequestListener {
                            override fun onStart(imageRequest: ImageRequest) {}
                            override fun onSuccess(imageRequest: ImageRequest, imageSuccess: ImageSuccess) {
                                // A finished load, successful or failed, sets the flag; on
                                // cancel it stays false, so adding to a playlist stays blocked.
                                holder.isReady = true
                            }

                            override fun onCancel(imageRequest: ImageRequest) {}
                            override fun onError(imageRequest: ImageRequest, imageError: ImageError) {
                                holder.isReady = true
                            }
                        })
                        imageLoader.enqueue(requestBuilder.build())
                        binding.closeButton.setOnClickListener(View.OnClickListener { view1: View? -> showDialog(dialogFragFullScreen, view1) })
                        // Tapping the art image, not a separate button, opens the add-to-playlist
                        // flow.
                        binding.ivSongInfo.setOnClickListener(View.OnClickListener { view1: View? -> onAddToPlaylistClick(holder, context, music, view1) })
                        binding.shareButton.setOnClickListener(View.OnClickListener { view1: View? -> shareSong(music, context, view1) })
                        binding.tvTitle.setText(music.title)
                        binding.tvAlbum.setText(music.album)
                        binding.tvArtist.setText(music.artist)
                        // Reads the year under the platform's metadata year key and shows it as a
                        // plain number.
                        binding.tvYear.setText(music.toMediaMetadata().getLong("android.media.metadata.YEAR").toString())
                        binding.tvPath.setText(music.relativePath)
                        // relativePath is used directly as a file path; when no file exists there,
                        // the size and audio fields keep whatever the layout holds.
                        val file = File(music.relativePath)
                        if (file.exists()) {
                            binding.tvSize.setText(DurationFormatter.format(file.length(), DurationFormatter.SizeUnit.AUTO))
                            try {
                                // Any of the listed read errors skips the remaining audio fields;
                                // fields set before the failure keep their values.
                                val audioHeader: AudioHeader = AudioFileIO.read(file).getAudioHeader()
                                binding.tvFormat.setText(audioHeader.getFormat())
                                binding.tvBitrate.setText(String.format("%s kb/s", audioHeader.getBitRate()))
                                binding.tvSampleRate.setText(String.format("%s Hz", audioHeader.getSampleRate()))
                                // The header gives whole seconds, and multiplying by 1000 passes
                                // milliseconds, so a 245 s track becomes 245000.
                                binding.tvDuration.setText(AppUtils.formatDuration(audioHeader.getTrackLength() * 1000))
                            } catch (ignored: CannotReadException) {
                            } catch (ignored: IOException) {
                            } catch (ignored: TagException) {
                            } catch (ignored: ReadOnlyFileException) {
                            } catch (ignored: InvalidAudioFrameException) {
                            }
                        }
                    } catch (e: Exception) {
                        // An unexpected error stops binding at that step and is logged, which
                        // leaves the later views unset.
                        Logger.log(e)
                    }
                }

                // Despite its name, this only dismisses the dialog; allowing state loss keeps the
                // call from throwing if the host's state is already saved.
                private fun showDialog(dialogFragFullScreen: FullScreenDialog, view: View?) {
                    dialogFragFullScreen.dismissAllowingStateLoss()
                }

                private fun onAddToPlaylistClick(musicInfoDialogHolder: MusicInfoDialogHolder, context: Context, music: MusicTrack, view: View?) {
                    // While isReady is false, because the art is still loading or its request was
                    // cancelled, only a not-ready toast is shown.
                    if (musicInfoDialogHolder.isReady) {
                        AddToPlaylistDialog(context, musicInfoDialogHolder.fragmentManager, music)
                    } else {
                        Toast.makeText(context, StringRes.notReady, 0).show()
                    }
                }

                private fun shareSong(music: MusicTrack, context: Context, view: View?) {
                    try {
                        // Wraps the share intent for the file at relativePath in a chooser; a null
                        // chooser shows a toast instead of starting an activity.
                        val chooserIntent: Intent? = Intent.createChooser(AppUtils.createShareIntent(music.relativePath, context), context.getString(StringRes.shareChooserTitle))
                        if (chooserIntent == null) {
                            Toaster.show(context, context.getString(StringRes.shareUnavailable))
                        } else {
                            context.startActivity(chooserIntent)
                        }
                    } catch (e: Exception) {
                        Logger.log(e)
                    }
                }
            }, false, false)
        } catch (e: Exception) {
            Logger.log(e)
        }
    }
}
