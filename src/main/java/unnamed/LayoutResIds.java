/*
 * Mutable static fields that hold two literal layout resource IDs.
 */
package unnamed;

public abstract class LayoutResIds {
    public static int layoutMain = 2131558442;
    public static int layoutItem = 2131558643;
}
