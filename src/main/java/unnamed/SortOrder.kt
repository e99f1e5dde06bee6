/*
 * Six sort keys, each with an ascending and a descending constant.
 */
package unnamed

/**
 * Song list orders; the name is what the settings store.
 */
enum class SortOrder {
    TITLE_ASC,
    TITLE_DES,
    ALBUM_ASC,
    ALBUM_DES,
    ARTIST_ASC,
    ARTIST_DES,
    TRACK_ASC,
    TRACK_DES,
    DATE_ASC,
    DATE_DES,
    YEAR_ASC,
    YEAR_DES,
}
