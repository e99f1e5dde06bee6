/*
 * A second name for PlaylistSong; both refer to one class.
 */
package unnamed

typealias PlaylistSongRow = PlaylistSong
