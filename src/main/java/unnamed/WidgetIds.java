/*
 * Exposes widget view IDs from R.id as static int fields, set once when the class is initialized.
 * The fields are not final, so code can reassign them without changing R.id.
 */
package unnamed;

public abstract class WidgetIds {
    public static int albumArt = R.id.albumArt;
    public static int next = R.id.next;
    public static int nextButton = R.id.nextButton;
    public static int playPause = R.id.playPause;
    public static int playPauseButton = R.id.playPauseButton;
    public static int previous = R.id.previous;
    public static int previousButton = R.id.previousButton;
    public static int songTitle = R.id.songTitle;
    public static int title = R.id.title;
}
