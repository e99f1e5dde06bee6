/*
 * Immutable pair of mode and enabled flag; only code in this package can construct it.
 */
package unnamed;

public final class RequestOptions {
    public final RequestMode mode;
    public final boolean enabled;

    RequestOptions(RequestMode mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }
}
