/*
 * Holds a static method that does nothing, for call sites that need a do-nothing action.
 */
package unnamed;

@SuppressWarnings("WeakerAccess")
public abstract class EmptyHelper {
    public static void noOp() {
        // Intentionally no-op
    }
}
