/*
 * Holds two view ids as public, mutable static int fields.
 */
package unnamed;

public abstract class ResourceIds2 {
    public static int primaryViewId = 2131361963;
    public static int secondaryViewId = 2131362317;
}
