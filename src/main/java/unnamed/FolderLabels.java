/*
 * Non-instantiable holder of resource ids under several names: plurals ids for quantity strings
 * and string ids for formatted counts. Some ids appear under more than one name; songCount,
 * song_count and SONGS all point to songs_plural, so these names are interchangeable.
 */
package unnamed;

/** Count labels: plurals for quantity strings, "%d ..." strings for formatted counts. */
public final class FolderLabels {
    public static final int playlistCount = R.plurals.playlists_plural;
    public static final int songCount = R.plurals.songs_plural;
    public static final int song_count = R.plurals.songs_plural;
    public static final int SONGS = R.plurals.songs_plural;
    public static final int FOLDERS = R.plurals.folders_plural;
    public static final int TRACK_COUNT = R.string.song_count_format;
    public static final int songs = R.string.song_count_format;
    public static final int newSongs = R.string.new_song_count_format;
    public static final int artists = R.string.artist_count_format;
    public static final int genres = R.string.genre_count_format;
    public static final int folders = R.string.folder_count_format;
    public static final int albums = R.string.album_count;
    public static final int favorites = R.string.favorite_count_format;
    public static final int playlists = R.string.playlist_count_format;
    public static final int recent = R.string.recent_count_format;

    private FolderLabels() {
    }
}
