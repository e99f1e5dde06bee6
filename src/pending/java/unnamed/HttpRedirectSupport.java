/*
 * Holds the plugin key for Ktor's HttpRedirect plugin, a set holding the GET and HEAD methods, and
 * a check for redirect status codes.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class HttpRedirectSupport {
public static final Set clientKeys = SetsKt.setOf(RequestMethod.Companion.getGet(), RequestMethod.Companion.getHead());

    public static final PluginKey pluginKey = PluginKeyFactory.create("io.ktor.client.plugins.HttpRedirect");

    public static final Set getClientKeys() {
        return clientKeys;
    }

    public static final PluginKey getPluginKey() {
        return pluginKey;
    }

    public static final boolean isRedirectResponse(StatusCode statusCode) {
        return isRedirectStatus(statusCode);
    }

    public static final boolean isRedirectStatus(StatusCode statusCode) {
        int value = statusCode.getValue();
        StatusCode.Companion companion = StatusCode.Companion;

        // Only the numeric values are compared: 301, 302, 307, 308 and 303 count as redirects, and
        // any other code does not.
        return  (value== companion.getMovedPermanently().getValue() || value == companion.getFound().getValue()) || value == companion.getTemporaryRedirect().getValue() ||
                value== companion.getPermanentRedirect().getValue() || value== companion.getSeeOther().getValue();
    }
}
