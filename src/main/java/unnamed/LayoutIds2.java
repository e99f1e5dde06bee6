/*
 * Holds the widget layout id in a single static field.
 */
package unnamed;

public abstract class LayoutIds2 {
    public static int widget = R.layout.widget;
}
