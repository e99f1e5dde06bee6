/*
 * Lets callers name PlayerManager as MusicPlayer; both refer to one type.
 */
package unnamed

typealias MusicPlayer = PlayerManager
