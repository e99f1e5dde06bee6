/*
 * Exposes the music widget layout id through one static field.
 */
package unnamed;

public abstract class LayoutRes {
    public static int musicWidgetLayout = R.layout.music_widget_layout;
}
