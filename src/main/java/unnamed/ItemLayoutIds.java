/*
 * Exposes the item_square layout id as a static, non-final field.
 */
package unnamed;

public abstract class ItemLayoutIds {
    public static int itemSquare = R.layout.item_square;
}
