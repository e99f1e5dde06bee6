/*
 * Pairs a playlist song with a selection flag and an optional track, and bases equality and
 * hashing on all three fields. The fields are var, so changing one after the object has been used
 * as a hash set entry or map key changes its hash and can make it impossible to find.
 */
package unnamed

class PlaylistSelection(var playlistSong: PlaylistSong, var isSelected: Boolean = false,var music: MusicTrack? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PlaylistSelection)
            return false
        if (this.playlistSong != other.playlistSong)
            return false
        if (this.isSelected != other.isSelected)
            return false
        if (this.music != other.music)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = playlistSong.hashCode()
        // The flag adds 1 or 0 before the multiply-by-31 step, so two objects that differ only in
        // isSelected get different hashes.
        result = 31 * result + (if (isSelected) 1 else 0)
        // A null music adds 0, which keeps hashCode consistent with equals when music is null on
        // both sides.
        result = 31 * result + if (music == null) 0 else music.hashCode()

        return result
    }
    override fun toString(): String {
        return "PlaylistSelection(playlistSong=" + playlistSong + ", isSelected=" + isSelected + ", music=" + music + ")"
    }
}
