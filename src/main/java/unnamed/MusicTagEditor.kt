/*
 * Writes tag fields and artwork to audio files with jaudiotagger, either in place or on copies in
 * the app cache, then updates the album-art store and media scanner. Artwork is encoded once into
 * a JPEG thumb file before the per-file loop, and every path gets the same fields and picture.
 * Errors are printed rather than rethrown, so callers get no failure signal from these methods.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.exceptions.CannotReadException
import org.jaudiotagger.audio.exceptions.CannotWriteException
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException
import org.jaudiotagger.tag.TagException
import org.jaudiotagger.tag.images.AndroidArtwork

/**
 * Has no members of its own; all behaviour is in the companion object named updater, reached as
 * MusicTagEditor.scanFiles and so on.
 */
abstract class MusicTagEditor {

    companion object updater {
        suspend fun scanFiles(context: Context, paths: List<String>?) {
            // A null or empty list shows a toast instead of scanning; otherwise the paths go to
            // the media scanner with no MIME types and no completion callback.
            if (paths.isNullOrEmpty()) {
                Toast.makeText(context,"Scan file from folder",Toast.LENGTH_SHORT).show()
            }
            else {
                MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
            }
        }


        /**
         * Runs on the IO dispatcher; any throwable that escapes the per-file handlers, such as the
         * one from a null paths list, ends the whole update and is only printed.
         */
        suspend fun updateTags(context: Context, request: TagUpdateRequest) {
            withContext(Dispatchers.IO) {
                runCatching {
                var thumbFile: File? = null
                    // Artwork is encoded only when a bitmap is present, at JPEG quality 100, into
                    // a thumb file shared by all paths; an IOException leaves pictureField null,
                    // so no file's artwork is replaced.
                    val pictureField: AndroidArtwork? = if (request.artwork?.bitmap != null) try {
                        thumbFile = MusicUtils.createThumbFile(context).canonicalFile
                        request.artwork?.bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(thumbFile))
                        AndroidArtwork.createArtworkFromFile(thumbFile)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    } else null
                    // Set during the loop and read afterwards to pick a single album-art store
                    // action for the whole request.
                    var albumArtDeleted = false
                    var albumArtChanged = false
                    request.paths!!.forEach {
                        try {
                            val audioFile = File(it)
                            val mediaFile = AudioFileIO.read(audioFile)
                            // Gives a tag even for a file that has none, so fields can be written
                            // to untagged files.
                            val tag = mediaFile.tagOrCreateAndSetDefault
                            request.fields?.let { map ->
                                for ((key, value) in map) {
                                    // Each field is set on its own so that one rejected key or
                                    // value does not stop the rest.
                                    try {
                                        tag.setField(key, value)
                                    }
                                    catch (e: java.lang.Exception){
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // A null artwork leaves existing art alone, artwork with a null bitmap
                            // means delete, and a bitmap with an encoded picture means replace;
                            // e.g. bitmap present but encoding failed results in no artwork change
                            // at all.
                            if (request.artwork != null) {
                                if (request.artwork!!.bitmap == null) {
                                    tag.deleteArtworkField()
                                    albumArtDeleted = true
                                } else if (pictureField != null) {
                                    tag.deleteArtworkField()
                                    tag.setField(pictureField)
                                    albumArtChanged = true
                                }
                            }
                            // Nothing reaches disk until commit, so a failure before this line
                            // leaves that file unchanged.
                            mediaFile.commit()
                        } catch (e: CannotReadException) {
                            e.printStackTrace();
                        } catch (e: IOException) {
                            e.printStackTrace();
                        } catch (e: CannotWriteException) {
                            e.printStackTrace();
                        } catch (e: TagException) {
                            e.printStackTrace();
                        } catch (e: ReadOnlyFileException) {
                            e.printStackTrace();
                        } catch (e: InvalidAudioFrameException) {
                            e.printStackTrace();
                        }
                    }
                    when {
                        albumArtChanged -> MusicUtils.replaceAlbumArt(context, request.artwork!!.timestampUs, thumbFile!!.path)
                        albumArtDeleted -> MusicUtils.deleteAlbumArt(context, request.artwork!!.timestampUs)

                    }

                    // Rescans after all writes so the media store reads the new tags.
                    scanFiles(context, request.paths)
                }.onFailure { it.printStackTrace() }
            }
        }

        // Copies each file into the cache dir, writes the tags to the copy and returns the copies.
        suspend fun copyToCache(context: Context, request: TagUpdateRequest) = withContext(Dispatchers.IO) {
            // Each cache file is added before it is copied, so the returned list also holds files
            // whose copy or tagging failed.
            val cacheFiles = mutableListOf<File>()
            runCatching {
                var thumbFile: File? = null
                val pictureField: AndroidArtwork? = if (request.artwork?.bitmap != null) try {
                    thumbFile = MusicUtils.createThumbFile(context).canonicalFile
                    request.artwork!!.bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(thumbFile))
                    AndroidArtwork.createArtworkFromFile(thumbFile)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } else null
                var albumArtDeleted = false
                var albumArtChanged = false

                request.paths!!.forEach {
                    try {
                        val audioFile = File(it)
                        // Named only by the source file name, so two paths with the same name
                        // share one cache file and the later copy overwrites the earlier.
                        val cacheFile = File(context.cacheDir, audioFile.name)
                        cacheFiles.add(cacheFile)
                        audioFile.inputStream().use { inputStream ->
                            FileOutputStream(cacheFile).use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        // Tags are read and committed on the copy; the original file is never
                        // opened for writing.
                        val mediaFile = AudioFileIO.read(cacheFile)
                        val tag = mediaFile.tagOrCreateAndSetDefault
                        request.fields?.let { map ->
                            for ((key, value) in map) {
                                try {
                                    tag.setField(key, value)
                                }
                                catch (e: java.lang.Exception){
                                    e.printStackTrace()
                                }

                            }
                        }
                        if (request.artwork != null) {
                            if (request.artwork!!.bitmap == null) {
                                tag.deleteArtworkField()
                                albumArtDeleted = true
                            } else if (pictureField != null) {
                                tag.deleteArtworkField()
                                tag.setField(pictureField)
                                albumArtChanged = true
                            }
                        }

                        mediaFile.commit()
                    } catch (e: CannotReadException) {
                        e.printStackTrace();
                    } catch (e: IOException) {
                        e.printStackTrace();
                    } catch (e: CannotWriteException) {
                        e.printStackTrace();
                    } catch (e: TagException) {
                        e.printStackTrace();
                    } catch (e: ReadOnlyFileException) {
                        e.printStackTrace();
                    } catch (e: InvalidAudioFrameException) {
                        e.printStackTrace();
                    }
                }
                when {
                    albumArtChanged -> MusicUtils.replaceAlbumArt(context, request.artwork!!.timestampUs, thumbFile!!.path)
                    albumArtDeleted -> MusicUtils.deleteAlbumArt(context, request.artwork!!.timestampUs)
                }

            }.exceptionOrNull()?.printStackTrace()
            // The value of withContext, and thus the function's result.
            cacheFiles
        }

    }

}
