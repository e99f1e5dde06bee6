/*
 * Re-exposes the VerticalText attribute array and its displayLeft index from R.
 */
package unnamed;

public abstract class Styleable {
    public static int[] VerticalText = R.styleable.VerticalText;
    public static int VerticalText_displayLeft = R.styleable.VerticalText_displayLeft;
}
