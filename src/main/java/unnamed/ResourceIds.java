/*
 * Static table of Android drawable and color resource ids, held in mutable fields that callers
 * read by name. Some names point at the same resource: defaultPlaceholder and defaultArt,
 * colorPrimary and primaryColor, and colorSecondary and secondaryColor.
 */
package unnamed;

public abstract class ResourceIds {
    public static int resId = 2130969177;
    public static int albumArtPlaceholder = R.drawable.cover_placeholder;
    public static int defaultArt = R.drawable.default_album_art;
    public static int placeholder = R.drawable.placeholder;
    public static int defaultPlaceholder = R.drawable.default_album_art;
    public static int playIcon = R.drawable.ic_play;
    public static int pauseIcon = R.drawable.ic_pause;
    public static int iconOn = R.drawable.switch_on;
    public static int iconOff = R.drawable.switch_off;
    public static int title = R.drawable.title;
    public static int subtitle = R.drawable.subtitle;
    public static int primaryColor = R.color.primary_color;
    public static int secondaryColor = R.color.secondary_color;
    public static int colorPrimary = R.color.primary_color;
    public static int colorSecondary = R.color.secondary_color;
}
