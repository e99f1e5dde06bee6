/*
 * Exposes the image_item layout id through one static field.
 */
package unnamed;

public abstract class Layouts {
    public static int imageItem = R.layout.image_item;
}
