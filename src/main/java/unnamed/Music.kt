/*
 * Holds one audio track's fields, all fixed except index, and turns them into media-session
 * metadata or a playlist selection. getAlbumArt and toMediaMetadata both build the album art from
 * albumId through MediaUtils, so they give the same string. Song is another name for the same
 * type.
 */
package unnamed

import android.support.v4.media.MediaMetadataCompat

data class MusicTrack(
    val artist: String,
    val year: Long,
    val track: Int,
    val title: String,
    val displayName: String,
    val duration: Long,
    val album: String,
    val albumId: Long,
    val relativePath: String,
    val id: Long,
    val launchedBy: String = "",
    val startFrom: Int = 0,
    val dateAdded: Long,
    var index: Int = -1,
    val displayNumbers: String = "0",
    val isGoodQuality: Int = 0,
) {

    /**
     * Always returns id, so playlist entries and the metadata media id share one value.
     */
    val trackId: Long
        get() = id

    fun getAlbumArt(): String = MediaUtils.albumArtUri(albumId).toString()


    /**
     * Pairs this track with a playlist entry. selectedId is stored as position and defaults to 0;
     * the entry name is the title, not displayName.
     */
    fun createPlayable(
        playListId: Long,
        selectedId: Int = 0
    ) = PlaylistSelection(
        PlaylistSong(
            playlistId = playListId,
            songId = id,
            position = selectedId,
        ),
        music = this
    )

    /**
     * The media id is id as decimal text, and the media URI is relativePath as stored. Duration
     * and year are copied as longs without any conversion, and the genre key is given a fixed
     * value.
     */
    fun toMediaMetadata(): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                MediaUtils.albumArtUri(albumId).toString()
            )
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "")
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, relativePath)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .putLong(MediaMetadataCompat.METADATA_KEY_YEAR, year)
            .build()
    }
}

typealias Song = MusicTrack
