/*
 * Hands back the listener it is given, unchanged and typed as Object.
 */
package unnamed;

public final class ListenerCast {
    private ListenerCast() {
    }

    public static Object cast(Object listener) {
        return listener;
    }
}
