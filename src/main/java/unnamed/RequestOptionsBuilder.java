/*
 * Fluent builder for RequestOptions. Unless set, mode is DEFAULT and enabled is false, and every
 * build call makes a fresh object from the current values.
 */
package unnamed;

public final class RequestOptionsBuilder {
    private RequestMode mode = RequestMode.DEFAULT;
    private boolean enabled;

    public RequestOptionsBuilder withMode(RequestMode mode) {
        this.mode = mode;
        return this;
    }

    public RequestOptionsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public RequestOptions build() {
        return new RequestOptions(mode, enabled);
    }
}
