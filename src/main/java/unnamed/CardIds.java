/*
 * Copies view ids from R into static fields for code that reads them by these names.
 */
package unnamed;

public abstract class CardIds {
    public static int animation = R.id.animation;
    public static int image = R.id.image;
    public static int imageCorners = R.id.imageCorners;
    public static int label = R.id.label;
}
