/*
 * Builds MediaStore audio projection and SQL selection strings for music queries. selection()
 * stacks filters: music only, non-empty title, over 60000 ms when Preferences2 hides short tracks,
 * then one exclusion per folder. getBaseSelection() gives the same filters without the folder
 * part.
 */
package unnamed

import android.provider.BaseColumns
import android.provider.MediaStore

object SongQuery {

    const val BUCKET_NAME_COLUMN = "bucket_display_name"

    private val COLUMNS = arrayOf(
        MediaStore.Audio.AudioColumns.ARTIST,
        MediaStore.Audio.AudioColumns.YEAR,
        MediaStore.Audio.AudioColumns.TRACK,
        MediaStore.Audio.AudioColumns.TITLE,
        MediaStore.Audio.AudioColumns.DISPLAY_NAME,
        MediaStore.Audio.AudioColumns.DURATION,
        MediaStore.Audio.AudioColumns.ALBUM,
        MediaStore.Audio.AudioColumns.ALBUM_ID,
        MediaStore.Audio.AudioColumns.DATA,
        BaseColumns._ID,
        MediaStore.Audio.Playlists.DATE_ADDED
    )
    /**
     * Returns the shared array itself on each call.
     */
    fun projection(): Array<String> {
        return COLUMNS
    }

    fun getExcludedApps(): Set<String> = setOf("WhatsApp", "Record", "Call", "Telegram")

    /**
     * E.g. short tracks hidden and folder "Rec" excluded give "is_music=1 AND title != '' AND
     * duration > 60000 AND _data NOT LIKE '%/Rec/%'".
     */
    fun selection(): String {
        val selection = java.lang.StringBuilder()
        selection.append(MediaStore.Audio.AudioColumns.IS_MUSIC + "=1")
        selection.append(" AND " + MediaStore.Audio.AudioColumns.TITLE + " != ''")
        if (Preferences2.getInstance().isHideShortTracks())
            selection.append(" AND " + MediaStore.Audio.AudioColumns.DURATION + " > 60000")
        selection.append(buildExclusionClause())
        return selection.toString()
    }

    /**
     * Each clause starts with " AND ", so the result appends to an existing condition; no excluded
     * folders yields an empty string.
     */
    fun buildExclusionClause(column: String = MediaStore.Audio.AudioColumns.DATA): String {
        val clause = java.lang.StringBuilder()

        val excludedApps =
            Preferences2.getInstance().getExcludedFolders()

        // A folder named "it's" becomes '%/it''s/%', matching any path holding that folder.
        for (app in excludedApps) {
            // Quotes are doubled so a folder name cannot break out of the SQL literal
            clause.append(" AND $column NOT LIKE '%/${app.replace("'", "''")}/%'")
        }
        return clause.toString()
    }

    /**
     * Same prefix as selection(), so callers can add their own exclusions.
     */
    fun getBaseSelection(): String {
        val selection = java.lang.StringBuilder()
        selection.append(MediaStore.Audio.AudioColumns.IS_MUSIC + "=1")
        selection.append(" AND " + MediaStore.Audio.AudioColumns.TITLE + " != ''")
        if (Preferences2.getInstance().isHideShortTracks())
            selection.append(" AND " + MediaStore.Audio.AudioColumns.DURATION + " > 60000")
        return selection.toString()
    }
}
